/*
 * Holds the constants shared by the watch messaging code. Short string codes name each request or
 * status reply, two codes name responses, and integer codes tag product types.
 * PhoneReceiverService compares an incoming message's request_id against these strings and sends
 * them back as replies, so changing a value changes what goes over the connection.
 */
package ca.com.melvono.celero.wearModule;

public class CommunicationModule {

    // Requests
    public static final String REQUEST_PHONE_LOGIN = "fhuwoeif";
    /**
     * Request codes are matched by exact string equality in a switch, so every value must be
     * unique within this set.
     */
    public static final String REQUEST_LOGGED_IN = "asjwmgbo";
    public static final String REQUEST_FAILED = "hjeucnho";
    /**
     * The four user-status codes are sent back as replies when the phone cannot serve a request:
     * status unknown, no stored user, watch feature off, or no active session.
     */
    public final static String REQUEST_USER_STATUS_UNKNOWN = "hrgjçgsr";
    public final static String REQUEST_USER_STATUS_NO_USER = "rwvwbkoo";
    public final static String REQUEST_USER_STATUS_WATCH_NOT_ACTIVE = "pooeubdd";
    public final static String REQUEST_USER_STATUS_NOT_LOGGED_IN = "mntjgwws";
    public static final String REQUEST_MESSAGES_DATA = "vsddeagr";
    public static final String REQUEST_BRANCHES_DATA = "gdbtdfvc";
    public static final String REQUEST_CONTACTS = "guursvjk";
    public static final String REQUEST_CURRENT_PRODUCTS = "hgsesdkp";
    public static final String REQUEST_OPERATIONS_HISTORY_DATA = "dasgsggz";
    public static final String REQUEST_CARDS_DATA = "dfsggsfg";
    public static final String REQUEST_OVERALLPOSITION_DATA = "adnioasg";
    public static final String REQUEST_BILL_PAYMENT_FAVS_DATA = "fefsefsd";
    public static final String REQUEST_PAY_SOMEONE_FAVS_DATA = "gucyyhgf";
    public static final String REQUEST_CURRENT_ACCOUNTS_DATA = "dadasdfr";
    /**
     * Answered with the app's configured language as the payload, and it also triggers the
     * connection toast on the phone.
     */
    public static final String REQUEST_SEEK_MASTER_NODE = "fsefgrsd";
    public static final String REQUEST_OPERATIONS_DETAIL_DATA = "pliytnvd";
    public static final String REQUEST_CARDS_DATA_TRANSACTIONS = "saffsadf";
    public static final String REQUEST_BILL_PAYMENT_TOKEN_POSITIONS= "jiuthgds";
    public static final String REQUEST_BILL_PAYMENT_CONFIRM_TOKEN = "fjirutyf";
    public static final String REQUEST_VALIDATION_TYPE = "jfuiroti";
    public static final String REQUEST_OPERATION_EXECUTION = "yorjencs";
    /**
     * The request payload must carry an account_number inside request_data, and the reply covers
     * roughly the last six months of transactions.
     */
    public static final String REQUEST_CURRENT_ACCOUNT_TRANSACTIONS = "ghfghfhf";


    // Response
    public static final String RESPONSE_VALIDATION_TYPE = "difjturw";
    public static final String RESPONSE_OPERATION_EXECUTION = "ieutnbjc";


    // Product types
    public static final int DEBIT_CARD = 1645;
    public static final int CREDIT_CARD = 2534;
    public static final int CHECKING_ACCOUNT = 3523;
    public static final int SAVING_ACCOUNT = 4575;


}
