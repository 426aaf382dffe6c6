/*
 * Holds app-wide constants read elsewhere: redirect strings, app name and currency, timeouts,
 * feature and security flags, supported language regions, the credential type and a table of
 * service path substitutions. Primitive and string values are fixed at class load. The locale
 * definitions, the locale list and the endpoint map are mutable objects shared by any code that
 * reads them.
 */
package ca.com.melvono.celero.configs;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.ArrayList;
import java.util.HashMap;

public class MainConfigs {

    public static final String CLIENT_REDIRECT_URI = "bgr:/idsCallback";
    public static final String CLIENT_REDIRECT_URI_ERROR = "bgr:/idsCallback?error=access_denied";
    public static final String CLIENT_POST_LOGOUT_REDIRECT_URI = "bgr:/idsHome";

    public static final String APP_NAME = "XPress";
    public static final String APP_CURRENCY = "EUR";

    /**
     * The value is in milliseconds: 15 × 60 × 1000 = 900000.
     */
    public static final int SESSION_TIMEOUT = 900000; // 15 min


    public static final int RECYCLER_VIEW_MORE_TRIGGER = 10;

    public static final int DATE_DEFAULT_MINUS_MONTHS = 6; // {months} months before current month
    public static final int DATE_ONE_YEAR_MINUS_MONTHS = 12; // {months} months before current month

    public static final int NUMBER_OF_DECIMAL_PLACES_EXCHANGE_RATES = 4;

    public static final int NBR_OF_THREADS_TO_PROCESS_REQUESTS = 8;

    public static final int TIMEOUT_CONNECTION = 200000;  // 200 seconds timeout for connection
    public static final int TIMEOUT_READ = 200000;  // 200 seconds timeout for response

    public final static int KEY_GEN_USER_AUTHENTICATION_VALIDITY_DURATION_SECONDS = 30; //30 seconds

    public static final boolean ENCRYPT_BODY = false;
    public static final boolean ENCRYPT_CACHE = false;
    public static final boolean IS_FINGERPRINT_ENABLED = true;
    public static final boolean IS_VOICE_RECOGNITION_ENABLED = true;
    public static final boolean IS_VOICE_ENABLED = true;
    public static final boolean IS_FACIAL_RECOGNITION_ENABLED = true;
    public static final boolean SHOULD_RECORD_COMMS_FOR_OFFLINE_USE = false;
    public static final boolean SHOULD_CHECK_DEBUGGABLE = false;
    public static final boolean SHOULD_CHECK_APP_SIGNATURE = false;
    public static final boolean SHOULD_CHECK_PACKAGE_INSTALLER = false;
    public static final boolean SHOULD_BLOCK_SCREENSHOTS = false; //screenshot check

    /**
     * These come before APP_LOCALES because static fields initialize in textual order, so moving
     * them below it would add nulls to the list. They are not final, and reassigning one later
     * does not change the list, which keeps the original objects.
     */
    public static LanguageRegionDefinition englishLRD = new LanguageRegionDefinition("English", "en", "CA");
    public static LanguageRegionDefinition frenchLRD = new LanguageRegionDefinition("French", "fr", "CA");

    /**
     * Double-brace initialization creates an anonymous ArrayList subclass whose instance
     * initializer adds English first, then French.
     */
    public static final ArrayList<LanguageRegionDefinition> APP_LOCALES = new ArrayList<LanguageRegionDefinition>() {
        {
            add(englishLRD);
            add(frenchLRD);
        }
    };


    public static final CredentialType AUTH_CREDENTIAL_TYPE = CredentialType.PASSWORD;

    /**
     * The static block below fills this at class load with nine pairs, each key a service path and
     * each value the path paired with it. A lookup for any other path returns null from
     * HashMap.get. The map is public and mutable, so entries can change after load.
     */
    public static final HashMap<String, String> SERVICE_CUSTOM_ENDPOINTS = new HashMap<>();

    static {
        SERVICE_CUSTOM_ENDPOINTS.put("private/customer/accountPersonalization", "private/custom/accounts/personalization");
        SERVICE_CUSTOM_ENDPOINTS.put("private/currentAccount/currentAccounts", "private/custom/accounts/getAllAccounts");
        SERVICE_CUSTOM_ENDPOINTS.put("private/documents/generateOperationPDF", "private/custom/documents/generateOperationPDF");
        SERVICE_CUSTOM_ENDPOINTS.put("private/operations/operationDetail", "private/operations/customoperationdetail");
        SERVICE_CUSTOM_ENDPOINTS.put("private/operations/operationStatusIn", "private/operations/customoperationstatusin");
        SERVICE_CUSTOM_ENDPOINTS.put("private/operations/cancelOperation", "private/custom/pendingoperations/CancelOperation");
        SERVICE_CUSTOM_ENDPOINTS.put("private/operations/lastOperations", "private/operations/customLastOperations");
        SERVICE_CUSTOM_ENDPOINTS.put("private/operations/operationsFilter", "private/operations/customOperationsFilter");
        SERVICE_CUSTOM_ENDPOINTS.put("private/operations/getOperationAuthorizeDetail", "private/operations/customGetOperationAuthorizeDetail");

    }
}
