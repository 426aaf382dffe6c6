/*
 * Defines string keys shared by the operation screens. The first group names values passed with an
 * operation, such as amount, currency, account number and flags. The second group mostly names
 * operation kinds, mixed with a few more value keys such as transactionId and favouriteId. Every
 * constant holds a different value, so any two keys can be used side by side without clashing;
 * keep it that way when adding one.
 */
package ca.com.melvono.celero.pvt.Operations.GenericOperationWorkflow;

/**
 * @className: GenericOperationWorkflow
 * @objective: Holds the standard tags used by the operations.
 */

public class GenericOperationWorkflow {
    public static final String ALLOW_ADD_FAVOURITE_TAG = "allowAddFavourite";
    public static final String ALLOW_PDF_TAG = "allowPdf";
    public static final String CREDENTIAL_TYPE_TAG = "credentialType";
    /**
     * This is the plain accountNumber key; the destination account uses destinAccountNumber
     * further down.
     */
    public static final String GENERIC_ACCOUNT_NUMBER_TAG = "accountNumber";
    public static final String GENERIC_OPERATION_BUNDLE_OBJECT_TAG = "genericOperationBundleObject";
    public static final String GENERIC_OPERATION_REQUEST_OBJECT_TAG = "genericOperationRequestObject";
    public static final String OPERATION_AMOUNT = "operationAmount";
    public static final String OPERATION_CURRENCY = "operationCurrency";
    public static final String OPERATION_NUMBER = "operationNumber";
    public static final String OPERATION_TYPE_TAG = "operationType";
    /**
     * The value is operationCost, not operationValue, and code reading the key sees only the
     * string.
     */
    public static final String OPERATION_VALUE = "operationCost";
    public static final String POSITIONS_TO_SEND_TAG = "positionsToSend";

    public static final String CARD_ACCOUNT_CHANGE_LIMIT_TAG = "cardAccountChangeLimit";
    public static final String CARD_ACCOUNT_CHANGE_PAYMENT_OPTION_TAG = "cardAccountChangePaymentOption";
    /**
     * The value is plural, cardAccountsPayment, unlike the constant name.
     */
    public static final String CARD_ACCOUNT_PAYMENT_TAG = "cardAccountsPayment";
    public static final String CARD_CANCEL_TAG = "cardCancel";
    public static final String CHANGE_PASSWORD_TAG = "changePassword";
    public static final String CHEQUE_REQUEST_TAG = "chequeRequest";
    /**
     * Three similar transfer keys hold different values: interbankTransfer here, then
     * internalBankTransferTransaction and interBankTransferTransaction below. Pick them by value,
     * not by their similar names.
     */
    public static final String INTERBANK_TRANSFER_TAG = "interbankTransfer";
    public static final String INTERNAL_BANK_TRANSFER_TAG = "internalBankTransferTransaction";
    public static final String INTER_BANK_TRANSFER_TAG = "interBankTransferTransaction";
    public static final String OWN_ACCOUNT_TRANSFER_TAG = "ownAccountTransfer";
    public static final String PENDING_OPERATION_AUTHORIZATION_TAG = "pendingOperationAuthorization";
    public static final String PHONE_PAYMENT_TAG = "phonePayment";
    public static final String QR_CODE_GENERATOR_TAG = "qrCodeGenerator";
    public static final String RECHARGE_PAYMENT_TAG = "rechargePayment";
    public static final String SAME_BANK_TRANSFER_TAG = "sameBankTransfer";
    public static final String SAVING_ACCOUNT_CONSTITUTION_TAG = "savingAccountConstitution";
    public static final String SERVICE_PAYMENT_TAG = "servicePayment";
    public static final String CHANGE_SECURITY_QUESTIONS_TAG = "changeSecurityQuestions";
    public static final String SHOULD_ASK_FOR_CREDENTIALS_TAG = "shouldAskForCredentials";
    public static final String SPECIAL_SERVICE_PAYMENT_TAG = "specialServicePayment";
    public static final String TRANSACTIONS_CART_TAG = "transactionsCart";
    public static final String TRANSACTION_ID_TAG = "transactionId";
    public static final String TRANSFER_TYPE_TAG = "transferType";
    /**
     * Stored under accountName, not under a card-specific string.
     */
    public static final String CARD_ACCOUNT_HOLDER_NAME = "accountName";
    public static final String FAVOURITE_ID = "favouriteId";
    public static final String DESTIN_ACCOUNT_NUMBER_TAG = "destinAccountNumber";
    /**
     * Keys are case-sensitive, and this one writes favourite with a lowercase f mid-word:
     * requestInsertfavouriteObject.
     */
    public static final String REQUEST_INSERT_FAVOURITE_OBJECT_TAG = "requestInsertfavouriteObject";
    public static final String OPERATION_ID = "operationId";
}
