/*
 * Holds the string keys used for intent extras and fragment arguments, the result and request
 * codes, transaction type labels and values, and numeric ids for change-contact transactions and
 * their labels. Several entries repeat constants declared in GenericDetailsActivity and
 * GenericDetailsDialogFragment with the same values. For example, the loan keys match the dialog's
 * keys and DETAILS_TAG matches the activity's "favouriteDetails". The dialog fragment, however,
 * reads details under its own "details" key. The class cannot be instantiated from outside and
 * exposes a single INSTANCE.
 */
package ca.com.melvono.celero.pvt.genericDetails;

public final class GenericDetailsConstants {

    /**
     * The only instance, possible because the constructor below is private.
     */
    public static final GenericDetailsConstants INSTANCE = new GenericDetailsConstants();
    public static final int RESULT_EDIT_FAVOURITE = 0x01;
    public static final int RESULT_USE = 0x02;
    public static final int CODE_REQUEST = 0x01d1;
    public static final String GENERIC_DETAILS_ACTION_BAR_TITLE = "genericDetailsActionBarTitle";
    public static final String OBJECT_DETAILS_TAG = "objectDetails";
    /**
     * Same key as GenericDetailsActivity.DETAILS_TAG. It differs from
     * GenericDetailsDialogFragment's private "details" key, so the two cannot be swapped.
     */
    public static final String DETAILS_TAG = "favouriteDetails";
    public static final String NO_COLOR_AMOUNT_TAG = "noColorAmount";
    public static final String PERIODICITY_TAG = "periodicity";
    public static final String STATEMENT_TAG = "statement";
    public static final String HAS_BOTTOM_BAR = "hasBottomBar";
    public static final String TRANSACTION_TYPE_TAG = "type";
    public static final String TRANSACTION_TRANSFER_TYPE_TAG = "Transfer type";
    public static final String TRANSACTION_PAYMENT_TYPE_TAG = "Payment type";
    public static final String TRANSACTION_RECURRING_TYPE_TAG = "recurring";
    public static final String TRANSACTION_SCHEDULE_TYPE_TAG = "scheduled";
    public static final String TRANSACTION_IMMEDIATE_TYPE_TAG = "immediate";
    public static final String TRANSACTION_PERIODIQUE_TYPE_TAG = "Périodique";
    /**
     * These three values are Strings, not ints, so they must be compared with equals rather than
     * ==.
     */
    public static final String TRANSACTION_SCHEDULE_TYPE_VALUE = "0";
    public static final String TRANSACTION_RECURRING_TYPE_VALUE = "1";
    public static final String TRANSACTION_IMMEDIATE_TYPE_VALUE = "2";
    //Retail Change Contact

    public static final int TRANSACTION_ID_RETAIL_CHANGE_CONTACT = 1000035;
    public static final int TRANSACTION_ID_SB_CHANGE_CONTACT = 1000054;
    /**
     * The label ids come in RETAIL_ and SB_ variants that match the two change-contact transaction
     * ids above. The values differ between the variants, so one set cannot stand in for the other.
     */
    public static final int RETAIL_CHANGE_CONTACT_LEGALADDRESS_LABELID = 3;
    public static final int SB_CHANGE_CONTACT_LEGALADDRESS_LABELID = 1;
    public static final int RETAIL_CHANGE_CONTACT_MAILINGADDRESS_LABELID = 18;
    public static final int SB_CHANGE_CONTACT_MAILINGADDRESS_LABELID = 16;
    public static final int SB_CHANGE_CONTACT_PERSONALDETAILS_LABELID = 27;
    public static final int RETAIL_CHANGE_CONTACT_PHONEANDEMAIL_LABELID = 4;
    public static final int PAYBILLS_PAYTO_LABELID = 170;
    /**
     * These four keys carry the same strings as the public loan keys in
     * GenericDetailsDialogFragment, so either set can be used to build or read the same arguments.
     */
    public static final String LOAN_PRODUCT_SELECTED_TAG = "loanProductSelected";
    public static final String ACCOUNT_SELECTED_TAG = "accountSelected";
    public static final String LOAN_CALCULATION_VALUES_TAG = "loanCalculationValues";
    public static final String LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG = "loanCalculationFrequencyDescription";

    private GenericDetailsConstants() {
    }
}
