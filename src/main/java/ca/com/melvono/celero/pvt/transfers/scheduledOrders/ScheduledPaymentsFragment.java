/*
 * Shows a customer's scheduled bill payments for the account picked in a child product chooser,
 * and lets the user open an item's details or cancel it. The chooser hands a CustomerProduct to
 * onProductSelected, which clears the stored items and asks customScheduledOrdersPresenter for
 * that account's orders. The presenter answers through the ScheduledOrdersView callbacks, which
 * either fill responseScheduledTransfersList and the adapter or show the empty view. A broadcast
 * on CANCEL_SCHEDULED_TRANSACTION_ITEM reads the item at the adapter's current position and builds
 * a cancel request from its extended properties; a successful cancel rebuilds the chooser.
 * Periodicities fetched in onCreate supply the labels for the detail screen.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.scheduledOrders.ScheduledOrdersListViewAdapter;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.enums.RecurringFrequencyType;

import com.obledor.android.core.features.presenters.transfer.TransfersPeriodicitiesPresenter;
import com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import textutils.StringUtils2;

public class ScheduledPaymentsFragment extends NewBaseFragment implements ProductChooserInterface, ScheduledOrdersView,  TransfersPeriodicitiesView, ScheduledOrdersFilterDialog.ScheduledOrderFilterDialogInterface {

    private static final String TAG = "ScheduledPaymentsFragment";
    /**
     * Tags every input this fragment sends. It equals the class's hash code, so every instance in
     * a process uses the same value.
     */
    private static final Integer COMPONENT_TAG = ScheduledPaymentsFragment.class.hashCode();
    private View rootView;
    private View filterView;
    private View emptyView;
    private SuperRelativeLayout mainContainerView;

    /**
     * startDateTime is set to the moment onCreate runs, and endDateTime to six months after that
     * moment. A cancel broadcast replaces endDateTime with the item's end date when the item has
     * one, and that value then carries over to later cancels.
     */
    private DateTime startDateTime = null;
    private DateTime endDateTime = null;

    private ScheduledOrdersListViewAdapter adapter;
    private BroadcastReceiver cancelScheduledTransactionItemBroadcastReceiver;
    /**
     * Holds the current account's items in the order received. adapter.getPosition() is used as an
     * index into this list, so it must stay in step with the adapter's contents; updateContent
     * clears it before each new query.
     */
    private final ArrayList<ScheduledItem> responseScheduledTransfersList = new ArrayList<>();
    /**
     * Keeps the periodicities exactly as the service returned them, without the added All entry.
     * periodicityListNames is therefore shifted by one place: name index i+1 describes
     * responsePeriodicityList index i.
     */
    private final ArrayList<GenericItem> responsePeriodicityList = new ArrayList<>();
    private final ArrayList<String> periodicityListNames = new ArrayList<>();

    /**
     * These fields are filled from the extended properties of the item being cancelled and read
     * when the cancel request is built. Each one keeps its old value when the next item lacks the
     * matching property.
     */
    private Integer mReccurrenceTypeId = 0;
    private RecurringFrequencyType mRecurringFrequencyType;
    private String billId;
    private String periodicity;
    private String payTo;

    public final static String CANCEL_SCHEDULED_TRANSACTION_ITEM = "cancelScheduledTransactionItem";

    private String accountNumber;
    /**
     * The last CustomerProduct chosen. It is null until onProductSelected runs, and the retry and
     * cancel paths cast it to CustomerProduct.
     */
    private Object product;

    public final static String IS_PAY_BILL_TAG = "IS_PAY_BILL_TAG";

    @InjectPresenter
    TransfersPeriodicitiesPresenter transfersPeriodicitiesPresenter;

    @InjectPresenter
    CustomScheduledOrdersPresenter customScheduledOrdersPresenter;

    private TextView statementsFilterMessage;

    private ResponseScheduledTransactions responseTransfersList;
    private SuperRecyclerView transfersListView;

    /**
     * Set to true after a failed orders query and to false after any successful answer. The empty
     * view's click retries the query only while this is true.
     */
    private boolean serviceError = false;

    private void formatInitialFilterText() {
        statementsFilterMessage.setText(getResources().getString(R.string.standing_orders_title));
        statementsFilterMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the empty view and queries one account and currency, passing null for both date
     * bounds. payBills is forced to true here, which overrides any value taken from page data in
     * onCreate.
     */
    private void getCustomConsultList(String selectedAccountNumber, String currency) {
        emptyView.setVisibility(View.GONE);
        CustomScheduledRecurringOrdersInput input = new CustomScheduledRecurringOrdersInput(COMPONENT_TAG, null, null, selectedAccountNumber, currency);
        input.setComponentTag(ScheduledPaymentsFragment.class.hashCode());
        customScheduledOrdersPresenter.setPayBills(true);
        customScheduledOrdersPresenter.getScheduledOrders(input);
    }

    /**
     * Replaces any chooser already in chooser_frame with a new one. The new chooser is limited to
     * the pay-bills transaction ID and preselects accountNumber. Called from onCreate and again
     * after a successful cancel.
     */
    private void initializeProductChooser() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.chooser_frame, ProductChooserFragment
                        .newInstance(
                                TransactionRulesManager.getObleDorTransactionID(CeleroConstants.TransactionIDs.PAY_BILLS_ID),
                                accountNumber,
                                getString(R.string.scheduled_select_account)))
                .commit();

    }

    public static ScheduledPaymentsFragment newInstance() {
        return new ScheduledPaymentsFragment();
    }

    /**
     * Shows the list when the stored response has at least one item; otherwise it hides the list
     * and shows a warning. The first call builds the adapter over the response's own item list.
     * Later calls add the items as an array, which relies on updateContent having cleared the
     * adapter first.
     */
    private void populateList() {
        if (responseTransfersList != null && responseTransfersList.getResult() != null &&
                responseTransfersList.getResult().getScheduledItems() != null &&
                !responseTransfersList.getResult().getScheduledItems().isEmpty()
        ) {
            filterView.setVisibility(View.VISIBLE);
            transfersListView.setVisibility(View.VISIBLE);

            if (adapter == null) {
                adapter = new ScheduledOrdersListViewAdapter(R.layout.adapter_scheduled_order, responseTransfersList.getResult().getScheduledItems(), this);
                adapter.setHasStableIds(true);
            } else {
                ScheduledItem [] array = new ScheduledItem[responseTransfersList.getResult().getScheduledItems().size()];
                array = responseTransfersList.getResult().getScheduledItems().toArray(array);
                adapter.addAll(array);
            }
            transfersListView.setAdapter(adapter);
        } else {
            transfersListView.setVisibility(View.GONE);
            showWarningMessage(mainContainerView, getResources().getString(R.string.scheduled_transfers_empty_list_text));
        }
    }

    /**
     * Builds the cancel request from the item at the adapter's current position and from the
     * fields the broadcast receiver has just filled. All three recurrence types send account,
     * bill, type, amount, currency and payee. Recurring also sends the start date, the end date
     * without hours and the frequency. Immediate uses the item's begin date as the next date,
     * where the other two use its date. Any other type returns a request with nothing set. product
     * must already be a CustomerProduct.
     */
    private CustomCancelScheduledRecurringPayBillsRequest retrieveCustomCancelScheduledRecurringPayBillsRequest() {
        ScheduledItem item = responseScheduledTransfersList.get(adapter.getPosition());
        CustomCancelScheduledRecurringPayBillsRequest request = new CustomCancelScheduledRecurringPayBillsRequest();
        if (mReccurrenceTypeId == ScheduledOrdersFragment.RECURRENCE_TYPE_RECURRING) {
            request.setAccountNumber(((CustomerProduct) product).getNumber());
            request.setBillId(billId);
            request.setRecurrenceType(mReccurrenceTypeId);
            request.setAmount(Double.valueOf(item.getAmount()));
            request.setCurrency(item.getCurrency());
            request.setPayTo(payTo);
            request.setStartDate(startDateTime.toString());
            request.setNextDate(item.getDate());
            request.setEndDate(MobileDateUtils.formatStringDateTimeToDateWithoutHours(endDateTime.toString()));
            request.setFrequency(mRecurringFrequencyType.frequencyValue);
        } else if (mReccurrenceTypeId == ScheduledOrdersFragment.RECURRENCE_TYPE_SCHEDULED) {
            request.setAccountNumber(((CustomerProduct) product).getNumber());
            request.setBillId(billId);
            request.setRecurrenceType(mReccurrenceTypeId);
            request.setAmount(Double.valueOf(item.getAmount()));
            request.setCurrency(item.getCurrency());
            request.setPayTo(payTo);
            request.setNextDate(item.getDate());
        } else if (mReccurrenceTypeId == ScheduledOrdersFragment.RECURRENCE_TYPE_IMMEDIATE) {
            request.setAccountNumber(((CustomerProduct) product).getNumber());
            request.setBillId(billId);
            request.setRecurrenceType(mReccurrenceTypeId);
            request.setAmount(Double.valueOf(item.getAmount()));
            request.setCurrency(item.getCurrency());
            request.setPayTo(payTo);
            request.setNextDate(item.getBeginDate());
        }
        return request;
    }

    /**
     * Hides the filter bar and the list, then shows the empty view with its image, if the layout
     * has one, and the scheduled-payments empty title.
     */
    private void showEmptyView() {
        filterView.setVisibility(View.GONE);
        transfersListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        ImageView emptyImg = emptyView.findViewById(R.id.acu_empty_view_image);
        if (emptyImg != null) {
            emptyImg.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_scheduled_transaction);
        }

        TextView emptyTitle = emptyView.findViewById(R.id.acu_empty_view_title);
        emptyTitle.setText(R.string.scheduled_payments_empty_list_title);
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    public void hideLoading() {
        mainContainerView.hideLoadingView();
    }

    @Override
    public void onCancelScheduledOrdersFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessage(error, errorObj);
    }

    @Override
    public void onCancelScheduledOrdersSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // Nothing is shown when the result reports failure.
        if (responseObjectResultDefault.getResult().isSuccess()) {
            String message = "";
            // Only the first message is used. An empty message list leaves the message blank.
            if (responseObjectResultDefault.getMessages() != null &&
                    !responseObjectResultDefault.getMessages().isEmpty() &&
                    responseObjectResultDefault.getMessages().get(0) != null &&
                    responseObjectResultDefault.getMessages().get(0).getMessage() != null) {
                message = responseObjectResultDefault.getMessages().get(0).getMessage();
            }
            // A progress status of 10 selects the untitled warning dialog; any other status shows
            // the message as a success.
            if (responseObjectResultDefault.getProgress().getStatus() == 10) {
                showDialogTopWarningMessageNoTitle(message);
            } else {
                showDialogTopSuccessMessage(message);
            }
            // Puts a fresh chooser in place for the current accountNumber.
            initializeProductChooser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When page data is present, it preselects the account and may set payBills from the
        // IS_PAY_BILL_TAG entry in its other data.
        PageData pageData = getPageData();
        if (pageData != null) {
            accountNumber = pageData.getSelectedProductNumber();
            if (pageData.getOtherData() != null) {
                customScheduledOrdersPresenter.setPayBills((Boolean) pageData.getOtherData().get(IS_PAY_BILL_TAG));
            }
        }

        initializeProductChooser();

        BaseInput transfersPeriodicitiesInput = new BaseInput(COMPONENT_TAG, null);
        // Periodicities are requested once per creation, and the answer arrives in
        // onGetTransferPeriodicitiesSuccess.
        transfersPeriodicitiesPresenter.getTransferPeriodicities(transfersPeriodicitiesInput);

        startDateTime = new DateTime();
        endDateTime = startDateTime.plusMonths(6);

        // Acts only while the fragment is attached to an activity. Properties are matched by
        // case-insensitive ID, and when an ID repeats, the last value wins. RecurrenceType must be
        // an integer string, or Integer.valueOf throws.
        cancelScheduledTransactionItemBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v("ScheduledOrdersFragment", "onReceive cancel scheduled item BroadcastReceiver!!!!!");
                if (getActivity() != null && isAdded()) {
                    ScheduledItem item = responseScheduledTransfersList.get(adapter.getPosition());
                    for (ExtendedPropertie prop : item.getExtendedProperties()) {
                        if (prop.getiD().equalsIgnoreCase("BillId")) {
                            billId = prop.getValue();
                        }
                        if (prop.getiD().equalsIgnoreCase("RecurrenceType")) {
                            mReccurrenceTypeId = Integer.valueOf(prop.getValue());
                        }
                        if (prop.getiD().equalsIgnoreCase("Periodicity")) {
                            mRecurringFrequencyType = RecurringFrequencyType.getEnumFromValue(prop.getValue());
                        }
                        if (prop.getiD().equalsIgnoreCase("ToAccount")) {
                            payTo = prop.getValue();
                        }
                    }

                    // If the item has no end date, endDateTime keeps its previous value.
                    if (StringUtils2.isNotEmpty(item.getEndDate())) {
                        endDateTime = new DateTime(item.getEndDate());
                    }
                    customScheduledOrdersPresenter.setPayBills(true);
                    customScheduledOrdersPresenter.cancelScheduledRecurringOrders(null, retrieveCustomCancelScheduledRecurringPayBillsRequest());
                }
            }
        };

        // On API 33 and above, the receiver is registered on the activity as not exported; below
        // that, it goes through LocalBroadcastManager. A sender must therefore broadcast on the
        // channel that matches the running version, and onDestroy unregisters using the same test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(cancelScheduledTransactionItemBroadcastReceiver, new IntentFilter(CANCEL_SCHEDULED_TRANSACTION_ITEM), Context.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cancelScheduledTransactionItemBroadcastReceiver, new IntentFilter(CANCEL_SCHEDULED_TRANSACTION_ITEM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_scheduled_order, container, false);
        filterView = rootView.findViewById(R.id.filters_search_bar_scheduled_orders);
        // The filter bar starts hidden and appears only when populateList has items to show.
        filterView.setVisibility(View.GONE);
        mainContainerView = rootView.findViewById(R.id.super_rl_container);

        statementsFilterMessage = rootView.findViewById(R.id.filters_message_tv);
        formatInitialFilterText();
        transfersListView = rootView.findViewById(R.id.account_movements_lv);
        transfersListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = rootView.findViewById(R.id.empty_view);
        formatToolbarIcons();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Unregisters through the same channel that onCreate chose for this API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().unregisterReceiver(cancelScheduledTransactionItemBroadcastReceiver);
            } else {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cancelScheduledTransactionItemBroadcastReceiver);
            }
        }
    }

    @Override
    public void onGetScheduledOrdersDetailFailed(String error, ErrorObj errorObj) {

    }

    @Override
    public void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledTransfersDetailsOutput) {

    }

    @Override
    public void onGetScheduledOrdersFailed(String error, ErrorObj errorObj) {
        // Each failure sets a new click listener on the empty view. A click re-runs the query for
        // accountNumber with the last product's currency, which requires product to be set.
        serviceError = true;
        showEmptyView();
        emptyView.setOnClickListener(view -> {
            if (serviceError) {
                getCustomConsultList(accountNumber, ((CustomerProduct) product).getCurrency());
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onGetScheduledOrdersSuccess(ResponseScheduledTransactions responseTransfersList) {
        serviceError = false;
        // An answer is used only when the result, hasMorePages and a non-empty item list are all
        // present. Items are appended to responseScheduledTransfersList, so they build up until
        // updateContent clears the list.
        if (responseTransfersList != null && responseTransfersList.getResult() != null &&
                responseTransfersList.getResult().getHasMorePages() != null &&
                responseTransfersList.getResult().getScheduledItems() != null &&
                !responseTransfersList.getResult().getScheduledItems().isEmpty()) {
                    this.responseTransfersList = responseTransfersList;
                    responseScheduledTransfersList.addAll(responseTransfersList.getResult().getScheduledItems());
                    populateList();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String error, ErrorObj errorObj) {

    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseTransferPeriodicity) {
        // Example: the service returns [Monthly, Weekly]. responsePeriodicityList receives those
        // two, then All is inserted at index 0 of the response's own list, so the names become
        // [All, Monthly, Weekly].
        if (responseTransferPeriodicity.getResult() != null) {
            responsePeriodicityList.addAll(responseTransferPeriodicity.getResult().getGenericItems());
            List<GenericItem> periodicityItems = responseTransferPeriodicity.getResult().getGenericItems();
            GenericItem item = new GenericItem(null, null, null, getResources().getString(R.string.scheduled_transfers_periodicity_all), null, null, null, null, null);
            periodicityItems.add(0, item);
            for (int i = 0; i < periodicityItems.size(); i++) {
                periodicityListNames.add(periodicityItems.get(i).getDescription());
            }
        }
    }

    @Override
    public void onProductSelected(Object productObject) {
        // Only a CustomerProduct is accepted. accountNumber switches to its display number before
        // the reload.
        if (productObject != null & productObject instanceof CustomerProduct) {
            accountNumber = ((CustomerProduct) productObject).getDisplayNumber();
            product = productObject;
            updateContent(productObject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onSearchClicked(ArrayList<ScheduledOrdersFilterDialog.GenericFilterResult> result) {

    }

    /**
     * Opens the generic details screen for the item at the adapter's current position. The bottom
     * bar is shown only when the recurrence status is SC, ignoring case.
     */
    public void showDetail() {
        boolean hasBottomBar = false;
        ScheduledItem item = responseScheduledTransfersList.get(adapter.getPosition());

        if (item.getRecurrenceStatusId() != null)
            hasBottomBar = item.getRecurrenceStatusId().equalsIgnoreCase("SC");

        // The label comes from the last periodicity whose entity ID equals the item's recurrence
        // type ID. If none matches, the label from the previous call is sent.
        for (int i = 0; i < responsePeriodicityList.size(); i++) {
            if (responsePeriodicityList.get(i).getEntityId().equalsIgnoreCase(item.getRecurrenceTypeId()))
                periodicity = responsePeriodicityList.get(i).getDisplay();
        }
        Intent openNewView = new Intent(getActivity(), GenericDetailsActivity.class);
        openNewView.putExtra("objectDetails", item);
        openNewView.putExtra("periodicity", periodicity);
        openNewView.putExtra("hasBottomBar", hasBottomBar);
        startActivity(openNewView);
    }

    @Override
    public void showLoading() {
        mainContainerView.showLoadingView();
    }

    /**
     * Clears the items, the adapter and the stored response before each new query, so populateList
     * builds the list only from the fresh answer. A null selection only clears the stored items
     * and hides the filter bar.
     */
    protected void updateContent(Object selectedObject) {
        filterView.setVisibility(View.GONE);
        if (responseScheduledTransfersList != null) {
            responseScheduledTransfersList.clear();
        }
        if (selectedObject != null) {
            if (adapter != null) {
                adapter.clear();
            }
            responseTransfersList = null;
            getCustomConsultList(accountNumber, ((CustomerProduct) selectedObject).getCurrency());
        }
    }
}
