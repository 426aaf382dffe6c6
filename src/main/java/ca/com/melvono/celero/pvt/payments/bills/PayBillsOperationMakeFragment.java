/*
 * Runs the first step of a bill-payment flow, in which the user builds a list of payments, each
 * chosen through a filter dialog, and then continues to confirmation. Payments live in a
 * PayBillsPaymentAdapter. The add/continue button opens the dialog while the list is empty;
 * otherwise it builds a PayBillsRequest and asks the parent fragment, cast to
 * PayBillsOperationsManager in onCreate, to simulate it. The result arrives through
 * onPayBillsOperationSuccess or onPayBillsOperationFail, and on success the fragment stores
 * completion content and hands a TransactionWorkflowObject to the next step. Loading indicators
 * are delegated to a PayBillsFragment held in the parent's transaction container.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.bottomSheet.EbkBottomSheetDialog;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import textutils.StringUtils2;

public class PayBillsOperationMakeFragment extends PayBillsOperationBaseFragment
        implements View.OnClickListener, GenericFilterDialog.GenericFilterDialogInterface, PayBillsPaymentAdapter.PayBillsItemsInteractions,
        PayBillsOperationsManager.OnPayBillsInterface, Parcelable {
    /**
     * Derived from the class object's hash code, so it is stable within one process run but not
     * across runs.
     */
    protected static final Integer COMPONENT_TAG = PayBillsOperationMakeFragment.class.hashCode();
    private Button mAddPayments, mAddAnotherPayments;
    private RecyclerView mPaymentsList;
    private View mEmptyView;
    private PayBillsPaymentAdapter mPayBillsPaymentAdapter;
    /**
     * Index of the payment being edited, or null when the dialog is adding a new payment;
     * onSearchClicked reads it to choose between replacing an entry and appending one.
     */
    private Integer payeeBillUnderEdition;
    private EbkBottomSheetDialog bottomSheetDialog;
    private EbkButton mCancelPaymentBt;
    private PayBillsOperationsManager payBillsOperationsManager;

    public PayBillsOperationMakeFragment() {
    }

    public static PayBillsOperationMakeFragment newInstance() {

        Bundle args = new Bundle();

        PayBillsOperationMakeFragment fragment = new PayBillsOperationMakeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void createAndShowDialog(PayBillsInput mPayBillsInput) {
        ArrayList<GenericFilterObject> mGenericFilterObjects = new ArrayList<>();
        // Only one filter object is passed, carrying the payee list and either the payment being
        // edited or null when a new payment is being added.
        mGenericFilterObjects.add(new GenericFilterObject(
                678970,
                getString(R.string.pay_bills_generic_dialog_add),
                mPayeesList,
                mPayBillsInput
        ));

        GenericFilterDialog.showGenericFilter(
                this,
                getString(R.string.pay_bills_generic_dialog_add),
                getString(R.string.pay_bills_generic_dialog_add),
                mGenericFilterObjects)
                .show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    /**
     * Sums the converted amounts of all listed payments; for example, if two amounts convert to
     * 100.0 and 50.5, the loop totals 150.5.
     */
    private String getTotalValueFromPayedBills(List<PayBillsInput> payedBills) {
        double total = 0;
        for (PayBillsInput mPayBillsInput : payedBills) {
            total += MobileCurrencyUtils.convertAmountStringToAmountDouble(mPayBillsInput.getAmount(), mChosenProduct.getCurrency());
        }
        // String.valueOf yields a plain number such as "150.5" with no currency symbol;
        // goToConfirmationStep applies the currency formatting.
        return String.valueOf(total);
    }

    private void goToConfirmationStep() {
        ArrayList<Object> items = generateDetailsList();

        // Combines the manager's transaction id and description, the formatted total of every
        // listed payment, the product currency and the detail rows into the object the next step
        // displays.
        TransactionWorkflowObject mTransactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                payBillsOperationsManager.getTransactionId(),
                MobileCurrencyUtils.formatAmountWithCurrency(getTotalValueFromPayedBills(mPayBillsPaymentAdapter.getCurrentPayBillsPayments())),
                mChosenProduct.getCurrency(),
                items,
                "",
                payBillsOperationsManager.getTransactionDescription(),
                R.drawable.tr_pay_bills);

        // The request is rebuilt from the current list before the next step is notified, so it
        // matches the payments the confirmation shows.
        payBillsOperationsManager.setPayBillsRequest(createPayBillsRequest());
        mPayBillsOperationMakeInterface.onMakeOperationContinue(mTransactionWorkflowObject);

        // Runs only after the hand-off to the next step, marking this operation as non-recurring
        // in the shared manager.
        payBillsOperationsManager.setIsRecurring(false);
    }

    private void initViews(View rootView) {
        mPaymentsList = rootView.findViewById(R.id.pay_bills_payments_list);
        mEmptyView = rootView.findViewById(R.id.pay_bills_empty_view);
        mAddPayments = rootView.findViewById(R.id.pay_bills_action_add_continue);
        mAddAnotherPayments = rootView.findViewById(R.id.pay_bills_action_add_another);
        mCancelPaymentBt = rootView.findViewById(R.id.payBills_cancel_button);

        // The cancel button asks for confirmation through showMessageCancel rather than leaving
        // directly.
        mCancelPaymentBt.setOnClickListener(view -> showMessageCancel());

        mAddPayments.setOnClickListener(this);
        mAddAnotherPayments.setOnClickListener(this);
    }

    private void setConclusionUmbracoContent() {
        String text = "";
        // Small-business sessions read the SB completion entry; all other sessions read the
        // regular one. In either case the entry must exist and its HTML value must be non-blank.
        if (MobileSessionInformation.getSingleton().isSmallBusiness()) {
            UmbracoEnum umbracoEnum = UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_COMPLETION_SB;
            if (payBillsOperationsManager.getContentWithID(umbracoEnum) != null && StringUtils2.isNotBlank(payBillsOperationsManager.getContentWithID(umbracoEnum).getValueAsHtml())) {
                text = payBillsOperationsManager.getContentWithID(umbracoEnum).getValueAsHtml();
            }
        } else {
            UmbracoEnum umbracoEnum = UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_COMPLETION;
            if (payBillsOperationsManager.getContentWithID(umbracoEnum) != null && StringUtils2.isNotBlank(payBillsOperationsManager.getContentWithID(umbracoEnum).getValueAsHtml())) {
                text = payBillsOperationsManager.getContentWithID(umbracoEnum).getValueAsHtml();
            }
        }
        // Only non-blank content is stored, so when no entry qualifies, whatever the manager
        // already holds is left untouched.
        if (!StringUtils2.isBlank(text)) {
            payBillsOperationsManager.setUmbracoConclusionContent(text);
        }
    }

    private void showGenericFilter() {
        // Clearing the edit index makes onSearchClicked append the dialog result instead of
        // replacing an existing entry.
        payeeBillUnderEdition = null;
        createAndShowDialog(null);
    }

    private void startNewPaymentsList() {
        // The first adapter is created with the fixed currency string "CAD"; setInitialState later
        // rebuilds it with the chosen product's currency.
        mPayBillsPaymentAdapter = new PayBillsPaymentAdapter(
                new ArrayList<>(),
                this,
                "CAD");

        mPaymentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPaymentsList.setAdapter(mPayBillsPaymentAdapter);

        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected PayBillsRequest createPayBillsRequest() {
        String productId = mChosenProduct.getDisplayNumber();
        // The hosting activity must be a PrivateActivityWithNavigation; its core date decides
        // which payments are treated as same-day.
        Date coreDate = ((PrivateActivityWithNavigation) getActivity()).getCoreDate();
        List<BillPayment> mBillPayments = new ArrayList<>();
        for (PayBillsInput payBill : mPayBillsPaymentAdapter.getCurrentPayBillsPayments()) {
            Double amountDouble = MobileCurrencyUtils.convertAmountStringToAmountDouble(payBill.getAmount(), mChosenProduct.getCurrency());
            // When the payment date and the core date format to the same medium-format string, the
            // date is sent as null; otherwise the payment's own date string is sent. For example,
            // a payment dated the core day gets null, and one dated a week later keeps its date.
            BillPayment mBillPayment = new BillPayment(payBill.getPayee().getPayeeId(), payBill.getPayee().getPayeeName(), payBill.getPayee().getPayeeAccountNumber(), amountDouble,
                    Objects.equals(MobileDateUtils.formatStringDateToMediumFormat(payBill.getDate()), MobileDateUtils.formatDateToMediumFormatString(coreDate)) ? null : payBill.getDate());
            mBillPayments.add(mBillPayment);
        }
        return new PayBillsRequest(productId, mBillPayments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected ArrayList<Object> generateDetailsList() {
        // Builds one header-less group for the source account, followed by one numbered group per
        // payment in list order.
        ArrayList<Object> items = new ArrayList<>();

        String payFrom = getString(R.string.pay_bills_pay_from);
        String to = getString(R.string.pay_bills_generic_dialog_pay_to);
        String amount = getString(R.string.pay_bills_generic_dialog_amount);
        String date = getString(R.string.pay_bills_generic_date_details);

        List<ObjectDetailValue> detailValues = new ArrayList<>();

        String mainAccount = mChosenProduct.getName() + " - " + mChosenProduct.getNumber();
        detailValues.add(new ObjectDetailValue(payFrom, mainAccount));

        // The first group has a null header, so the pay-from row stands above the numbered payment
        // groups.
        items.add(new ObjectDetailValuesWithHeader(null, detailValues));
        for (int i = 0; i < mPayBillsPaymentAdapter.getCurrentPayBillsPayments().size(); i++) {
            PayBillsInput mPayBills = mPayBillsPaymentAdapter.getCurrentPayBillsPayments().get(i);
            detailValues = new ArrayList<>();
            // Shows the payee name and the masked payee account number joined by the
            // dash-separator string resource.
            String payeeName = getString(R.string.general_key_value_string_with_dash_separator, mPayBills.getPayee().getPayeeName(), FormatterUtils.formatStringToMaskedCardNumber(mPayBills.getPayee().getPayeeAccountNumber()));
            detailValues.add(new ObjectDetailValue(to, payeeName));
            String amountStr = getString(R.string.pay_bills_item_payment_amount, MobileCurrencyUtils.formatAmountWithCurrency(MobileCurrencyUtils.convertAmountStringToAmountDouble(mPayBills.getAmount(), mChosenProduct.getCurrency()).doubleValue()));
            detailValues.add(new ObjectDetailValue(amount, amountStr));
            String dateStr = StringUtils2.defaultString(MobileDateUtils.formatStringDateToMediumFormat(mPayBills.getDate()));
            detailValues.add(new ObjectDetailValue(date, dateStr));
            // The expression i + 1 + "" is evaluated left to right, so index 0 gives the header
            // argument "1", not "01".
            String stepHeader = getString(R.string.pay_bills_step_2_header_notification, i + 1 + "");
            items.add(new ObjectDetailValuesWithHeader(stepHeader, detailValues));
        }

        return items;
    }

    @Override
    public void hideLoading() {

        // Delegates only when the parent's transaction container currently holds a
        // PayBillsFragment; otherwise nothing happens.
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer) instanceof PayBillsFragment) {
            ((PayBillsFragment) getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer)).hideLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_bills_action_add_continue:
                // With no payments yet, this button adds the first one
                if (mPayBillsPaymentAdapter.getItemCount() == 0) {
                    showGenericFilter();
                    return;
                }

                // Loading is shown before the asynchronous simulation and is hidden again in
                // onPayBillsOperationSuccess or onPayBillsOperationFail.
                showLoading();
                payBillsOperationsManager.setPayBillsRequest(createPayBillsRequest());
                // The task is tagged with the PayBillsFragment class hash code, and this fragment
                // receives the result as the OnPayBillsInterface.
                payBillsOperationsManager.executePayBillsSimulation(PayBillsFragment.class.hashCode(), this);
                break;
            case R.id.pay_bills_action_add_another:
                showGenericFilter();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The parent fragment must implement PayBillsOperationsManager, or this cast throws
        // ClassCastException; the field is assigned before super.onCreate runs.
        payBillsOperationsManager = ((PayBillsOperationsManager) getParentFragment());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_bills_operation_make_fragment, container, false);
    }

    @Override
    public void onOtherOptionsClick(int position) {
        bottomSheetDialog = new EbkBottomSheetDialog();
        List<EbkBottomSheetDialog.BottomSheetItemObject> list = new ArrayList<>();
        // Without general access to the pay-bills page, no options are added and the sheet is
        // shown empty.
        if (getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_PAY_BILLS)) {
            list.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                    getString(R.string.pay_bills__other_options_edit_payment),
                    itemPosition -> {
                        payeeBillUnderEdition = position;
                        PayBillsInput mPayBillsInput = mPayBillsPaymentAdapter.getCurrentPayBillsPayments().get(position);
                        createAndShowDialog(mPayBillsInput);
                        bottomSheetDialog.dismiss();
                    }));
            list.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                    getString(R.string.pay_bills__other_options_delete_payment),
                    itemPosition -> {

                        CeleroDialogBuilder builder = new CeleroDialogBuilder();
                        builder.setMessage(getString(R.string.pay_bills_actions_delete_message));
                        builder.setNegativeButtonText(getString(R.string.general_no));
                        builder.setPositiveButtonText(getString(R.string.general_delete));
                        builder.setPositiveListener(view -> {
                            // position is an int, so this removes by index; the delete happens
                            // only after the user confirms in the dialog.
                            mPayBillsPaymentAdapter.getCurrentPayBillsPayments().remove(position);
                            mPayBillsPaymentAdapter.notifyDataSetChanged();
                            bottomSheetDialog.dismiss();
                            // When the last payment is deleted, the screen returns to its empty
                            // state with a fresh adapter and the "add payment" label.
                            if (mPayBillsPaymentAdapter.getCurrentPayBillsPayments().isEmpty()) {
                                setInitialState();
                            }
                        });
                        builder.build().show(getChildFragmentManager(), PayBillsOperationMakeFragment.class.getSimpleName());

                    }));

            list.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                    getString(R.string.pay_bills__other_options_cancel),
                    itemPosition -> bottomSheetDialog.dismiss()));
        }
        bottomSheetDialog.setSheetItemObjects(list);
        bottomSheetDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onPayBillsOperationFail(boolean shouldReRequest, String message, ErrorObj errorObj) {
        // Ends the loading state started in onClick, then shows the message and error object in
        // the top error dialog.
        hideLoading();
        showDialogTopErrorMessageNoTitle(message, errorObj);
    }

    @Override
    public void onPayBillsOperationSuccess(BillPaymentsRestResponse data) {
        hideLoading();
        setConclusionUmbracoContent();
        goToConfirmationStep();
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> genericFilterResult) {
        // A non-empty result switches the screen to list mode: the empty view is hidden, "add
        // another" is shown, and the main button becomes "continue".
        if (genericFilterResult != null && !genericFilterResult.isEmpty()) {
            mEmptyView.setVisibility(View.GONE);
            mAddAnotherPayments.setVisibility(View.VISIBLE);
            mAddPayments.setText(getString(R.string.pay_bills_actions_continue));
        }

        // Reads the first filter result as a list of objects, in which element 0, element 1 and
        // element 2 are all expected to be strings.
        ArrayList<Object> resultSearch = (ArrayList<Object>) (genericFilterResult != null && !genericFilterResult.isEmpty() ?
                genericFilterResult.get(0) : null).getResult();

        // Element 1 is parsed as an index into mPayeesList, so a non-numeric value throws
        // NumberFormatException and an out-of-range one throws IndexOutOfBoundsException.
        PayBillsInput mPayBillsInput = new PayBillsInput((String) resultSearch.get(0), mPayeesList.get(Integer.parseInt((String) resultSearch.get(1))), (String) resultSearch.get(2));

        if (payeeBillUnderEdition != null && mPayBillsPaymentAdapter.getCurrentPayBillsPayments().size() >= payeeBillUnderEdition) {
            // Replaces an entry by inserting at the edited index and then removing the shifted
            // original; for example, editing index 1 of [A, B, C] with X gives [A, X, B, C] and
            // then [A, X, C].
            mPayBillsPaymentAdapter.getCurrentPayBillsPayments().add(payeeBillUnderEdition, mPayBillsInput);
            mPayBillsPaymentAdapter.getCurrentPayBillsPayments().remove(payeeBillUnderEdition + 1);

            mPayBillsPaymentAdapter.notifyDataSetChanged();
            payeeBillUnderEdition = null;
        } else {
            // No entry is being edited, so the new payment is appended through the adapter.
            mPayBillsPaymentAdapter.addPaymentBill(mPayBillsInput);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        ((SuperRelativeLayout) view).hideLoadingView();
        initViews(view);
        // The screen always starts with an empty payment list and the empty view visible.
        startNewPaymentsList();
    }

    @Override
    protected void setInitialState() {
        mAddPayments.setText(getString(R.string.pay_bills_actions_add_payment));
        mAddAnotherPayments.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);

        // The adapter is replaced rather than cleared, and the new one uses the chosen product's
        // currency.
        mPayBillsPaymentAdapter = new PayBillsPaymentAdapter(
                new ArrayList<>(),
                this,
                mChosenProduct.getCurrency());

        mPaymentsList.setAdapter(mPayBillsPaymentAdapter);
    }

    @Override
    public void showLoading() {
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer) instanceof PayBillsFragment) {
            ((PayBillsFragment) getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer)).showLoading();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte, 0 for no edit in progress or 1 followed by the edited index as
        // an int.
        if (payeeBillUnderEdition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payeeBillUnderEdition);
        }
    }
}
