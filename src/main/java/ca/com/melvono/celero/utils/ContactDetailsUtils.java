/*
 * Rebuilds screen inputs from a favourite's stored values. Each converter walks the list once,
 * maps every value's transaction label id to a key of the matching label enum, and sets the
 * matching field on a new input object. Values are applied in list order, so when two values reach
 * the same field the later one wins. A null or empty list gives null rather than an empty input.
 * All converters share the same value check and number reading helpers.
 */
package ca.com.melvono.celero.utils;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.HashMap;
import java.util.List;

import ca.com.melvono.celero.pvt.etransfers.request.ETransfersRequestInput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestInput;
import ca.com.melvono.celero.pvt.payments.bills.PayBillsDetail;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsDto;
import ca.com.melvono.celero.utils.enums.ContactDetailsPayBills;
import ca.com.melvono.celero.utils.enums.ContactDetailsSendMoney;
import ca.com.melvono.celero.utils.enums.ContactDetailsTransfers;
import ca.com.melvono.celero.utils.enums.RecurringFrequencyType;

/**
 * Turns the stored values of a favourite operation (contact detail values, each tagged with its
 * transaction label id) back into the input of the screen that repeats it. Values with no label,
 * an unknown label or no value are skipped.
 */
public class ContactDetailsUtils {

    /**
     * The key under which a favourite's page data keeps its list of contact detail values.
     */
    private static final String OTHER_DATA_KEY = "other";

    /**
     * A transfer between accounts; the label ids depend on the transfer type (own accounts or
     * another customer's).
     */
    public static TransferFundsDto convertContactDetailInTransfer(List<ContactDetailValue> contactDetails, Integer transferType) {
        if (contactDetails == null || contactDetails.isEmpty()) {
            return null;
        }
        TransferFundsDto transferFundsDto = new TransferFundsDto();
        // A null transfer type is taken as 0, both for the stored type and for the label lookups.
        int type = transferType == null ? 0 : transferType;
        // Set before the loop so the input has a type even without a TRANSFER_TYPE value. Such a
        // value later replaces it, but label ids are still looked up with the argument's type.
        transferFundsDto.setTransferType(type);
        for (ContactDetailValue detail : contactDetails) {
            if (!hasValue(detail)) {
                continue;
            }
            // An id with no key for this type gives null and is skipped.
            ContactDetailsTransfers key = ContactDetailsTransfers.getKeyById(detail.getTransactionLabelId(), type);
            if (key == null) {
                continue;
            }
            String value = detail.getLabelValue();
            switch (key) {
                case TRANSFER_FROM:
                    transferFundsDto.setFromAccount(value);
                    break;
                case TRANSFER_TO:
                    transferFundsDto.setToAccount(value);
                    break;
                case AMOUNT:
                    transferFundsDto.setAmount(value);
                    break;
                case CURRENCY:
                    transferFundsDto.setCurrency(value);
                    break;
                case TYPE:
                    // Schedule and transfer types are stored as text. Text that is not an integer
                    // gives 0, and surrounding blanks are ignored, so " 2" gives 2.
                    transferFundsDto.setScheduleType(toInt(value));
                    break;
                case TRANSFER_TYPE:
                    transferFundsDto.setTransferType(toInt(value));
                    break;
                case TRANSFER_DATE:
                // Both dates fill the one transfer date, so when both are present the later one in
                // the list is kept.
                case START_DATE:
                    transferFundsDto.setTransferDate(value);
                    break;
                case END_DATE:
                    transferFundsDto.setEndDate(value);
                    break;
                case FREQUENCY:
                    transferFundsDto.setRecurringFrequency(RecurringFrequencyType.getEnumFromValue(value));
                    break;
                case MEMO:
                    transferFundsDto.setMemo(value);
                    break;
                default:
                    break;
            }
        }
        // Returned even when no value matched; the input then holds only the transfer type.
        return transferFundsDto;
    }

    /**
     * A money request: account, amount, invoice, due date, message and contact.
     */
    public static ETransfersRequestInput convertContactDetailIntoRequestMoneyDetail(List<ContactDetailValue> contactDetails) {
        if (contactDetails == null || contactDetails.isEmpty()) {
            return null;
        }
        ETransfersRequestInput requestInput = new ETransfersRequestInput();
        for (ContactDetailValue detail : contactDetails) {
            // The value check comes first, so a value without a label id is never looked up; a
            // null key covers both a failed check and an unknown id.
            ContactDetailsSendMoney key = hasValue(detail) ? ContactDetailsSendMoney.getKeyById(detail.getTransactionLabelId()) : null;
            if (key == null) {
                continue;
            }
            String value = detail.getLabelValue();
            switch (key) {
                case ACCOUNT_NUMBER:
                // The plain and the _REQUEST keys fill the same fields, so a list holding either
                // kind converts the same way.
                case ACCOUNT_NUMBER_REQUEST:
                    requestInput.setAccountNumber(value);
                    break;
                case AMOUNT:
                case AMOUNT_REQUEST:
                    requestInput.setAmount(toDouble(value));
                    break;
                case INVOICE_NUMBER:
                    requestInput.setInvoiceNumber(value);
                    break;
                case PAYMENT_DUE_DATE:
                    requestInput.setPaymentDueDate(value);
                    break;
                case MESSAGE:
                case MESSAGE_REQUEST:
                    requestInput.setMessage(value);
                    break;
                case CONTACT_ID:
                    requestInput.setContactId(value);
                    break;
                case CONTACT_NAME:
                    requestInput.setContactName(value);
                    break;
                default:
                    break;
            }
        }
        // Any non-empty list gives an input, even one in which every value was skipped.
        return requestInput;
    }

    /**
     * A transfer sent to a contact. The contact's name goes into the invoice number field, which
     * the send money screen reads to select the contact.
     */
    public static ETransferEditRequestInput convertContactDetailIntoSendMoneyDetail(List<ContactDetailValue> contactDetails) {
        if (contactDetails == null || contactDetails.isEmpty()) {
            return null;
        }
        ETransferEditRequestInput sendMoneyInput = new ETransferEditRequestInput();
        for (ContactDetailValue detail : contactDetails) {
            ContactDetailsSendMoney key = hasValue(detail) ? ContactDetailsSendMoney.getKeyById(detail.getTransactionLabelId()) : null;
            if (key == null) {
                continue;
            }
            String value = detail.getLabelValue();
            switch (key) {
                // Only the plain keys are read here; the _REQUEST keys, invoice, due date and
                // contact id fall to the default and are ignored.
                case ACCOUNT_NUMBER:
                    sendMoneyInput.setAccountNumber(value);
                    break;
                case CONTACT_NAME:
                    sendMoneyInput.setInvoiceNumber(value);
                    break;
                case AMOUNT:
                    sendMoneyInput.setAmount(toDouble(value));
                    break;
                case MESSAGE:
                    sendMoneyInput.setMessage(value);
                    break;
                default:
                    break;
            }
        }
        return sendMoneyInput;
    }

    /**
     * A bill payment: payee, amount, frequency and dates (the start date is also the payment date
     * of a single payment).
     */
    public static PayBillsDetail convertContactDetailIntoPayBillsDetail(List<ContactDetailValue> contactDetails) {
        if (contactDetails == null || contactDetails.isEmpty()) {
            return null;
        }
        PayBillsDetail payBillsDetail = new PayBillsDetail();
        for (ContactDetailValue detail : contactDetails) {
            ContactDetailsPayBills key = hasValue(detail) ? ContactDetailsPayBills.getKeyById(detail.getTransactionLabelId()) : null;
            if (key == null) {
                continue;
            }
            String value = detail.getLabelValue();
            switch (key) {
                case PAY_TO:
                    payBillsDetail.setPayTo(value);
                    break;
                case AMOUNT:
                    payBillsDetail.setAmount(value);
                    break;
                case FREQUENCY:
                    // The frequency is kept as text in the schedule type with no conversion,
                    // unlike in the transfer converter.
                    payBillsDetail.setScheduleType(value);
                    break;
                case START_DATE:
                    payBillsDetail.setStartDate(value);
                    payBillsDetail.setPaymentDate(value);
                    break;
                case END_DATE:
                    payBillsDetail.setEndDate(value);
                    break;
                default:
                    break;
            }
        }
        return payBillsDetail;
    }

    /**
     * The same, from the page data of the favourite (its contact detail values under "other").
     */
    @SuppressWarnings("unchecked")
    public static PayBillsDetail convertContactDetailIntoPayBillsDetail(HashMap<String, Object> otherData) {
        // A missing key, a null value or a value that is not a List all give null.
        if (otherData == null || !(otherData.get(OTHER_DATA_KEY) instanceof List)) {
            return null;
        }
        return convertContactDetailIntoPayBillsDetail((List<ContactDetailValue>) otherData.get(OTHER_DATA_KEY));
    }

    private static boolean hasValue(ContactDetailValue detail) {
        // A value counts only when it has both a label id and a label value; blank text still
        // counts, since only null is tested.
        return detail != null && detail.getTransactionLabelId() != null && detail.getLabelValue() != null;
    }

    private static int toInt(String value) {
        try {
            // Only values that passed hasValue reach this method, so value is never null here.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String value) {
        // Uses the same MobileCurrencyUtils call as FormatterUtils.formatNumberToDouble, so stored
        // amounts and displayed amounts are read the same way.
        return MobileCurrencyUtils.convertAmountStringToAmountDouble(value, null);
    }
}
