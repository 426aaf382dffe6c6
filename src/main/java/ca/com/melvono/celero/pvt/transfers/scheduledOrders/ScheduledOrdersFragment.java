/*
 * Shows the scheduled and recurring transfers of one chosen account, opens their details and
 * cancels them on request. A child product chooser reports the account through onProductSelected,
 * which clears the list and asks CustomScheduledOrdersPresenter for the orders. The presenter
 * answers through the view callbacks, which append to responseScheduledTransfersList and feed the
 * adapter. The adapter's selected position indexes that list in showDetail and in the cancel
 * broadcast receiver, so the list must keep the adapter's order. The filter dialog re-runs the
 * query through onSearchClicked, and a successful cancel reloads the same account.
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

import androidx.fragment.app.FragmentTransaction;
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
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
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
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import org.apache.commons.lang3.StringUtils;

public class ScheduledOrdersFragment extends NewBaseFragment implements ProductChooserInterface,
		ScheduledOrdersView, TransfersPeriodicitiesView,
		ScheduledOrdersFilterDialog.ScheduledOrderFilterDialogInterface {

	public static final String IS_PAY_BILL_TAG = "IS_PAY_BILL_TAG";
	/**
	 * This is the class object's identity hash, fixed for the life of the process, and it tags
	 * this screen's requests.
	 */
	private static final Integer COMPONENT_TAG = ScheduledOrdersFragment.class.hashCode();
	private static final String EXTENDED_PROPERTY_ID_FREQUENCY_TYPE = "Periodicity";
	private static final String EXTENDEND_PROPERTY_ID_RECURRENCE_TYPE = "RecurrenceType";
	private static final String SYSTEM_GENERATED_PROPERTY_ID = "SystemGenerated";
	/**
	 * These are compared with the parsed RecurrenceType property; only RECURRENCE_TYPE_RECURRING
	 * leads to a frequency being resolved for a cancel.
	 */
	public static final int RECURRENCE_TYPE_SCHEDULED = 0;
	public static final int RECURRENCE_TYPE_RECURRING = 1;
	public static final int RECURRENCE_TYPE_IMMEDIATE = 2;
	public static final String CANCEL_SCHEDULED_TRANSACTION_ITEM = "cancelScheduledTransactionItem";
	private String periodicity;
	private SuperRelativeLayout mainContainerView;
	@InjectPresenter
	CustomScheduledOrdersPresenter customScheduledOrdersPresenter;
	@InjectPresenter
	TransfersPeriodicitiesPresenter transfersPeriodicitiesPresenter;
	private SuperRecyclerView transfersListView;
	private ScheduledOrdersListViewAdapter adapter;
	private ResponseScheduledTransactions responseTransfersList;
	private DateTime startDateTime = null, endDateTime = null;
	private final ArrayList<ScheduledItem> responseScheduledTransfersList = new ArrayList<>();
	private View filterView, rootView, emptyView;
	private TextView statementsFilterMessage;
	private final ArrayList<GenericItem> responsePeriodicityList = new ArrayList<>();
	private List<GenericItem> periodicityList;
	private String accountNumber;
	private Object product;
	/**
	 * Holds 0, 2 or 3 as set by onSearchClicked. It keeps its last value when the type text
	 * matches none of the three options, and only 3 makes the frequency filter entry be read.
	 */
	private int filterScheduleType = 0;
	private final ArrayList<String> periodicityListNames = new ArrayList<>();
	/**
	 * Both are written by the cancel receiver just before
	 * retrieveCustomCancelScheduledRecurringRequest reads them, and they pick which fields the
	 * request gets.
	 */
	private Integer mReccurrenceTypeId = null;
	private RecurringFrequencyType mRecurringFrequencyType;
	/**
	 * Set on a failed load and cleared on a successful one; the empty view's retry click only acts
	 * while it is true.
	 */
	private boolean serviceError = false;
	private BroadcastReceiver cancelScheduledTransactionItemBroadcastReceiver;

	public ScheduledOrdersFragment() {
		// Required empty public constructor
	}

	public static ScheduledOrdersFragment newInstance() {

		return new ScheduledOrdersFragment();
	}

	@Override
	public void formatToolbarIcons() {

		super.formatToolbarIcons();
	}

	private void formatFilterText() {

		// Fills the string resource with the two filter bounds; it is called only when both are
		// non-null.
		String formatedString = getResources().getString(R.string.standing_orders_list_filter_from, startDateTime, endDateTime);
		statementsFilterMessage.setText(formatedString);
	}

	private void formatInitialFilterText() {

		statementsFilterMessage.setText(getResources().getString(R.string.scheduled_transfers_details_header_label));
		statementsFilterMessage.setVisibility(View.VISIBLE);
	}

	private void getCustomConsultList(String accountNumber, String currency) {

		emptyView.setVisibility(View.GONE);

		// The account number and currency are passed to the input, while the two null arguments
		// are left empty. The tag is also set again with the same class hash.
		CustomScheduledRecurringOrdersInput customTransfersInput = new CustomScheduledRecurringOrdersInput(COMPONENT_TAG, null, null, accountNumber, currency);
		customTransfersInput.setComponentTag(ScheduledOrdersFragment.class.hashCode());
		customScheduledOrdersPresenter.getScheduledOrders(customTransfersInput);
	}

	@Override
	public void hideLoading() {

		mainContainerView.hideLoadingView();
	}

	@Override
	public void onCancelScheduledOrdersFailed(String errorMessage, ErrorObj error){

		showDialogTopErrorMessage(errorMessage, error);
	}

	@Override
	public void onCancelScheduledOrdersSuccess(ResponseObjectResultDefault response){
		// A result that is not a success shows nothing and does not reload the list.
		boolean isSuccess = response.getResult().isSuccess();
		if (isSuccess){
			String message;
			// The message comes from the first non-empty source: the result message, then the
			// first API message, then the built-in text. The middle check reads messages.get(0)
			// only when the message list is not empty.
			if(StringUtils.isNotEmpty(response.getResult().getMessage())){
				message = response.getResult().getMessage();
			}
			else if(CollectionUtils.isNotEmpty(response.getMessages()) && StringUtils.isNotEmpty(response.getMessages().get(0).getMessage())){
				message = response.getMessages().get(0).getMessage();
			}
			else{
				message = getResources().getString(R.string.transfers_scheduled_delete_success_message);
			}
			// A progress status of 10 shows the message as a warning banner; any other status
			// shows it as a success.
			if(response.getProgress().getStatus() == 10){
				showDialogTopWarningMessageNoTitle(message);
			}
			else {
				showDialogTopSuccessMessage(message);
			}

			// Reloads the same product, which clears the list and fetches the orders again, so the
			// cancelled item drops out of view.
			updateContent(product);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		PageData pageData = getPageData();
		if (pageData != null) {
			this.accountNumber = pageData.getSelectedProductNumber();

			if (pageData.getOtherData() != null) {
				// The flag is cast from the page data's extra map, so it must be stored there as a
				// Boolean under IS_PAY_BILL_TAG.
				this.customScheduledOrdersPresenter.setPayBills((Boolean) pageData.getOtherData().get(IS_PAY_BILL_TAG));
			}
		}

		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		// The chooser is preselected with the page-data account; it later reports the user's
		// choice through onProductSelected.
		ProductChooserFragment productChooser = ProductChooserFragment.newInstance(CeleroConstants.TransactionIDs.INTER_INTRA_TRANSFERS_ID, accountNumber, getString(R.string.scheduled_select_account));
		productChooser.setTitle(getString(R.string.scheduled_select_account));
		fragmentTransaction.replace(R.id.chooser_frame, productChooser).commit();

		BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
		// Periodicities are fetched once here; showDetail and the filter need them to turn
		// recurrence ids into display names.
		transfersPeriodicitiesPresenter.getTransferPeriodicities(baseInput);

		startDateTime = new DateTime();
		// The default filter window runs from now to six units after now, as given by plusMonths(6).
		endDateTime = startDateTime.plusMonths(6);

		cancelScheduledTransactionItemBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				LogUtils.v("ScheduledOrdersFragment", "onReceive cancel scheduled item BroadcastReceiver!!!!!");
				if (getActivity() == null || !isAdded()) {
					return;
				}

				// The adapter's current position is used as an index into
				// responseScheduledTransfersList. That is only correct while the list holds the
				// same items in the same order as the adapter.
				ScheduledItem scheduledItem = responseScheduledTransfersList.get(adapter.getPosition());
				List<ExtendedPropertie> extendedPropertiesList = scheduledItem.getExtendedProperties();

				// mReccurrenceTypeId and mRecurringFrequencyType are fields, so they are reset
				// before this item is read; the Periodicity value is applied after the loop, only
				// when a recurring type has been set.
				mReccurrenceTypeId = null;
				mRecurringFrequencyType = null;
				String periodicityValue = null;
				for (ExtendedPropertie item : extendedPropertiesList) {
					if (EXTENDEND_PROPERTY_ID_RECURRENCE_TYPE.equalsIgnoreCase(item.getiD())) {
						// parseInt needs the RecurrenceType value to be a decimal integer. For
						// example, "1" gives RECURRENCE_TYPE_RECURRING, and the frequency is first
						// looked up from that same value.
						mReccurrenceTypeId = Integer.parseInt(item.getValue());
						if (mReccurrenceTypeId.equals(RECURRENCE_TYPE_RECURRING)) {
							mRecurringFrequencyType = RecurringFrequencyType.getEnumFromValue(item.getValue());
						}
					}
					if (EXTENDED_PROPERTY_ID_FREQUENCY_TYPE.equalsIgnoreCase(item.getiD())) {
						periodicityValue = item.getValue();
					}
				}
				if (mRecurringFrequencyType != null && periodicityValue != null) {
					// Example: RecurrenceType "1" plus Periodicity "M" resolves the frequency from
					// "M". RecurrenceType "0" leaves the frequency null, so the request takes the
					// shorter non-recurring branch.
					mRecurringFrequencyType = RecurringFrequencyType.getEnumFromValue(periodicityValue);
				}

				customScheduledOrdersPresenter.cancelScheduledRecurringOrders(retrieveCustomCancelScheduledRecurringRequest(), null);
			}
		};

		// On API 33 and above the receiver is registered on the activity and marked not exported.
		// Older versions use the app-local LocalBroadcastManager, and onDestroy must unregister
		// through the same path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(cancelScheduledTransactionItemBroadcastReceiver,
					new IntentFilter(CANCEL_SCHEDULED_TRANSACTION_ITEM), Context.RECEIVER_NOT_EXPORTED);
		} else {
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cancelScheduledTransactionItemBroadcastReceiver,
					new IntentFilter(CANCEL_SCHEDULED_TRANSACTION_ITEM));
		}
	}

	private CustomCancelScheduledRecurringRequest retrieveCustomCancelScheduledRecurringRequest() {

		// This reads the same adapter position as the receiver, so the item matches the one whose
		// properties set the recurrence fields.
		ScheduledItem scheduledItem = responseScheduledTransfersList.get(adapter.getPosition());
		CustomCancelScheduledRecurringRequest request = new CustomCancelScheduledRecurringRequest();

		if (mRecurringFrequencyType != null) {
			request.recurrenceType = mReccurrenceTypeId;
			request.recurringId = String.valueOf(scheduledItem.getScheduledId());
			// The product must already be set by onProductSelected; the cast requires a
			// CustomerProduct.
			request.accountNumber = ((CustomerProduct)product).getNumber();
			request.destinationAccountNumber = FormatterUtils.formatDecimalToString(scheduledItem.getDestinationAccountId());
			// The item amount must be a parseable decimal string, or parseDouble throws before the
			// request is sent.
			request.amount = Double.parseDouble(scheduledItem.getAmount());
			request.currency = scheduledItem.getCurrency();
			request.memo = scheduledItem.getDescription();
			// startDate is the filter start, not the item's own start date, and is sent as null
			// once a search clears the date filter.
			request.startDate = startDateTime != null ? startDateTime.toString() : null;
			request.nextDate = scheduledItem.getDate();
			request.endDate = scheduledItem.getEndDate();
			// Only the recurring branch sends startDate, endDate and frequency. The other branch
			// leaves them unset and sends the recurrence type, ids, amount, memo and next date.
			request.frequency = mRecurringFrequencyType.frequencyValue;
		} else {
			request.recurrenceType = mReccurrenceTypeId;
			request.recurringId = String.valueOf(scheduledItem.getScheduledId());
			request.accountNumber = ((CustomerProduct)product).getNumber();
			request.destinationAccountNumber = FormatterUtils.formatDecimalToString(scheduledItem.getDestinationAccountId());
			request.amount = Double.parseDouble(scheduledItem.getAmount());
			request.currency = scheduledItem.getCurrency();
			request.memo = scheduledItem.getDescription();
			request.nextDate = scheduledItem.getDate();
		}

		return request;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_scheduled_order, container, false);

		this.mainContainerView = rootView.findViewById(R.id.super_rl_container);
		filterView = rootView.findViewById(R.id.filters_search_bar_scheduled_orders);
		// The filter bar stays hidden until populateList has items to show.
		filterView.setVisibility(View.GONE);
		statementsFilterMessage = (TextView) rootView.findViewById(R.id.filters_message_tv);
		// The header text starts with the default label; onSearchClicked later switches it to the
		// date window when both bounds are set.
		formatInitialFilterText();

		transfersListView = (SuperRecyclerView)rootView.findViewById(R.id.account_movements_lv);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		transfersListView.setLayoutManager(linearLayoutManager);
		emptyView = rootView.findViewById(R.id.empty_view);

		formatToolbarIcons();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// If the activity is already gone, unregistering is skipped. The check must mirror the one
		// in onCreate, since each path unregisters from its own registry.
		if (getActivity() != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getActivity().unregisterReceiver(cancelScheduledTransactionItemBroadcastReceiver);
			} else {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cancelScheduledTransactionItemBroadcastReceiver);
			}
		}
	}

	@Override
	public void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj error) {

	}

	@Override
	public void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput) {

	}

	@Override
	public void onGetScheduledOrdersFailed(String errorMessage, ErrorObj error) {

		serviceError = true;
		// Any failure shows the empty view, but only error code 1009 also raises the no-network
		// banner.
		if (error != null && StringUtils.isNotEmpty(error.getCode()) && "1009".equals(error.getCode())) {//No Internet case
			showDialogTopErrorMessage(getResources().getString(R.string.error_no_network), error);
		}
		showEmptyView();
		// Each failure replaces the click listener. A tap reloads with the current account and the
		// product's currency, which needs product to have been set.
		emptyView.setOnClickListener(v -> {
			if (serviceError) {
				getCustomConsultList(accountNumber, ((CustomerProduct) product).getCurrency());
				rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onGetScheduledOrdersSuccess(ResponseScheduledTransactions response) {

		serviceError = false;
		// A response counts as usable only when getHasMorePages is non-null and the item list is
		// non-empty; anything else shows the empty view.
		if (response != null && response.getResult() != null && response.getResult().getHasMorePages() != null && CollectionUtils.isNotEmpty(response.getResult().getScheduledItems())) {

			responseTransfersList = response;
			// Items are appended, not replaced, so callers must clear the list first.
			// updateContent and onSearchClicked do this.
			this.responseScheduledTransfersList.addAll(response.getResult().getScheduledItems());

			populateList();
		} else {
			showEmptyView();
		}
	}

	@Override
	public void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj error) {

	}

	@Override
	public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {

		if (response.getResult() != null) {
			// responsePeriodicityList takes a copy of the items before the "All" entry is
			// inserted, so showDetail never matches against it.
			responsePeriodicityList.addAll(response.getResult().getGenericItems());
			periodicityList = response.getResult().getGenericItems();
			//all options
			GenericItem allItem = new GenericItem(null, null, null, getResources().getString(R.string.scheduled_transfers_periodicity_all), null, null, null, null, null);
			// This inserts into the list the response returned, putting "All" first.
			// periodicityListNames then lists "All" followed by each description in the same
			// order.
			periodicityList.add(0, allItem);
			// Neither list is cleared here, so a second success appends its names again.
			for (int i = 0; i < periodicityList.size(); i++) {
				periodicityListNames.add(periodicityList.get(i).getDescription());
			}
		}
	}

	@Override
	public void onProductSelected(Object product) {

		// The display number replaces the page-data account number and is what later loads and
		// retries send.
		accountNumber = ((CustomerProduct) product).getDisplayNumber();

		updateContent(product);

		// updateContent gets the product as an argument, so assigning the field afterwards does
		// not affect this load.
		this.product = product;
	}

	@Override
	public void onResume() {

		super.onResume();
		setActionBarTitle(getTitleCurrentPage());
	}

	@Override
	public void onSearchClicked(ArrayList<ScheduledOrdersFilterDialog.GenericFilterResult> results) {

		// The results are read by position: 0 is destination, 1 is date pair, 2 is schedule type,
		// 3 is frequency and 4 is status. The list must hold at least five entries.
		if (results == null) return;

		if (results.get(0).getResult() != null) {

			String destAccountNumber = (String) results.get(0).getResult();
			if (!destAccountNumber.equals(getString(R.string.general_all))
					&& !destAccountNumber.equals(getString(R.string.filter_account_search_internal_transfer))) {
				destAccountNumber.equals(getString(R.string.filter_account_search_external_transfer));
			}
		}

		if (results.get(1).getResult() != null) {

			ArrayList<String> dateTimeList = (ArrayList<String>) results.get(1).getResult();

			// The date pair holds display strings, start first, which DateUtils turns into
			// DateTime values.
			startDateTime = DateUtils.getDateTimeFromDisplayString(dateTimeList.get(0));
			endDateTime = DateUtils.getDateTimeFromDisplayString(dateTimeList.get(1));
		} else {
			// Only the start is cleared. The end keeps its old value, so the header falls back to
			// the initial label because start is null.
			startDateTime = null;
		}

		if (results.get(2).getResult() != null) {

			String filterText = (String) results.get(2).getResult();
			if (filterText.equals(getResources().getString(R.string.scheduled_transfers_periodicity_all))) {
				// The "All" text maps to 0, "eventual" to 2 and "permanent" to 3.
				filterScheduleType = RECURRENCE_TYPE_SCHEDULED;
			} else if (filterText.equals(getResources().getString(R.string.transfers_choose_type_eventual))) {
				filterScheduleType = 2;
			} else if (filterText.equals(getResources().getString(R.string.transfers_choose_type_permanent))) {
				filterScheduleType = 3;
			}
		}

		if (filterScheduleType == 3) {
			if (results.get(3).getResult() != null) {

				String frequencyTypeValue = (String) results.get(3).getResult();
				// periodicityList is only filled by a successful periodicity load, so this loop
				// needs that response to have arrived first.
				for (int i = 0; i < periodicityList.size(); i++) {
					periodicityList.get(i).getDescription().equalsIgnoreCase(frequencyTypeValue);
				}
			}
		}

		if (results.get(4).getResult() != null) {

			String statusFilterText = (String) results.get(4).getResult();
			if (!statusFilterText.equals(getResources().getString(R.string.scheduled_transfers_status_all))
					&& !statusFilterText.equals(getResources().getString(R.string.scheduled_transfers_status_processing))) {
				statusFilterText.equals(getResources().getString(R.string.scheduled_transfers_status_processed));
			}
		}

		// Both the adapter and the backing list are cleared before reloading, since
		// onGetScheduledOrdersSuccess appends to them.
		if (adapter != null) adapter.clear();
		responseScheduledTransfersList.clear();

		// A product must already be chosen; the cast fails otherwise.
		getCustomConsultList(accountNumber, ((CustomerProduct)product).getCurrency());

		//If date is filtered, change filter message, otherwise, put initial message
		if(startDateTime != null && endDateTime != null){
			formatFilterText();
		}
		else{
			formatInitialFilterText();
		}
	}

	private void showEmptyView() {
		filterView.setVisibility(View.GONE);
		transfersListView.setVisibility(View.GONE);
		// The empty view is shown while the filter bar and list are hidden. getCustomConsultList
		// hides it again on the next load.
		emptyView.setVisibility(View.VISIBLE);

		ImageView emptyViewImage = emptyView.findViewById(R.id.acu_empty_view_image);
		// The image is optional in the layout and is only set when present, while the title view
		// is assumed to exist.
		if (emptyViewImage != null) {
			emptyViewImage.setVisibility(View.VISIBLE);
			emptyViewImage.setImageResource(R.drawable.empty_scheduled_transaction);
		}

		TextView emptyTitle = emptyView.findViewById(R.id.acu_empty_view_title);
		emptyTitle.setText(R.string.scheduled_transfers_empty_list_title);
	}

	private void populateList() {

		if (responseTransfersList != null && responseTransfersList.getResult() != null && CollectionUtils.isNotEmpty(responseTransfersList.getResult().getScheduledItems())) {

			filterView.setVisibility(View.VISIBLE);
			transfersListView.setVisibility(View.VISIBLE);

			// The first load creates the adapter from the response's items. Later loads add the
			// new items to the existing adapter, keeping it in step with the appended backing
			// list.
			if (adapter == null) {
				adapter = new ScheduledOrdersListViewAdapter(R.layout.adapter_scheduled_order, responseTransfersList.getResult().getScheduledItems(), this);
				adapter.setHasStableIds(true);
			} else {
				int adapterLength = responseTransfersList.getResult().getScheduledItems().size();
				ScheduledItem[] objectArray = new ScheduledItem[adapterLength];
				responseTransfersList.getResult().getScheduledItems().toArray(objectArray);
				adapter.addAll(objectArray);
			}

			// The adapter is set again on each call, including when it was only appended to.
			transfersListView.setAdapter(adapter);

		} else {
			// This branch shows a warning in the container instead of the empty view.
			transfersListView.setVisibility(View.GONE);
			showWarningMessage(mainContainerView, getResources().getString(R.string.scheduled_transfers_empty_list_text));
		}
	}

	public void showDetail() {

		ScheduledItem scheduledItem = responseScheduledTransfersList.get(adapter.getPosition());

		boolean cancelButtonVisibility = false;
		boolean systemGenerated = false;

		List<ExtendedPropertie> extendedPropertiesList = scheduledItem.getExtendedProperties();
		for (ExtendedPropertie item : extendedPropertiesList) {

			if (SYSTEM_GENERATED_PROPERTY_ID.equalsIgnoreCase(item.getiD())) {
				if (StringUtils.isNotEmpty(item.getValue())) {
					// Lower-casing before parsing means any casing of "true" marks the item as
					// system-generated; empty values keep it false.
					systemGenerated = Boolean.parseBoolean(item.getValue().toLowerCase());
				}
			}
		}

		// The date text "0001-01-01T00:00:00" is replaced by "-" in the stored item itself, so
		// later views of it already see "-".
		if ("0001-01-01T00:00:00".equals(scheduledItem.getDate())) {
			scheduledItem.setDate("-");
		}

		if (scheduledItem.getRecurrenceStatusId() != null && !systemGenerated) {

			// The cancel button shows only for status "SC", compared without case, on items that
			// are not system-generated. For example, "sc" with SystemGenerated "TRUE" gives false.
			cancelButtonVisibility = scheduledItem.getRecurrenceStatusId().equalsIgnoreCase("SC");
		}

		// The last matching entry wins. Because periodicity is a field, when nothing matches the
		// extra carries the value from an earlier call, or null the first time.
		for (int j = 0; j < responsePeriodicityList.size(); j++) {
			if (responsePeriodicityList.get(j).getEntityId().equalsIgnoreCase(scheduledItem.getRecurrenceTypeId())) {
				periodicity = responsePeriodicityList.get(j).getDisplay();
			}
		}

		Intent intent = new Intent(getActivity(), GenericDetailsActivity.class);
		intent.putExtra("objectDetails", scheduledItem);
		intent.putExtra("periodicity", periodicity);
		intent.putExtra("hasBottomBar", cancelButtonVisibility);
		startActivity(intent);
	}

	@Override
	public void showLoading() {

		mainContainerView.showLoadingView();
	}

	protected void updateContent(Object product) {

		filterView.setVisibility(View.GONE);
		// The backing list is always cleared. The adapter is cleared and a reload is requested
		// only when a product is given, so a null product leaves the adapter unchanged.
		if (responseScheduledTransfersList != null) responseScheduledTransfersList.clear();

		if(product != null) {
			if (adapter != null) adapter.clear();
			responseTransfersList = null;
			// The currency comes from the product passed in, while the account number comes from
			// the field set earlier by onCreate or onProductSelected.
			getCustomConsultList(accountNumber, ((CustomerProduct) product).getCurrency());
		}
	}
}
