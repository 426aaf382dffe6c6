/*
 * Holds string constants for the watch module, each equal to its own name, so a received text can
 * be compared directly with a constant. Some constants name requests for screens of data.
 * REQUEST_FAILED marks a failed request. The REQUEST_USER_STATUS_* group gives the possible user
 * and watch states.
 */
package ca.com.melvono.celero.tizenWatchModule;

public class SamsungRequestMapping {

    public static final String REQUEST_LOGGED_IN = "REQUEST_LOGGED_IN";
    public static final String REQUEST_LOGOUT = "REQUEST_LOGOUT";
    public static final String REQUEST_OVERALL_POSITION = "REQUEST_OVERALL_POSITION";
    public static final String REQUEST_ACCOUNTS_LIST = "REQUEST_ACCOUNTS_LIST";
    public static final String REQUEST_ACCOUNT_TRANSACTION = "REQUEST_ACCOUNT_TRANSACTION";
    public static final String REQUEST_CARD_TRANSACTION = "REQUEST_CARD_TRANSACTION";
    public static final String REQUEST_OPERATION_DETAIL = "REQUEST_OPERATION_DETAIL";
    public static final String REQUEST_LAST_OPERATIONS = "REQUEST_LAST_OPERATIONS";
    public static final String REQUEST_NEAR_ME = "REQUEST_NEAR_ME";
    public static final String REQUEST_CONTACTS = "REQUEST_CONTACTS";
    public static final String REQUEST_CARDS = "REQUEST_CARDS";
    public static final String REQUEST_PRODUCTS = "REQUEST_PRODUCTS";
    /**
     * Unlike the request names above it, this value reports that a request failed rather than
     * asking for data.
     */
    public static final String REQUEST_FAILED = "REQUEST_FAILED";
    /**
     * The user-status values that follow describe the login or watch state; a sender picks one of
     * them and a receiver can compare against it with equals.
     */
    public static final String REQUEST_USER_STATUS_LOGGED_IN = "REQUEST_USER_STATUS_LOGGED_IN";
    public static final String REQUEST_USER_STATUS_NO_USER = "REQUEST_USER_STATUS_NO_USER";
    public static final String REQUEST_USER_STATUS_NOT_LOGGED_IN = "REQUEST_USER_STATUS_NOT_LOGGED_IN";
    public static final String REQUEST_USER_STATUS_WATCH_NOT_ACTIVE = "REQUEST_USER_STATUS_WATCH_NOT_ACTIVE";
    public static final String REQUEST_USER_STATUS_HAS_USER = "REQUEST_USER_STATUS_HAS_USER";
    public static final String REQUEST_USER_STATUS_UNKNOWN = "REQUEST_USER_STATUS_UNKNOWN";

}
