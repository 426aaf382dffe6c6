/*
 * Builds a RequestSendOtpToken for a pending operation, whose attribute map holds that operation's
 * key values under numeric string keys. Callers pass either a typed RequestObject to
 * getSendSmsTokenRequest or an OperationDetail with id-tagged values to getSendSmsTokenOperation.
 * Both switch on the same operation ids and hand their values to one shared set of private
 * builders, so a given operation gets the same keys whichever path is used.
 * getCustomSendSmsTokenRequest accepts a map the caller has already built. Every method is static
 * and no state is shared between calls.
 */
package ca.com.melvono.celero.pvt.transactionsEngine.helper;

import android.text.TextUtils;

import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.request.cardCancellation.RequestCardCancellation;
import com.obledor.android.core.model.network.request.changeCardPaymentOptions.RequestChangeCardPaymentOptions;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.request.cheques.RequestRequestCheques;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.request.payments.RequestMobileTopup;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.utils.FormatterClass;

import java.util.HashMap;
import java.util.List;

/**
 * Static-only helper. Each private builder returns a new HashMap, so no call can change a map
 * another call has returned.
 */
public class SendSmsTokenHelper {
    private static final String TAG = SendSmsTokenHelper.class.getSimpleName();

    /**
     * Used for the three transfer operations (4, 5 and 6) on both paths. The destination goes
     * under "2", the amount under "5" and the currency under "6".
     */
    private static HashMap<String, String> getTransfersHashMap(String destinationAccount, String amount, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("2", destinationAccount);
        parameters.put("5", amount);
        parameters.put("6", currency);
        return parameters;
    }

    /**
     * Argument order differs from key order. The first argument goes under "12" and the reference
     * under "16", while amount and currency go under "9" and "10".
     */
    private static HashMap<String, String> getRechargePaymentHashMap(String phone, String paymentReference, String amount, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("12", phone);
        parameters.put("16", paymentReference);
        parameters.put("9", amount);
        parameters.put("10", currency);
        return parameters;
    }

    /**
     * Five values go under keys "2", "3", "4", "6" and "9". Key "5" is not used, so the length
     * goes under "6" and the rate under "9".
     */
    private static HashMap<String, String> getSavingConstitutionHashMap(String productId, String amount, String currency, String length, String iterestRate) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("2", productId);
        parameters.put("3", amount);
        parameters.put("4", currency);
        parameters.put("6", length);
        parameters.put("9", iterestRate);
        return parameters;
    }

    /**
     * Only two keys are set: "3" for the checkbook type and "5" for the branch.
     */
    private static HashMap<String, String> getChequeRequisitionHashMap(String checkBookType, String branchId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("3", checkBookType);
        parameters.put("5", branchId);
        return parameters;
    }

    /**
     * The card number is stored only in the form returned by
     * FormatterClass.formatStringToMaskedCardNumber, never raw.
     */
    private static HashMap<String, String> getCardCancelOptionHashMap(String cardNumber) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("1", FormatterClass.formatStringToMaskedCardNumber(cardNumber));
        return parameters;
    }

    /**
     * Same four-value shape as getRechargePaymentHashMap but with a different key set. The phone
     * goes under "14", the reference under "7", the amount under "10" and the currency under "11".
     */
    private static HashMap<String, String> getPhonePaymentHashMap(String phone, String paymentReference, String amount, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("14", phone);
        parameters.put("7", paymentReference);
        parameters.put("10", amount);
        parameters.put("11", currency);
        return parameters;
    }

    /**
     * Unlike the cancel and limit builders, this one stores the card number unmasked under "1".
     */
    private static HashMap<String, String> getCardPaymentHashMap(String cardNumber, String amount, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("1", cardNumber);
        parameters.put("2", amount);
        parameters.put("3", currency);
        return parameters;
    }

    /**
     * The description goes under "12" and the subscriber reference under "7", matching the key set
     * of getRechargePaymentHashMap except that the reference key is "7" instead of "16".
     */
    private static HashMap<String, String> getSpecialServiceHashMap(String serviceDescription, String subscriberReference, String amount, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("12", serviceDescription);
        parameters.put("7", subscriberReference);
        parameters.put("9", amount);
        parameters.put("10", currency);
        return parameters;
    }

    /**
     * The first argument goes under "16" and the description under "2", so key order does not
     * follow argument order.
     */
    private static HashMap<String, String> getServicePaymentsHashMap(String subscriberReference, String servicDescription, String amount, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("16", subscriberReference);
        parameters.put("2", servicDescription);
        parameters.put("3", amount);
        parameters.put("6", currency);
        return parameters;
    }

    /**
     * The card is masked before it goes under "1", followed by the limit under "2" and the
     * currency under "3".
     */
    private static HashMap<String, String> getChangeCardLimitHashMap(String cardNumber, String limit, String currency) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("1", FormatterClass.formatStringToMaskedCardNumber(cardNumber));
        parameters.put("2", limit);
        parameters.put("3", currency);
        return parameters;
    }

    /**
     * The card number is stored as passed, without masking. The option arrives already turned into
     * a String by the caller.
     */
    private static HashMap<String, String> getChangeCardPaymentOptionHashMap(String cardNumber, String thirdPartyPayments) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("1", cardNumber);
        parameters.put("2", thirdPartyPayments);
        return parameters;
    }

    /**
     * Applies no per-operation mapping. The caller's map is passed through as the attributes, and
     * the id is sent as its decimal string.
     */
    public static RequestSendOtpToken getCustomSendSmsTokenRequest(int operationId, HashMap<String, String> otpRawAttributes) {
        return new RequestSendOtpToken(null, String.valueOf(operationId), otpRawAttributes, null);
    }

    /**
     * Chooses a builder by operationId and casts requestObject to the type that operation expects.
     * A mismatched type throws ClassCastException.
     */
    public static RequestSendOtpToken getSendSmsTokenRequest(int operationId, RequestObject requestObject) {
        // Starts as an empty map, so an operation id with no case below still returns a token
        // request, with empty attributes.
        HashMap<String, String> otpRawAttributes = new HashMap<>();
        switch (operationId) {
            case 5:
                // Cases 5 and 4 do the same thing but cast to different request types, so they
                // cannot share one case label here.
                RequestSameBankTransfer requestSameBankTransfer = (RequestSameBankTransfer) requestObject;
                otpRawAttributes = getTransfersHashMap(
                        requestSameBankTransfer.getDestinationAccountNumber(),
                        requestSameBankTransfer.getAmount(),
                        requestSameBankTransfer.getCurrency());
                break;
            case 4:
                RequestOwnAccountTransfer requestOwnAccountTransfer = (RequestOwnAccountTransfer) requestObject;
                otpRawAttributes = getTransfersHashMap(
                        requestOwnAccountTransfer.getDestinationAccountNumber(),
                        requestOwnAccountTransfer.getAmount(),
                        requestOwnAccountTransfer.getCurrency());
                break;
            case 6:
                RequestOtherBankTransfer requestOtherBankTransfer = (RequestOtherBankTransfer) requestObject;
                // TextUtils.isEmpty treats both null and "" as empty. The IBAN is used when it has
                // text; otherwise the account number is used.
                String destinationTb = TextUtils.isEmpty(requestOtherBankTransfer.getDestinationIban()) ? requestOtherBankTransfer.getDestinationAccountNumber() : requestOtherBankTransfer.getDestinationIban();
                otpRawAttributes = getTransfersHashMap(
                        destinationTb,
                        requestOtherBankTransfer.getAmount(),
                        requestOtherBankTransfer.getCurrency());
                break;
            case 248:
                // getLenght() is converted with toString(), so a null length throws
                // NullPointerException here.
                RequestNewTermDeposit requestNewTermDeposit = (RequestNewTermDeposit) requestObject;
                otpRawAttributes = getSavingConstitutionHashMap(
                        requestNewTermDeposit.getTermDepositProductId(),
                        requestNewTermDeposit.getAmount(),
                        requestNewTermDeposit.getCurrency(),
                        requestNewTermDeposit.getLenght().toString(),
                        requestNewTermDeposit.getInterestRate());
                break;
            case 279:
                RequestRequestCheques requestRequestCheques = (RequestRequestCheques) requestObject;
                otpRawAttributes = getChequeRequisitionHashMap(
                        requestRequestCheques.getCheckbookTypeId(),
                        requestRequestCheques.getDeliveryBranch());
                break;
            case 3:
                RequestUtilityPayment requestUtilityPayment = (RequestUtilityPayment) requestObject;
                // The entity is passed as the second argument, the service description, and goes
                // through String.valueOf so that it ends up under key "2" as text.
                otpRawAttributes = getServicePaymentsHashMap(
                        requestUtilityPayment.getReference(),
                        String.valueOf(requestUtilityPayment.getEntity()),
                        requestUtilityPayment.getAmount(),
                        requestUtilityPayment.getAmountCurrency());
                break;
            case 172:
                // The raw card number is passed in; getCardCancelOptionHashMap masks it.
                RequestCardCancellation requestCardCancellation = (RequestCardCancellation) requestObject;
                otpRawAttributes = getCardCancelOptionHashMap(
                        requestCardCancellation.getCardNumber());
                break;
            case 354:
                RequestCreditCardPayment requestCreditCardPayment = (RequestCreditCardPayment) requestObject;
                otpRawAttributes = getCardPaymentHashMap(
                        requestCreditCardPayment.getCardNumber(),
                        requestCreditCardPayment.getAmount(),
                        requestCreditCardPayment.getCurrency());
                break;
            case 168:
                RequestUtilityTopup requestUtilityTopup = (RequestUtilityTopup) requestObject;
                // The payment option supplies only the reference. The amount comes from
                // getCustomAmount and the currency from getAccountCurrency rather than from
                // getCurrency.
                PaymentOption paymentOption = requestUtilityTopup.getAmount();
                // Joins code and name with " - ". For example, code "A1" and name "Water" give "A1
                // - Water", which is stored under key "12" through the phone argument.
                String entity = requestUtilityTopup.getEntity().getCode() + " - " + requestUtilityTopup.getEntity().getName();
                String paymentReference = String.valueOf(paymentOption.getReference());
                String amount = requestUtilityTopup.getCustomAmount();
                String accountCurrency = requestUtilityTopup.getAccountCurrency();
                otpRawAttributes = getRechargePaymentHashMap(entity, paymentReference, amount, accountCurrency);
                break;
            case 974:
                // Builds the entity string as in case 168 but uses getPhonePaymentHashMap. The
                // same value therefore lands under "14" instead of "12".
                RequestMobileTopup requestMobileTopup = (RequestMobileTopup) requestObject;
                String entityMtp = requestMobileTopup.getEntity().getCode() + " - " + requestMobileTopup.getEntity().getName();
                String paymentReferenceMtp = requestMobileTopup.getReference();
                String amountMtp = requestMobileTopup.getCustomAmount();
                String accountCurrencyMtp = requestMobileTopup.getCurrency();
                otpRawAttributes = getPhonePaymentHashMap(entityMtp, paymentReferenceMtp, amountMtp, accountCurrencyMtp);
                break;
            case 21:
                // The raw card number is passed in; getChangeCardLimitHashMap masks it before
                // storing.
                RequestChangeCreditLimit requestChangeCreditLimit = (RequestChangeCreditLimit) requestObject;
                otpRawAttributes = getChangeCardLimitHashMap(
                        requestChangeCreditLimit.getCardNumber(),
                        requestChangeCreditLimit.getLimit(),
                        requestChangeCreditLimit.getCurrency());
                break;
            case 29:
                // The option is turned into text with String.valueOf before it reaches the
                // builder.
                RequestChangeCardPaymentOptions requestChangeCardPaymentOptions = (RequestChangeCardPaymentOptions) requestObject;
                otpRawAttributes = getChangeCardPaymentOptionHashMap(
                        requestChangeCardPaymentOptions.getCardNumber(),
                        String.valueOf(requestChangeCardPaymentOptions.getOption()));
                break;
            case 163:
                RequestConfigurablePayments requestConfigurablePayments = (RequestConfigurablePayments) requestObject;
                // Same entity format as cases 168 and 974. Here it lands under key "12", with the
                // reference under "7".
                String entityCp = requestConfigurablePayments.getEntity().getCode() + " - " + requestConfigurablePayments.getEntity().getName();
                String paymentReferenceCp = requestConfigurablePayments.getReference();
                String amountCp = requestConfigurablePayments.getCustomAmount();
                String accountCurrencyCp = requestConfigurablePayments.getCurrency();
                otpRawAttributes = getSpecialServiceHashMap(entityCp, paymentReferenceCp, amountCp, accountCurrencyCp);
                break;

        }
        // Every branch, including an unmatched id, ends here with the same constructor shape as
        // getCustomSendSmsTokenRequest.
        return new RequestSendOtpToken(null, String.valueOf(operationId), otpRawAttributes, null);
    }

    /**
     * Rebuilds the same attribute maps from an already stored OperationDetail by looking up values
     * by contact detail id. Each looked-up id must exist, because a missing one makes
     * getLabelValue() be called on null and throw NullPointerException.
     */
    public static RequestSendOtpToken getSendSmsTokenOperation(int operationId, OperationDetail operationDetail) {
        HashMap<String, String> otpRawAttributes = new HashMap<>();
        // Unlike the request path, this path never casts, so an unexpected detail shape fails only
        // through a missing id. An unmatched operation id leaves the map empty.
        switch (operationId) {
            // Transfers share one case here because all three read detail ids 2, 5 and 6, which
            // become keys "2", "5" and "6".
            case 4:
            case 5:
            case 6:
                otpRawAttributes = getTransfersHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 5).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue());
                break;
            case 248:
                // Detail ids 2, 3, 4, 6 and 9 line up exactly with the builder's keys.
                otpRawAttributes = getSavingConstitutionHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 4).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 9).getLabelValue());
                break;
            case 279:
                // Detail id 3 becomes key "3", while detail id 2 becomes the branch under key "5".
                otpRawAttributes = getChequeRequisitionHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue());
                break;
            case 3:
                // Detail ids 1, 2, 3 and 6 map to keys "16", "2", "3" and "6" through the
                // builder's argument order.
                otpRawAttributes = getServicePaymentsHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue());
                break;
            case 21:
                // The card operations use their request path's builders, so detail ids 1, 2 and 3
                // land under keys "1", "2" and "3", with the card masked where that path masks it.
                otpRawAttributes = getChangeCardLimitHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue());
                break;
            case 29:
                // Detail ids 1 and 2 become keys "1" and "2". Neither value is masked.
                otpRawAttributes = getChangeCardPaymentOptionHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue());
                break;
            case 172:
                // Detail id 1 is masked by the builder before it is stored under "1".
                otpRawAttributes = getCardCancelOptionHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue());
                break;
            case 354:
                // Detail ids 1, 2 and 3 pass straight through to keys "1", "2" and "3", unmasked.
                otpRawAttributes = getCardPaymentHashMap(
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue());
                break;
            case 168:
                // Detail ids 6, 12, 7 and 16 map in that order to keys "12", "16", "9" and "10".
                // So id 6 ends up under "12" and id 16 under "10".
                otpRawAttributes = getRechargePaymentHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 12).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 7).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 16).getLabelValue());
                break;
            case 974:
                // Detail ids 4, 14, 7 and 9 map to keys "14", "7", "10" and "11".
                otpRawAttributes = getPhonePaymentHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 4).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 14).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 7).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 9).getLabelValue());
                break;
            case 163:
                // Detail ids 4, 12, 7 and 9 map to keys "12", "7", "9" and "10".
                otpRawAttributes = getSpecialServiceHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 4).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 12).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 7).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 9).getLabelValue());
                break;
        }

        // Sends the operation id as a string alongside the rebuilt map, just as the request path
        // does.
        return new RequestSendOtpToken(null, String.valueOf(operationId), otpRawAttributes, null);
    }

    /**
     * Linear search that returns the first entry whose id equals the requested one, so for
     * duplicate ids the earlier entry wins. A null list throws NullPointerException at the loop.
     */
    private static ContactDetailValue getInfoFromContactDetailValues(List<ContactDetailValue> contactDetailValues, Integer contactDetailValueId) {
        for (ContactDetailValue cdv : contactDetailValues) {
            // Uses equals on the boxed ids, so values are compared rather than object identity. An
            // entry with a null id throws NullPointerException here.
            if (cdv.getContactDetailValueId().equals(contactDetailValueId)) {
                return cdv;
            }
        }
        // Returning null hands the failure to the caller, and every caller above dereferences the
        // result at once.
        return null;
    }
}
