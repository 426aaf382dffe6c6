/*
 * Collects a recurring bill payment (payee, frequency, start and end dates, amount) inside a
 * parent fragment that must implement PayBillsOperationsManager. On view creation it fills the
 * payee and frequency pickers from the inherited lists, bounds the date pickers from the
 * activity's core date, then prefills from a favourite or a stored detail and clears that source.
 * Continue validates every field, builds a one-item PayBillsRequest and asks the manager to run a
 * simulation with this fragment as the callback. Success turns the inputs into a details list and
 * a workflow object for the next step, and failure shows the error. Picker positions index
 * directly into mPayeesList and mRecurringFrequencyList, so both pickers must be built from those
 * lists in the same order.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ContactDetailsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import textutils.StringUtils2;

public class PayBillsOperationRecurringFragment extends PayBillsOperationBaseFragment implements View.OnClickListener, PayBillsOperationsManager.OnPayBillsInterface {

    /**
     * Its selected position indexes mPayeesList, so its items must stay in that list's order.
     */
    private CeleroPickerView payToPicker;
    /**
     * Its selected position indexes mRecurringFrequencyList, which is used both to build the
     * request and to prefill by entity id.
     */
    private EbkPickerView selectFrequency;
    private CeleroPickerView pickerStartDate;
    private CeleroPickerView pickerEndDate;
    private CeleroAmountEditText amount;

    /**
     * The parent fragment, cast in onCreateView; it holds the request, prefill data and
     * transaction id, and runs the simulation.
     */
    private PayBillsOperationsManager payBillsOperationsManager;

    public PayBillsOperationRecurringFragment() {
    }

    /**
     * Arguments are an empty bundle; all inputs come from the parent manager and the inherited
     * lists.
     */
    public static PayBillsOperationRecurringFragment newInstance() {
        Bundle args = new Bundle();
        PayBillsOperationRecurringFragment fragment = new PayBillsOperationRecurringFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A parent that does not implement PayBillsOperationsManager makes this cast throw
        // ClassCastException.
        payBillsOperationsManager = ((PayBillsOperationsManager) getParentFragment());
        return inflater.inflate(R.layout.pay_bills_operation_recurring_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((SuperRelativeLayout) view).hideLoadingView();
        hideKeyboardFromTouchView(view.findViewById(R.id.pay_bills_layout_ll));

        Button continueButton = view.findViewById(R.id.pay_bills_recurring_continue_button);
        EbkButton cancelButton = view.findViewById(R.id.payBills_recurring_cancel_button);
        //Picker view initialized
        payToPicker = view.findViewById(R.id.pay_bills_recurring_pay_to);
        amount = view.findViewById(R.id.pay_bills_recurring_amount);
        selectFrequency = view.findViewById(R.id.pay_bills_recurring_select_frequency);
        pickerStartDate = view.findViewById(R.id.pay_bills_recurring_start_date);
        pickerEndDate = view.findViewById(R.id.pay_bills_recurring_end_date);

        cancelButton.setOnClickListener(v -> showMessageCancel());

        // Order matters: the lists and date bounds must exist before prefill selects options by
        // index and overrides the default start date, and the bound listeners are attached only
        // after prefill.
        setupPayeesList();
        setupFrequencyList();
        setupStartAndEndDatePickers();
        setFavouriteInputInUI();
        updateStartAndEndPickers();

        continueButton.setOnClickListener(this);

        // The base class setup runs last, once every field and the prefill are in place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setInitialState() {
        // Clears all five inputs, which returns the form to empty.
        payToPicker.resetUI();
        selectFrequency.resetUI();
        pickerStartDate.resetUI();
        pickerEndDate.resetUI();
        amount.setText("");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_bills_recurring_continue_button) {
            boolean isValid = validatePayBillsRecurringFields();
            // A valid form with no chosen source product does nothing; an invalid form only gets
            // the extra warning dialog when accessibility is on.
            if (isValid && mChosenProduct != null) {
                showLoading();
                payBillsOperationsManager.setPayBillsRequest(createPayBillsRequest());
                // The result comes back through onPayBillsOperationSuccess or
                // onPayBillsOperationFail on this fragment.
                payBillsOperationsManager.executePayBillsSimulation(PayBillsFragment.class.hashCode(), this);
            } else if (!isValid && AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
            }
        }
    }

    private void setupFrequencyList() {
        // A null or empty list leaves the frequency picker without items; otherwise each item's
        // display text is added in list order.
        if (CollectionUtils.isNotEmpty(mRecurringFrequencyList)) {
            ArrayList<SelectionItem> selectionItems = new ArrayList<>();
            for (GenericItem item : mRecurringFrequencyList) {
                selectionItems.add(new SelectionItem(item.getDisplay()));
            }
            selectFrequency.setListItems(selectionItems);
        }
    }

    protected void setupPayeesList() {

        // With no payees the picker is left unfilled and no label listener is attached.
        if (mPayeesList == null) {
            return;
        }
        ArrayList<SelectionItem> payeesSelectionItemList = new ArrayList<>();

        for (int i = 0; i < mPayeesList.size(); i++) {
            PayeeObject payee = mPayeesList.get(i);
            // Each row reads "name - account number", for example "Hydro - 12345", which is also
            // the text formatPayTo later searches.
            payeesSelectionItemList.add(new SelectionItem(payee.getPayeeName() + " - " + payee.getPayeeAccountNumber()));
        }

        if (payToPicker != null) {
            payToPicker.setListItems(payeesSelectionItemList);
            payToPicker.setPickerLabelChangeListener(() -> {
                ArrayList<SelectionItem> selectedItems = (ArrayList<SelectionItem>) payToPicker.getSelectedItems();
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    String val = selectedItems.get(0).description;
                }
            });
            payToPicker.setPickerFloatingLabelText(getString(R.string.pay_bills_generic_dialog_pay_to));
            payToPicker.refreshUI();
        }
    }

    @Override
    protected PayBillsRequest createPayBillsRequest() {
        int payBillRecurringFrequency = 0;
        String startDate;
        String endDate;
        PayeeObject payee = mPayeesList.get(payToPicker.getSelectedPositions().get(0));

        // Finds the item whose description matches the selected one, ignoring case, and takes its
        // entity id; the last match wins, and a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        for (GenericItem item : mRecurringFrequencyList) {
            if (mRecurringFrequencyList.get(selectFrequency.getSelectedPositions().get(0)).getDescription().equalsIgnoreCase(item.getDescription())) {
                payBillRecurringFrequency = Integer.valueOf(item.getEntityId());
            }
        }

        startDate = pickerStartDate.getSelectedDateWithoutTimeAsString();
        endDate = pickerEndDate.getSelectedDateWithoutTimeAsString();

        // The amount string is parsed in the chosen product's currency; both dates go through the
        // same server formatter.
        BillPayment billPayment = new BillPayment(payee.getPayeeId(),
                payee.getPayeeName(),
                payee.getPayeeAccountNumber(),
                MobileCurrencyUtils.convertAmountStringToAmountDouble(amount.getText(), mChosenProduct.getCurrency()),
                String.valueOf(payBillRecurringFrequency),
                FormatterUtils.formatStartDateToServer(startDate),
                FormatterUtils.formatStartDateToServer(endDate));

        List<BillPayment> billPaymentList = new ArrayList<>();
        billPaymentList.add(billPayment);

        // The request carries the source account number and exactly one bill payment.
        return new PayBillsRequest(mChosenProduct.getNumber(), billPaymentList);
    }

    @Override
    public void onPayBillsOperationSuccess(BillPaymentsRestResponse billPaymentsRestResponse) {
        // Builds the confirmation from the current inputs, so the fields must not be changed
        // between the simulation call and this callback.
        hideLoading();
        String formattedAmount = MobileCurrencyUtils.formatAmountWithCurrency(MobileCurrencyUtils.convertAmountStringToAmountDouble(amount.getText(), mChosenProduct.getCurrency()).doubleValue());
        TransactionWorkflowObject successObj = TransactionWorkflowObject.buildTransactionWorkflowObject(payBillsOperationsManager.getTransactionId(), formattedAmount, mChosenProduct.getCurrency(), generateDetailsList(),
                "", mPayeesList.get(payToPicker.getSelectedPositions().get(0)).getPayeeName(), R.drawable.tr_pay_bills);
        mPayBillsOperationMakeInterface.onMakeOperationContinue(successObj);
        // The recurring flag is set on the manager only after the workflow object has been handed
        // to the next step.
        payBillsOperationsManager.setIsRecurring(true);
    }

    @Override
    public void onPayBillsOperationFail(boolean refreshToken, String stringResponse, ErrorObj errorObj) {
        hideLoading();
        showDialogTopErrorMessageNoTitle(stringResponse, errorObj);
    }

    /**
     * Covers both pickers, each date picker, the start and end dates together, and the amount.
     */
    private boolean validatePayBillsRecurringFields() {
        boolean payToValid = MobileViewUtils.validatePicker(payToPicker);
        boolean selectFrequencyValid = MobileViewUtils.validatePicker(selectFrequency);
        boolean startDateValid = MobileViewUtils.isDatePickerValid(pickerStartDate);
        boolean endDateValid = MobileViewUtils.isDatePickerValid(pickerEndDate);
        boolean isStartAndEndDatesValid = MobileViewUtils.validateStartEndDate(this, pickerStartDate, pickerEndDate);
        boolean amountValid = MobileViewUtils.validateAmountEditText(amount, getString(R.string.general_enter_amount));

        // Bitwise & rather than && makes every validator run even after an earlier one fails.
        return (payToValid & selectFrequencyValid & startDateValid & endDateValid & isStartAndEndDatesValid & amountValid);
    }

    @Override
    public void showLoading() {
        // Delegates to the PayBillsFragment in the parent's transaction container; with no parent
        // or a different fragment there, nothing is shown.
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer) instanceof PayBillsFragment) {
            ((PayBillsFragment) getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer)).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Same lookup as showLoading, so a missing or different container fragment makes this a
        // no-op.
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer) instanceof PayBillsFragment) {
            ((PayBillsFragment) getParentFragment().getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer)).hideLoading();
        }
    }

    @Override
    protected ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailContainer = new ArrayList<>();

        String payFromLabel = getString(R.string.pay_bills_pay_from);
        String payToLabel = getString(R.string.pay_bills_generic_dialog_pay_to);
        String amountLabel = getString(R.string.pay_bills_generic_dialog_amount);
        String frequencyLabel = getString(R.string.pay_bills_recurring_frequency);
        String startDateLabel = getString(R.string.pay_bills_recurring_start_date);
        String endDateLabel = getString(R.string.pay_bills_recurring_end_date);

        //Pay From Information
        List<ObjectDetailValue> paymentInfo = new ArrayList<>();
        // The pay-from value is a formatted string resource filled with the product's name and
        // number.
        paymentInfo.add(new ObjectDetailValue(payFromLabel, getResources().getString(R.string.pay_bills_details_pay_from_value, mChosenProduct.getName(), mChosenProduct.getNumber())));

        // The payee account number is shown masked, while the request sends it in full.
        paymentInfo.add(new ObjectDetailValue(payToLabel, mPayeesList.get(payToPicker.getSelectedPositions().get(0)).getPayeeName()
                + " - " + FormatterUtils.formatStringToMaskedCardNumber(mPayeesList.get(payToPicker.getSelectedPositions().get(0)).getPayeeAccountNumber())));

        paymentInfo.add(new ObjectDetailValue(amountLabel, getString(R.string.pay_bills_item_payment_amount, MobileCurrencyUtils.formatAmountWithCurrency(MobileCurrencyUtils.convertAmountStringToAmountDouble(amount.getText(), mChosenProduct.getCurrency()).doubleValue()))));
        // The frequency shown is the selected picker row's description, not the entity id sent to
        // the server.
        paymentInfo.add(new ObjectDetailValue(frequencyLabel, ((SelectionItem) selectFrequency.getSelectedItems().get(0)).description));
        // A date row is added only when its picker has a date, so the list can have four, five or
        // six rows.
        if (pickerStartDate.getSelectedDate() != null)
            paymentInfo.add(new ObjectDetailValue(startDateLabel, MobileDateUtils.formatDateToMediumFormatString(pickerStartDate.getSelectedDate())));
        if (pickerEndDate.getSelectedDate() != null)
            paymentInfo.add(new ObjectDetailValue(endDateLabel, MobileDateUtils.formatDateToMediumFormatString(pickerEndDate.getSelectedDate())));

        // All rows go under a single group with a null header.
        detailContainer.add(new ObjectDetailValuesWithHeader(null, paymentInfo));

        return detailContainer;
    }

    public void forceResetAmount() {
        // Clears the amount only when it holds text, so an empty field is left untouched.
        if (amount != null && StringUtils2.isNotEmpty(amount.getText())) {
            amount.setText("");
        }
    }

    private void setupStartAndEndDatePickers() {
        Date coreDate;
        // Bounds are set only when the host activity supplies a core date; otherwise the pickers
        // keep their defaults and no start date is preselected.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            coreDate = ((PrivateActivityWithNavigation) getActivity()).getCoreDate();
            pickerStartDate.setMinDate(coreDate);
            // With a core date of day D, the start can range from D to D plus three years and the
            // end from D plus one day to D plus ten years, and the start defaults to D.
            pickerEndDate.setMinDate(MobileDateUtils.datePlusDays(coreDate, 1));
            pickerStartDate.setMaxDate(MobileDateUtils.datePlusYears(coreDate, 3));
            pickerEndDate.setMaxDate(MobileDateUtils.datePlusYears(coreDate, 10));
            pickerStartDate.setSelectedDate(coreDate);
            pickerStartDate.refreshUI();
        }

    }

    /*region for prefilling*/
    private void formatPaymentFrequency(String paymentFrequency) {
        // Selects the row whose entity id equals the given schedule type, ignoring case; if none
        // matches, the selection is unchanged.
        int recurrenceId = -1;
        try {
            for (int i = 0; mRecurringFrequencyList.size() > i; i++) {
                GenericItem type = mRecurringFrequencyList.get(i);

                if (type.getEntityId().equalsIgnoreCase(paymentFrequency)) {
                    recurrenceId = i;
                    selectFrequency.selectOption(recurrenceId);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null list or id, is printed and swallowed, so prefill goes
            // on with the other fields.
            e.printStackTrace();
        }
    }

    private void formatAPickerDate(CeleroPickerView pickerView, String messageDate) {
        // If parsing throws, the picker falls back to this value, the current date and time.
        Date date = new Date();
        try {
            // Tries the ISO-like pattern first; when that yields null, it falls back to the
            // Date(String) constructor.
            date = GlobalizationDateUtils.convertStringDateWithPatternToDate(messageDate, "yyyy-MM-dd'T'HH:mm:ss") != null
                    ? GlobalizationDateUtils.convertStringDateWithPatternToDate(messageDate, "yyyy-MM-dd'T'HH:mm:ss")
                    : new Date(messageDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pickerView.setSelectedDate(date);
        pickerView.refreshUI();
    }

    private void setFavouriteInputInUI() {
        // A favourite with contact data takes priority; otherwise the manager's stored pay bills
        // detail is used.
        PayBillsDetail payBillsDetail = null;

        if (mFavoriteInput != null && payBillsOperationsManager.getOtherData() != null) {
            payBillsDetail = ContactDetailsUtils.convertContactDetailIntoPayBillsDetail(payBillsOperationsManager.getOtherData());
        } else if (payBillsOperationsManager.getPayBillsDetail() != null) {
            payBillsDetail = payBillsOperationsManager.getPayBillsDetail();
        }

        if (payBillsDetail != null) {

            // Each field is prefilled independently, so a payee that is not found leaves the other
            // fields filled.
            formatPayTo(payBillsDetail.getPayTo());
            formatAPickerDate(pickerStartDate, payBillsDetail.getStartDate());
            formatAPickerDate(pickerEndDate, payBillsDetail.getEndDate());
            formatPaymentFrequency(payBillsDetail.getScheduleType());
            amount.setText(payBillsDetail.getAmount());
        }

        //At the end we want to avoid refilling the fields
        mFavoriteInput = null;
        payBillsOperationsManager.setOtherData(null);
        payBillsOperationsManager.setPayBillsDetails(null);
    }

    /**
     * Selects the first payee whose account number appears anywhere in payTo, for example "Hydro -
     * 12345" matches account "12345"; a null payTo throws NullPointerException.
     */
    private void formatPayTo(String payTo) {
        for (int i = 0; i < mPayeesList.size(); i++) {
            if (payTo.contains(mPayeesList.get(i).getPayeeAccountNumber())) {
                payToPicker.selectOption(i);
                return;
            }
        }
        // Without a match the payee picker keeps its current selection and only a debug log is
        // written.
        Log.d(PayBillsOperationRecurringFragment.class.getSimpleName(), "Payee not found");
    }

    private void updateStartAndEndPickers() {
        // Each listener ties the other picker's bound to the new selection; choosing start day S
        // makes S plus one day the earliest end date.
        pickerStartDate.setPickerLabelChangeListener(() -> {
            pickerEndDate.setMinDate(MobileDateUtils.datePlusDays(pickerStartDate.getSelectedDate(), 1));
        });

        pickerEndDate.setPickerLabelChangeListener(() -> {
            // A new end date moves the start picker's maximum, computed from the end date by
            // dateMinusDays with an argument of -1.
            pickerStartDate.setMaxDate(MobileDateUtils.dateMinusDays(pickerEndDate.getSelectedDate(), -1));
        });
    }
    /*end region for prefiling*/
}
