/*
 * Every public accessor is static and funnels through getValue and setValue, which fetch the
 * database from SessionInformation on each call and read or write one key row, so nothing is
 * cached and each stored getter runs a query. Booleans are written as the text true or false,
 * enums by name, integers as decimal text, and lists or objects as Gson JSON decoded with an
 * explicit Type. Writing null deletes the row, which is why absent and null read the same.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Settings kept on the device across sessions, one row per key in the encrypted "config" table.
 * Objects are stored as JSON text; a missing row reads as null, false or an empty default.
 */
public class ConfigData {

    /**
     * Name of the single key/value table; every accessor reads and writes only here.
     */
    private static final String TABLE = "config";

    /**
     * Each constant is the stored key of one setting; changing a string makes values saved under
     * the old key unreachable, since lookups match the key exactly.
     */
    private static final String DEVICE_ID = "deviceId";
    private static final String OMNICHANNEL_CODE = "omnichannelCode";
    private static final String CONFIG_USERNAME = "configUsername";
    private static final String FORCED_TIMEZONE_ID = "forcedTimezoneId";
    private static final String PRODUCTS_WIDGETS_ENABLED = "productsWidgetsEnabled";
    private static final String FAVOURITES_WIDGETS_ENABLED = "favouritesWidgetsEnabled";
    private static final String WATCH_ENABLED = "watchEnabled";
    private static final String LOGIN_ACCOUNTS = "loginAccounts";
    private static final String DEVICE_AUTH_ACCESS_CODE_REGISTERED = "deviceAuthenticationAccessCodeRegistered";
    private static final String OAUTH_CLIENT_ID = "oAuthClientId";
    private static final String OAUTH_CLIENT_SECRET = "oAuthClientSecret";
    private static final String OAUTH_SCOPE_LIST = "oAuthScopeList";
    private static final String OAUTH_CLIENT_REDIRECT_URI = "oauthClientRedirectUri";
    private static final String OAUTH_CLIENT_POST_LOGOUT_URI = "oauthClientPostLogoutUri";
    private static final String OAUTH_RESPONSE_TYPE = "oauthResponseType";
    private static final String OAUTH_BIOMETRIC_REFRESH_TOKEN = "oAuthBiometricRefreshToken";
    private static final String CURRENCY_PATTERNS = "currencyPatterns";
    private static final String NUMBER_PATTERNS = "numberPatterns";
    private static final String DATE_PATTERNS = "datePatterns";
    private static final String PROJECT_ENDPOINT = "projectEndpoint";
    private static final String PROJECT_IDS_ENDPOINT = "projectIDSEndpoint";
    private static final String ENCRYPT_BODY_ENABLED = "encryptBodyEnabled";
    private static final String ENCRYPT_LOGS_CONTENT_ENABLED = "encryptLogsContentEnabled";
    private static final String HAS_BEARER_HEADER_TOKEN = "hasBearerHeaderToken";
    private static final String ACCESS_CODE_TYPE_SMS = "accessCodeTypeSms";
    private static final String ACCESS_CODE_TYPE_MATRIZ = "accessCodeTypeMatriz";
    private static final String WIDGETS_FILTERED_PRODUCTS = "widgetsFilteredProducts";
    private static final String WIDGETS_FILTERED_FAVOURITES = "widgetsFilteredFavourites";
    private static final String RELEASE_NOTES_APP_VERSION = "releaseNotesAppVersion";
    private static final String COOKIES_LIST = "cookiesList";
    private static final String BIOMETRIC_IS_LOCKED = "biometricIsLocked";
    private static final String OFFLINE_MODE = "offlineMode";
    private static final String CALL_ALL_TRANSACTION_CONFIG = "callAllTransactionConfigServiceAfterLogin";
    private static final String SYNC_PUSH_TOKEN = "syncPushToken";
    private static final String RECEIVE_REFRESH_ACCOUNTS = "receiveRefreshAccountsNotification";
    private static final String CUSTOMER_DATA_ID = "customerDataId";
    private static final String TENANT_HEADER_VALUE = "tenantHeaderValue";
    private static final String PINNING_MODE = "pinningMode";
    private static final String MIN_CHARS_TO_MASK = "minCharsToMask";
    private static final String LOCALE_CHANGED_BY_GLOBALIZATION = "localeChangedByGlobalization";
    private static final String IS_HUAWEI_PHONE_DEVICE_TYPE = "isHuaweiPhoneDeviceType";
    private static final String INTERACTION_ID = "interactionId";
    private static final String EXTERNAL_PROVIDER_ID = "externalProviderId";
    private static final String CUSTOMER_BACKGROUND_PATH = "customerBackgroundPath";
    private static final String ACCOUNT_TOKEN = "accountToken";
    private static final String CURRENCIES_DECIMAL_PLACES = "currenciesDecimalPlaces";

    /**
     * Reads the value stored under the key, or null when there is none.
     */
    private static String getValue(String key) {
        // Fetched on each call rather than kept in a field, so every read uses whatever database
        // the session holds at that moment.
        SQLiteDatabase database = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafely();
        // Selects only the value column; the key is bound as an argument rather than joined into
        // the selection text.
        Cursor cursor = database.query(TABLE, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        try {
            // Only the first matching row is read; no row gives null, which the typed getters turn
            // into false, null or a default.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closing in finally releases the cursor even when getString throws.
            cursor.close();
        }
    }

    /**
     * Stores the value under the key, replacing the previous one; a null value removes the row.
     */
    private static void setValue(String key, String value) {
        SQLiteDatabase database = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafely();
        // null means remove, so setX(null) and never having set X read back the same way.
        if (value == null) {
            database.delete(TABLE, "key = ?", new String[]{key});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // CONFLICT_REPLACE removes any row that would break a uniqueness constraint before
        // inserting, so with key unique a second write for the same key replaces the first.
        database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case; a missing row
     * (null) or any other text gives false.
     */
    private static boolean getBoolean(String key) {
        return Boolean.parseBoolean(getValue(key));
    }

    private static void setBoolean(String key, boolean value) {
        // Always writes true or false, so it never deletes the row; a boolean setting once set
        // stays present.
        setValue(key, String.valueOf(value));
    }

    /**
     * The generic result is taken unchecked from the caller's target type; the Type must describe
     * the stored JSON, e.g. a TypeToken for lists so Gson builds the element class rather than
     * generic maps.
     */
    private static <T> T getObject(String key, Type type) {
        String json = getValue(key);
        return json == null ? null : JSONUtils.gsonConstructor().<T>fromJson(json, type);
    }

    private static void setObject(String key, Object object) {
        // A null object deletes the row instead of storing JSON null; an empty list is stored as
        // [] and reads back as an empty list.
        setValue(key, object == null ? null : JSONUtils.gsonConstructor().toJson(object));
    }

    /**
     * Returns null until setDeviceId has written a value; nothing here generates an id.
     */
    public static String getDeviceId() {
        return getValue(DEVICE_ID);
    }

    public static void setDeviceId(String deviceId) {
        setValue(DEVICE_ID, deviceId);
    }

    public static String getOmnichannelCode() {
        return getValue(OMNICHANNEL_CODE);
    }

    public static void setOmnichannelCode(String omnichannelCode) {
        setValue(OMNICHANNEL_CODE, omnichannelCode);
    }

    public static String getConfigUsername() {
        return getValue(CONFIG_USERNAME);
    }

    public static void setConfigUsername(String username) {
        setValue(CONFIG_USERNAME, username);
    }

    public static String getForcedTimezoneId() {
        return getValue(FORCED_TIMEZONE_ID);
    }

    public static void setForcedTimezoneId(String forcedTimezoneId) {
        setValue(FORCED_TIMEZONE_ID, forcedTimezoneId);
    }

    /**
     * The language of the session's language region.
     */
    public static String getLanguage() {
        // Not read from the config table, so no setter in this class changes it.
        return SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage();
    }

    public static boolean isProductsWidgetsEnabled() {
        return getBoolean(PRODUCTS_WIDGETS_ENABLED);
    }

    public static void setProductsWidgetsEnabled(boolean enabled) {
        setBoolean(PRODUCTS_WIDGETS_ENABLED, enabled);
    }

    public static boolean isFavouritesWidgetsEnabled() {
        return getBoolean(FAVOURITES_WIDGETS_ENABLED);
    }

    public static void setFavouritesWidgetsEnabled(boolean enabled) {
        setBoolean(FAVOURITES_WIDGETS_ENABLED, enabled);
    }

    public static boolean isWatchEnabled() {
        // Never written reads false, the same as an explicit setWatchEnabled(false).
        return getBoolean(WATCH_ENABLED);
    }

    public static void setWatchEnabled(boolean enabled) {
        setBoolean(WATCH_ENABLED, enabled);
    }

    public static LoginAccounts getLoginAccounts() {
        // Returns null when nothing is stored, unlike the pattern getters, which fall back to a
        // singleton.
        return getObject(LOGIN_ACCOUNTS, LoginAccounts.class);
    }

    public static void setLoginAccounts(LoginAccounts loginAccounts) {
        // Replaces the whole stored accounts object; passing null removes it so getLoginAccounts
        // returns null.
        setObject(LOGIN_ACCOUNTS, loginAccounts);
    }

    /**
     * Adds the account to the stored login accounts, creating the list when there is none.
     */
    public static void addLoginAccount(LoginAccount loginAccount) {
        // Read-modify-write of the whole stored JSON: the object is decoded, extended in memory
        // and written back in full.
        LoginAccounts loginAccounts = getLoginAccounts();
        // Nothing stored yet: start an empty account list with null for the second constructor
        // value.
        if (loginAccounts == null) {
            loginAccounts = new LoginAccounts(new ArrayList<>(), null);
        } else if (loginAccounts.getAccounts() == null) {
            loginAccounts.setAccounts(new ArrayList<>());
        }
        // No duplicate check: adding the same account twice stores two entries.
        loginAccounts.getAccounts().add(loginAccount);
        // Writing back is required; the decoded object is a new instance from Gson, so the add
        // alone changes nothing stored.
        setLoginAccounts(loginAccounts);
    }

    public static boolean isDeviceAuthenticationAccessCodeRegistered() {
        return getBoolean(DEVICE_AUTH_ACCESS_CODE_REGISTERED);
    }

    public static void setDeviceAuthenticationAccessCodeRegistered(boolean registered) {
        setBoolean(DEVICE_AUTH_ACCESS_CODE_REGISTERED, registered);
    }

    public static String getOAuthClientId() {
        return getValue(OAUTH_CLIENT_ID);
    }

    public static void setOAuthClientId(String oAuthClientId) {
        setValue(OAUTH_CLIENT_ID, oAuthClientId);
    }

    public static String getOAuthClientSecret() {
        return getValue(OAUTH_CLIENT_SECRET);
    }

    public static void setOAuthClientSecret(String oAuthClientSecret) {
        setValue(OAUTH_CLIENT_SECRET, oAuthClientSecret);
    }

    public static List<String> getOAuthScopeList() {
        // The TypeToken subclass keeps ArrayList<String> at run time for Gson; with nothing stored
        // this returns null, not an empty list.
        return getObject(OAUTH_SCOPE_LIST, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void setOAuthScopeList(List<String> oAuthScopeList) {
        // Keeps empty apart from absent: an empty list reads back empty, while null removes the
        // row and reads back null.
        setObject(OAUTH_SCOPE_LIST, oAuthScopeList);
    }

    public static String getOauthClientRedirectUri() {
        return getValue(OAUTH_CLIENT_REDIRECT_URI);
    }

    public static void setOauthClientRedirectUri(String uri) {
        setValue(OAUTH_CLIENT_REDIRECT_URI, uri);
    }

    public static String getOauthClientPostLogoutUri() {
        return getValue(OAUTH_CLIENT_POST_LOGOUT_URI);
    }

    public static void setOauthClientPostLogoutUri(String uri) {
        setValue(OAUTH_CLIENT_POST_LOGOUT_URI, uri);
    }

    public static String getOauthResponseType() {
        return getValue(OAUTH_RESPONSE_TYPE);
    }

    public static void setOauthResponseType(String responseType) {
        setValue(OAUTH_RESPONSE_TYPE, responseType);
    }

    public static String getOAuthBiometricRefreshToken() {
        return getValue(OAUTH_BIOMETRIC_REFRESH_TOKEN);
    }

    public static void setOAuthBiometricRefreshToken(String refreshToken) {
        setValue(OAUTH_BIOMETRIC_REFRESH_TOKEN, refreshToken);
    }

    /**
     * Without a stored value, the process-wide CurrencyPatterns instance.
     */
    public static CurrencyPatterns getCurrencyPatterns() {
        CurrencyPatterns currencyPatterns = getObject(CURRENCY_PATTERNS, CurrencyPatterns.class);
        // A value decoded from JSON is a new object, so changing it is saved only by calling
        // setCurrencyPatterns; the singleton fallback is returned itself, not a copy.
        return currencyPatterns != null ? currencyPatterns : CurrencyPatterns.getSingleton();
    }

    public static void setCurrencyPatterns(CurrencyPatterns currencyPatterns) {
        setObject(CURRENCY_PATTERNS, currencyPatterns);
    }

    public static NumberPatterns getNumberPatterns() {
        NumberPatterns numberPatterns = getObject(NUMBER_PATTERNS, NumberPatterns.class);
        // Same fallback as currency patterns: nothing stored gives NumberPatterns.getSingleton().
        return numberPatterns != null ? numberPatterns : NumberPatterns.getSingleton();
    }

    public static void setNumberPatterns(NumberPatterns numberPatterns) {
        setObject(NUMBER_PATTERNS, numberPatterns);
    }

    public static DateAndTimePatterns getDatePatterns() {
        DateAndTimePatterns dateAndTimePatterns = getObject(DATE_PATTERNS, DateAndTimePatterns.class);
        // A stored date pattern object wins over the singleton even if some of its fields decoded
        // as null.
        return dateAndTimePatterns != null ? dateAndTimePatterns : DateAndTimePatterns.getSingleton();
    }

    public static void setDatePatterns(DateAndTimePatterns dateAndTimePatterns) {
        setObject(DATE_PATTERNS, dateAndTimePatterns);
    }

    public static String getProjectEndPoint() {
        return getValue(PROJECT_ENDPOINT);
    }

    public static void setProjectEndpoint(String endpoint) {
        setValue(PROJECT_ENDPOINT, endpoint);
    }

    public static String getProjectIDSEndPoint() {
        return getValue(PROJECT_IDS_ENDPOINT);
    }

    public static void setProjectIDSEndpoint(String endpoint) {
        setValue(PROJECT_IDS_ENDPOINT, endpoint);
    }

    public static boolean isEncryptBodyEnabled() {
        // Absent reads false, so this flag stays off until true is written.
        return getBoolean(ENCRYPT_BODY_ENABLED);
    }

    public static void setEncryptBodyEnabled(boolean enabled) {
        setBoolean(ENCRYPT_BODY_ENABLED, enabled);
    }

    public static boolean isEncryptLogsContentEnabled() {
        return getBoolean(ENCRYPT_LOGS_CONTENT_ENABLED);
    }

    public static void setEncryptLogsContentEnabled(boolean enabled) {
        setBoolean(ENCRYPT_LOGS_CONTENT_ENABLED, enabled);
    }

    public static boolean hasBearerHeaderToken() {
        return getBoolean(HAS_BEARER_HEADER_TOKEN);
    }

    public static void setHasBearerHeaderToken(boolean hasBearerHeaderToken) {
        setBoolean(HAS_BEARER_HEADER_TOKEN, hasBearerHeaderToken);
    }

    /**
     * Reads a boolean although the setter takes a String: only text equal to true ignoring case
     * reads true, so storing yes or 1 reads false.
     */
    public static boolean getAccessCodeTypeSms() {
        return getBoolean(ACCESS_CODE_TYPE_SMS);
    }

    public static void setAccessCodeTypeSms(String hasSmsCode) {
        // The string is stored verbatim; null removes the row, which reads back false.
        setValue(ACCESS_CODE_TYPE_SMS, hasSmsCode);
    }

    public static boolean getAccessCodeTypeMatriz() {
        return getBoolean(ACCESS_CODE_TYPE_MATRIZ);
    }

    public static void setAccessCodeTypeMatriz(String hasMatrizCode) {
        // Same string-in, boolean-out pairing as the SMS access code type.
        setValue(ACCESS_CODE_TYPE_MATRIZ, hasMatrizCode);
    }

    public static ArrayList<PreLoginWidgets> getWidgetsFilteredProducts() {
        ArrayList<PreLoginWidgets> widgets = getObject(WIDGETS_FILTERED_PRODUCTS, new TypeToken<ArrayList<PreLoginWidgets>>() {
        }.getType());
        // A missing row gives a new empty list each call; adding to it is not saved unless the
        // list is passed to setWidgetsFilteredProducts.
        return widgets != null ? widgets : new ArrayList<>();
    }

    public static void setWidgetsFilteredProducts(ArrayList<PreLoginWidgets> widgets) {
        // Overwrites the whole list; there is no per-item update, so callers save the complete
        // filtered list each time.
        setObject(WIDGETS_FILTERED_PRODUCTS, widgets);
    }

    public static ArrayList<Favourite> getWidgetsFilteredFavourites() {
        ArrayList<Favourite> favourites = getObject(WIDGETS_FILTERED_FAVOURITES, new TypeToken<ArrayList<Favourite>>() {
        }.getType());
        // Same empty-list default as the filtered products getter.
        return favourites != null ? favourites : new ArrayList<>();
    }

    public static void setWidgetsFilteredFavourites(ArrayList<Favourite> favourites) {
        setObject(WIDGETS_FILTERED_FAVOURITES, favourites);
    }

    public static String getReleaseNotesAppVersion() {
        return getValue(RELEASE_NOTES_APP_VERSION);
    }

    public static void setReleaseNotesAppVersion(String version) {
        setValue(RELEASE_NOTES_APP_VERSION, version);
    }

    /**
     * The cookies as the JSON text NetworkService wrote.
     */
    public static String getCookiesList() {
        return getValue(COOKIES_LIST);
    }

    public static void setCookiesList(String cookiesList) {
        setValue(COOKIES_LIST, cookiesList);
    }

    public static boolean getBiometricIsLocked() {
        return getBoolean(BIOMETRIC_IS_LOCKED);
    }

    public static void setBiometricIsLocked(boolean locked) {
        setBoolean(BIOMETRIC_IS_LOCKED, locked);
    }

    public static boolean getOfflineMode() {
        return getBoolean(OFFLINE_MODE);
    }

    public static void setOfflineMode(boolean offlineMode) {
        setBoolean(OFFLINE_MODE, offlineMode);
    }

    public static boolean getCallAllTransactionConfigServiceAfterLogin() {
        return getBoolean(CALL_ALL_TRANSACTION_CONFIG);
    }

    public static void setCallAllTransactionConfigServiceAfterLogin(boolean call) {
        setBoolean(CALL_ALL_TRANSACTION_CONFIG, call);
    }

    public static String getSyncPushToken() {
        return getValue(SYNC_PUSH_TOKEN);
    }

    public static void setSyncPushToken(String token) {
        setValue(SYNC_PUSH_TOKEN, token);
    }

    public static boolean getReceiveRefreshAccountsNotification() {
        return getBoolean(RECEIVE_REFRESH_ACCOUNTS);
    }

    public static void setReceiveRefreshAccountsNotification(boolean receive) {
        setBoolean(RECEIVE_REFRESH_ACCOUNTS, receive);
    }

    public static String getCustomerDataId() {
        return getValue(CUSTOMER_DATA_ID);
    }

    public static void setCustomerDataId(String customerDataId) {
        setValue(CUSTOMER_DATA_ID, customerDataId);
    }

    public static String getTenantHeaderValue() {
        return getValue(TENANT_HEADER_VALUE);
    }

    public static void setTenantHeaderValue(String tenantHeaderValue) {
        setValue(TENANT_HEADER_VALUE, tenantHeaderValue);
    }

    /**
     * Without a stored mode, None.
     */
    public static CoreConfigurationObject.PinningMode getPinningMode() {
        String pinningMode = getValue(PINNING_MODE);
        // valueOf throws IllegalArgumentException when the stored text names no PinningMode
        // constant; setPinningMode writes name(), so values it stored always round-trip.
        return pinningMode == null ? CoreConfigurationObject.PinningMode.None : CoreConfigurationObject.PinningMode.valueOf(pinningMode);
    }

    public static void setPinningMode(CoreConfigurationObject.PinningMode pinningMode) {
        // null deletes the row, so the getter then returns None.
        setValue(PINNING_MODE, pinningMode == null ? null : pinningMode.name());
    }

    public static void setMinCharsToMask(Integer minCharsToMask) {
        // Stored as decimal text, e.g. 4 becomes the string 4; null removes the row.
        setValue(MIN_CHARS_TO_MASK, minCharsToMask == null ? null : String.valueOf(minCharsToMask));
    }

    public static boolean isLocaleChangedByGlobalization() {
        return getBoolean(LOCALE_CHANGED_BY_GLOBALIZATION);
    }

    public static void setLocaleChangedByGlobalization(boolean changed) {
        setBoolean(LOCALE_CHANGED_BY_GLOBALIZATION, changed);
    }

    public static void setIsHuaweiPhoneDeviceType(boolean isHuaweiPhoneDeviceType) {
        setBoolean(IS_HUAWEI_PHONE_DEVICE_TYPE, isHuaweiPhoneDeviceType);
    }

    public static String getInteractionId() {
        return getValue(INTERACTION_ID);
    }

    public static void setInteractionId(String interactionId) {
        setValue(INTERACTION_ID, interactionId);
    }

    public static void setExternalProviderId(String externalProviderId) {
        setValue(EXTERNAL_PROVIDER_ID, externalProviderId);
    }

    public static String getCustomerBackgroundPath() {
        return getValue(CUSTOMER_BACKGROUND_PATH);
    }

    public static void setCustomerBackgroundPath(String path) {
        setValue(CUSTOMER_BACKGROUND_PATH, path);
    }

    public static void setAccountToken(String accountToken) {
        setValue(ACCOUNT_TOKEN, accountToken);
    }

    /**
     * The JSON list of currencies with their decimal places.
     */
    public static String getCurrenciesDecimalPlaces() {
        return getValue(CURRENCIES_DECIMAL_PLACES);
    }
}
