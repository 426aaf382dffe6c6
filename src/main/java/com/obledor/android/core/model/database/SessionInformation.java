/*
 * Keeps one shared, mutable SessionInformation per process, reached through getSingleton. Start-up
 * code writes the configuration into it, login code writes the user's results, and screens read
 * both back. Beyond plain fields, it opens the encrypted database lazily, picks the active user
 * profile by the customer data id that ConfigData keeps, and tracks which surveys were requested.
 * Java serialization through a Bundle saves everything except the transient fields; loadFromBundle
 * swaps in the restored copy after moving those transient fields over from the live one. None of
 * the instance methods lock, so writers on several threads need their own ordering.
 */
package com.obledor.android.core.model.database;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.network.api.EncryptedDatabaseHelper;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.objects.SurveyRequestedInfo;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.generic.TransactionPermissions;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingSubscriptionData;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.objects.userEngagementHub.UEHConfiguration;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

/**
 * In-memory state of the running app and of the logged-in user: the configuration copied from
 * CoreConfigurationObject, the login results and the flags the screens share. Persistent values
 * live in ConfigData; this object lasts as long as the process, and writeToBundle/loadFromBundle
 * carry it across an activity recreation.
 */
public class SessionInformation implements Serializable {

    /**
     * Identifies the class layout in the serialized stream; a saved state written with a different
     * value, or with incompatible field types, fails to deserialize.
     */
    private static final long serialVersionUID = 6094468416862403377L;
    /**
     * Key shared by writeToBundle and loadFromBundle, so both must use the same one; any other
     * type of value saved under this key is ignored on load because of the instanceof check.
     */
    private static final String BUNDLE_KEY = "SessionInformation";

    /**
     * Replaced wholesale by loadFromBundle, so a reference a caller kept from an earlier
     * getSingleton call can point to an object that is no longer the live session.
     */
    private static SessionInformation singleton;

    // configuration
    private String appName;
    /**
     * Every field not marked transient, in this group and below, is written by writeToBundle. Each
     * held value, list elements included, must therefore be Serializable, or saving the state
     * fails.
     */
    private String projectEndpoint;
    private LanguageRegionDefinition defaultLanguageRegionDefinition;
    private LanguageRegionDefinition languageRegionDefinition;
    private ArrayList<LanguageRegionDefinition> appLocales;
    private int readTimeout;
    private int connectionTimeout;
    private Integer authCredentialType;
    private boolean recordCommsForOfflineUse;
    private boolean consumeOfflineData;
    private int maxLogsSendSimultaneous;
    private boolean userCertificatePinning;
    private ArrayList<String> avoidEncryptionUrls;
    private boolean bypassSelfSignedCA;
    private boolean shouldCheckFingerPrintChanges;
    private boolean shouldCheckDebuggable;
    private boolean shouldCheckEmulatorDetection;
    private boolean shouldCheckPackageInstaller;
    private boolean shouldCheckAppSignature;
    private boolean fingerprintEnabled;
    private boolean facialRecognitionEnabled;
    private boolean voiceRecognitionEnabled;
    private int keyGenUserAuthenticationValidityDurationSeconds;
    private boolean writeLogsToFile;
    private boolean sendLogsToMonitoring;
    private boolean oauthEnable;
    private String oauthIdentityBaseUrl;
    private String openBankRedirectCallbackUrl;
    private HashMap<String, String> customExtraHeaders;
    /**
     * Transient, so it is not written to the Bundle; a deserialized copy has null here until
     * loadFromBundle copies the live value over.
     */
    private transient Interceptor customInterceptor;
    /**
     * Transient like the interceptor; when a restored session has no live helper to take over, it
     * stays null until getDatabaseHelper creates a new one on first use.
     */
    private transient EncryptedDatabaseHelper databaseHelper;

    // user session
    private boolean isUserLogged;
    private String username;
    private String customerId;
    private String customerName;
    private Integer aliasType;
    private Boolean isCorporate;
    private boolean singleProfile;
    private boolean firstLogin;
    private boolean otherUserLogin;
    private boolean hasPassedDashboardOnce;
    private boolean userHasProducts;
    private boolean shouldDisplayCart;
    private Boolean multiStepLoginEnabled;
    private Boolean questionsLoginEnabled;
    private Boolean questionsPasswordRecoveryEnabled;
    private CredentialType defaultLoginCredentialType;
    private ResponseLogin.ResponseLoginResult loginResult;
    private ArrayList<UserProfile> userProfiles;
    /**
     * Cache for getUserProfileSelected, not the source of truth: the method rechecks it against
     * ConfigData on each call, and setUserProfiles clears it.
     */
    private UserProfile userProfileSelected;
    private ArrayList<MobileMenu> menus;
    private List<MobileMenu> menusFlatList;
    private ArrayList<Integer> configsIds;
    private ArrayList<TransactionPermissions> transactionPermissions;
    private ArrayList<TransactionConfigurationItem> transactionConfigurationItems;
    private SocialBankingSubscriptionData socialBankingData;
    private AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput;
    private LoyaltyCardCategory mainLoyaltyCardCategory;
    private UEHConfiguration uehConfiguration;
    /**
     * Starts empty so canRequestSurvey, saveRequestedSurvey and resetDashboardPopUpInfo can use it
     * without null checks.
     */
    private ArrayList<SurveyRequestedInfo> requestedSurveys = new ArrayList<>();
    /**
     * Boxed, so null means no count was set, as opposed to zero messages.
     */
    private Integer messagesCounter;
    private String productSubscriptionAccountOpeningId;
    private String productSubscriptionOnBoardingId;
    /**
     * Transient because a Bitmap is not Serializable; it survives loadFromBundle only by being
     * copied from the current singleton.
     */
    private transient Bitmap profilePicture;

    // how the app was opened
    private boolean openFromPushNotifications;
    private boolean openFromWidgets;
    /**
     * A new object starts with an empty string rather than null; a restored object takes whatever
     * value was saved instead of this initializer.
     */
    private String activityToOpenFromWidget = "";
    private Favourite favouriteFromWidgets;

    private SessionInformation() {
    }

    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both saw null from each creating an object.
     */
    public static SessionInformation getSingleton() {
        if (singleton == null) {
            synchronized (SessionInformation.class) {
                if (singleton == null) {
                    singleton = new SessionInformation();
                }
            }
        }
        return singleton;
    }

    /**
     * Saves the session in the activity's state; the database helper, the interceptor and the
     * picture are not saved.
     */
    public static void writeToBundle(Bundle outState) {
        // Saves the live singleton, creating an empty one if none exists yet; outState must not be
        // null.
        outState.putSerializable(BUNDLE_KEY, getSingleton());
    }

    /**
     * Restores a session saved by writeToBundle, keeping the database helper and the interceptor
     * of the running process.
     */
    public static void loadFromBundle(Bundle savedInstanceState) {
        // savedInstanceState must not be null. A missing key or a value of another type skips the
        // restore and leaves the live session as it is.
        Serializable saved = savedInstanceState.getSerializable(BUNDLE_KEY);
        if (saved instanceof SessionInformation) {
            SessionInformation restored = (SessionInformation) saved;
            // Read before the swap. When no session was built yet in this process, this is a new
            // empty object whose helper, interceptor and picture are null. The restored session
            // then gets nulls for them: getDatabaseHelper opens a fresh helper on demand, while
            // the interceptor stays null until it is set again.
            SessionInformation current = getSingleton();
            restored.databaseHelper = current.databaseHelper;
            restored.customInterceptor = current.customInterceptor;
            restored.profilePicture = current.profilePicture;
            // Deserialization does not run the field initializer, so a stream that carried no list
            // leaves this null, and the survey methods use the list without checking for null.
            if (restored.requestedSurveys == null) {
                restored.requestedSurveys = new ArrayList<>();
            }
            // Only this assignment makes the restored copy live; everything before it changes only
            // the copy.
            singleton = restored;
        }
    }

    /**
     * Opens the encrypted database; ConfigData, DataCacheData and CustomLogin read it through
     * getDatabaseHelper.
     */
    public void initDatabaseHelper() {
        // Does nothing when a helper already exists, so a second call keeps the one already open.
        if (databaseHelper == null) {
            databaseHelper = new EncryptedDatabaseHelper();
        }
    }

    public EncryptedDatabaseHelper getDatabaseHelper() {
        // Opens the helper lazily, so readers need not call initDatabaseHelper first; after a
        // restore in a new process, this is where the replacement helper is made.
        if (databaseHelper == null) {
            initDatabaseHelper();
        }
        return databaseHelper;
    }

    /**
     * The profile chosen at login: the one whose customer data id is the one ConfigData keeps;
     * with a single profile, that profile. Once found it is kept, since callers (the profile
     * switch) take it out of the list and put it back at the front.
     */
    public UserProfile getUserProfileSelected() {
        // Read on every call, so a new customer data id in ConfigData makes the next call pick a
        // different profile without any call on this class.
        String customerDataId = ConfigData.getCustomerDataId();
        // The kept profile is used only while its id still equals the stored one; when no id is
        // stored it is never used, even if set.
        if (userProfileSelected != null && customerDataId != null && customerDataId.equals(userProfileSelected.getCustomerDataId())) {
            return userProfileSelected;
        }
        // An unset or empty list gives null, whatever id is stored.
        if (userProfiles == null || userProfiles.isEmpty()) {
            return null;
        }
        // Example: profiles A with id "11" and B with id "22", and a stored id "22": the loop
        // reaches B, keeps it and returns it. If ConfigData later holds "11", the check above
        // fails and this loop returns and keeps A.
        for (UserProfile userProfile : userProfiles) {
            if (customerDataId != null && customerDataId.equals(userProfile.getCustomerDataId())) {
                userProfileSelected = userProfile;
                return userProfile;
            }
        }
        // No match: a list of exactly one profile returns that profile without keeping it, so the
        // search runs again on every call; two or more profiles give null.
        return userProfiles.size() == 1 ? userProfiles.get(0) : null;
    }

    /**
     * The language region in use; until one is chosen, the configured default.
     */
    public LanguageRegionDefinition getLanguageRegionDefinition() {
        // When both are unset, this returns null.
        return languageRegionDefinition != null ? languageRegionDefinition : defaultLanguageRegionDefinition;
    }

    /**
     * A survey may be requested when the engagement hub is enabled and this survey was not
     * requested yet in the session; without multiple surveys, only the first one may be.
     */
    public boolean canRequestSurvey(SurveyRequestedInfo surveyRequestedInfo) {
        // A null configuration or a null enabled flag counts as disabled, so nothing can be
        // requested until setUehConfiguration is called with an enabled configuration.
        if (uehConfiguration == null || !Boolean.TRUE.equals(uehConfiguration.getEnabled())) {
            return false;
        }
        // contains compares with SurveyRequestedInfo.equals, so which requests count as the same
        // survey depends on that method.
        if (requestedSurveys.contains(surveyRequestedInfo)) {
            return false;
        }
        // Example: with one survey already requested, a different survey passes only when
        // multipleSurveys is TRUE, and null or false blocks it. This method only checks;
        // saveRequestedSurvey must be called to record the request.
        return requestedSurveys.isEmpty() || Boolean.TRUE.equals(uehConfiguration.getMultipleSurveys());
    }

    public void saveRequestedSurvey(SurveyRequestedInfo surveyInfo) {
        // Skips a survey already in the list, using the same equals as canRequestSurvey, and
        // records it even when canRequestSurvey would have refused it.
        if (!requestedSurveys.contains(surveyInfo)) {
            requestedSurveys.add(surveyInfo);
        }
    }

    /**
     * Forgets the surveys shown on the dashboard, so the next session may show them again.
     */
    public void resetDashboardPopUpInfo() {
        // Empties the same list in place rather than replacing it.
        requestedSurveys.clear();
    }

    public String getActivityToOpenFromWidget() {
        return activityToOpenFromWidget;
    }

    public AliasAvailableCredentialsOutput getAliasAvailableCredentialsOutput() {
        return aliasAvailableCredentialsOutput;
    }

    public Integer getAliasType() {
        return aliasType;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    public ArrayList<String> getAvoidEncryptionUrls() {
        return avoidEncryptionUrls;
    }

    public ArrayList<Integer> getConfigsIds() {
        return configsIds;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public HashMap<String, String> getCustomExtraHeaders() {
        return customExtraHeaders;
    }

    public Interceptor getCustomInterceptor() {
        return customInterceptor;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public CredentialType getDefaultLoginCredentialType() {
        return defaultLoginCredentialType;
    }

    public Favourite getFavouriteFromWidgets() {
        return favouriteFromWidgets;
    }

    public ResponseLogin.ResponseLoginResult getLoginResult() {
        return loginResult;
    }

    public LoyaltyCardCategory getMainLoyaltyCardCategory() {
        return mainLoyaltyCardCategory;
    }

    public int getMaxLogsSendSimultaneous() {
        return maxLogsSendSimultaneous;
    }

    public ArrayList<MobileMenu> getMenus() {
        return menus;
    }

    public Integer getMessagesCounter() {
        return messagesCounter;
    }

    public Boolean getMultiStepLoginEnabled() {
        return multiStepLoginEnabled;
    }

    public String getOauthIdentityBaseUrl() {
        return oauthIdentityBaseUrl;
    }

    public String getOpenBankRedirectCallbackUrl() {
        return openBankRedirectCallbackUrl;
    }

    /**
     * A primitive boolean, so it reads false both when the app was not opened that way and when
     * the flag was never set.
     */
    public boolean getOpenFromPushNotifications() {
        return openFromPushNotifications;
    }

    public boolean getOpenFromWidgets() {
        return openFromWidgets;
    }

    public String getProductSubscriptionAccountOpeningId() {
        return productSubscriptionAccountOpeningId;
    }

    public String getProductSubscriptionOnBoardingId() {
        return productSubscriptionOnBoardingId;
    }

    /**
     * Null after a restore in a new process, since the picture is transient and only copied from
     * the live object.
     */
    public Bitmap getProfilePicture() {
        return profilePicture;
    }

    public String getProjectEndpoint() {
        return projectEndpoint;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public SocialBankingSubscriptionData getSocialBankingData() {
        return socialBankingData;
    }

    public ArrayList<TransactionConfigurationItem> getTransactionConfigurationItems() {
        return transactionConfigurationItems;
    }

    /**
     * Returns the stored list itself: removing or reordering entries through it changes what
     * getUserProfileSelected searches, but does not clear the profile that method keeps.
     */
    public ArrayList<UserProfile> getUserProfiles() {
        return userProfiles;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFacialRecognitionEnabled() {
        return facialRecognitionEnabled;
    }

    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public boolean isHasPassedDashboardOnce() {
        return hasPassedDashboardOnce;
    }

    public boolean isOauthEnable() {
        return oauthEnable;
    }

    public boolean isOtherUserLogin() {
        return otherUserLogin;
    }

    public boolean isSendLogsToMonitoring() {
        return sendLogsToMonitoring;
    }

    public boolean isShouldCheckAppSignature() {
        return shouldCheckAppSignature;
    }

    public boolean isShouldCheckDebuggable() {
        return shouldCheckDebuggable;
    }

    public boolean isShouldCheckEmulatorDetection() {
        return shouldCheckEmulatorDetection;
    }

    public boolean isShouldCheckPackageInstaller() {
        return shouldCheckPackageInstaller;
    }

    public boolean isSingleProfile() {
        return singleProfile;
    }

    public boolean isToBypassSelfSignedCA() {
        return bypassSelfSignedCA;
    }

    public boolean isUserHasProducts() {
        return userHasProducts;
    }

    public boolean isUserLogged() {
        return isUserLogged;
    }

    public boolean isVoiceRecognitionEnabled() {
        return voiceRecognitionEnabled;
    }

    public boolean isWriteLogsToFile() {
        return writeLogsToFile;
    }

    public void setActivityToOpenFromWidget(String activityToOpenFromWidget) {
        this.activityToOpenFromWidget = activityToOpenFromWidget;
    }

    public void setAliasAvailableCredentialsOutput(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {
        this.aliasAvailableCredentialsOutput = aliasAvailableCredentialsOutput;
    }

    public void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
    }

    public void setAppLocales(ArrayList<LanguageRegionDefinition> appLocales) {
        this.appLocales = appLocales;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    public void setAvoidEncryptionUrls(ArrayList<String> avoidEncryptionUrls) {
        this.avoidEncryptionUrls = avoidEncryptionUrls;
    }

    public void setBypassSelfSignedCA(boolean bypassSelfSignedCA) {
        this.bypassSelfSignedCA = bypassSelfSignedCA;
    }

    public void setConfigsIds(ArrayList<Integer> configsIds) {
        this.configsIds = configsIds;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setConsumeOfflineData(boolean consumeOfflineData) {
        this.consumeOfflineData = consumeOfflineData;
    }

    public void setCustomExtraHeaders(HashMap<String, String> customExtraHeaders) {
        this.customExtraHeaders = customExtraHeaders;
    }

    public void setCustomInterceptor(Interceptor customInterceptor) {
        this.customInterceptor = customInterceptor;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDefaultLanguageRegionDefinition(LanguageRegionDefinition defaultLanguageRegionDefinition) {
        this.defaultLanguageRegionDefinition = defaultLanguageRegionDefinition;
    }

    public void setDefaultLoginCredentialType(CredentialType defaultLoginCredentialType) {
        this.defaultLoginCredentialType = defaultLoginCredentialType;
    }

    public void setFacialRecognitionEnabled(boolean facialRecognitionEnabled) {
        this.facialRecognitionEnabled = facialRecognitionEnabled;
    }

    public void setFavouriteFromWidgets(Favourite favouriteFromWidgets) {
        this.favouriteFromWidgets = favouriteFromWidgets;
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        this.fingerprintEnabled = fingerprintEnabled;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setHasPassedDashboardOnce(boolean hasPassedDashboardOnce) {
        this.hasPassedDashboardOnce = hasPassedDashboardOnce;
    }

    public void setIsCorporate(Boolean isCorporate) {
        this.isCorporate = isCorporate;
    }

    public void setIsUserLogged(boolean isUserLogged) {
        this.isUserLogged = isUserLogged;
    }

    public int getKeyGenUserAuthenticationValidityDurationSeconds() {
        return keyGenUserAuthenticationValidityDurationSeconds;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setKeyGenUserAuthenticationValidityDurationSeconds(int keyGenUserAuthenticationValidityDurationSeconds) {
        this.keyGenUserAuthenticationValidityDurationSeconds = keyGenUserAuthenticationValidityDurationSeconds;
    }

    public void setLanguageRegionDefinition(LanguageRegionDefinition languageRegionDefinition) {
        this.languageRegionDefinition = languageRegionDefinition;
    }

    public void setLoginResult(ResponseLogin.ResponseLoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public void setMainLoyaltyCardCategory(LoyaltyCardCategory mainLoyaltyCardCategory) {
        this.mainLoyaltyCardCategory = mainLoyaltyCardCategory;
    }

    public void setMaxLogsSendSimultaneous(int maxLogsSendSimultaneous) {
        this.maxLogsSendSimultaneous = maxLogsSendSimultaneous;
    }

    public void setMenus(ArrayList<MobileMenu> menus) {
        this.menus = menus;
    }

    public void setMenusFlatList(List<MobileMenu> menusFlatList) {
        this.menusFlatList = menusFlatList;
    }

    public void setMessagesCounter(Integer messagesCounter) {
        this.messagesCounter = messagesCounter;
    }

    public void setMultiStepLoginEnabled(Boolean multiStepLoginEnabled) {
        this.multiStepLoginEnabled = multiStepLoginEnabled;
    }

    public void setOauthEnable(boolean oauthEnable) {
        this.oauthEnable = oauthEnable;
    }

    public void setOauthIdentityBaseUrl(String oauthIdentityBaseUrl) {
        this.oauthIdentityBaseUrl = oauthIdentityBaseUrl;
    }

    public void setOpenBankRedirectCallbackUrl(String openBankRedirectCallbackUrl) {
        this.openBankRedirectCallbackUrl = openBankRedirectCallbackUrl;
    }

    public void setOpenFromPushNotifications(boolean openFromPushNotifications) {
        this.openFromPushNotifications = openFromPushNotifications;
    }

    public void setOpenFromWidgets(boolean openFromWidgets) {
        this.openFromWidgets = openFromWidgets;
    }

    public void setOtherUserLogin(boolean otherUserLogin) {
        this.otherUserLogin = otherUserLogin;
    }

    public void setProfilePicture(Bitmap profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setProjectEndpoint(String projectEndpoint) {
        this.projectEndpoint = projectEndpoint;
    }

    public void setQuestionsLoginEnabled(Boolean questionsLoginEnabled) {
        this.questionsLoginEnabled = questionsLoginEnabled;
    }

    public void setQuestionsPasswordRecoveryEnabled(Boolean questionsPasswordRecoveryEnabled) {
        this.questionsPasswordRecoveryEnabled = questionsPasswordRecoveryEnabled;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setRecordCommsForOfflineUse(boolean recordCommsForOfflineUse) {
        this.recordCommsForOfflineUse = recordCommsForOfflineUse;
    }

    public void setSendLogsToMonitoring(boolean sendLogsToMonitoring) {
        this.sendLogsToMonitoring = sendLogsToMonitoring;
    }

    public void setShouldCheckAppSignature(boolean shouldCheckAppSignature) {
        this.shouldCheckAppSignature = shouldCheckAppSignature;
    }

    public void setShouldCheckDebuggable(boolean shouldCheckDebuggable) {
        this.shouldCheckDebuggable = shouldCheckDebuggable;
    }

    public void setShouldCheckEmulatorDetection(boolean shouldCheckEmulatorDetection) {
        this.shouldCheckEmulatorDetection = shouldCheckEmulatorDetection;
    }

    public void setShouldCheckFingerPrintChanges(boolean shouldCheckFingerPrintChanges) {
        this.shouldCheckFingerPrintChanges = shouldCheckFingerPrintChanges;
    }

    public void setShouldCheckPackageInstaller(boolean shouldCheckPackageInstaller) {
        this.shouldCheckPackageInstaller = shouldCheckPackageInstaller;
    }

    public void setShouldDisplayCart(boolean shouldDisplayCart) {
        this.shouldDisplayCart = shouldDisplayCart;
    }

    public void setSingleProfile(boolean singleProfile) {
        this.singleProfile = singleProfile;
    }

    public void setSocialBankingData(SocialBankingSubscriptionData socialBankingData) {
        this.socialBankingData = socialBankingData;
    }

    public void setTransactionConfigurationItems(ArrayList<TransactionConfigurationItem> transactionConfigurationItems) {
        this.transactionConfigurationItems = transactionConfigurationItems;
    }

    public void setTransactionPermissions(ArrayList<TransactionPermissions> transactionPermissions) {
        this.transactionPermissions = transactionPermissions;
    }

    public void setUehConfiguration(UEHConfiguration uehConfiguration) {
        this.uehConfiguration = uehConfiguration;
    }

    public void setUserHasProducts(boolean userHasProducts) {
        this.userHasProducts = userHasProducts;
    }

    public void setUserProfiles(ArrayList<UserProfile> userProfiles) {
        this.userProfiles = userProfiles;
        // Drops the kept profile so that the next getUserProfileSelected searches the new list,
        // instead of returning an object from the old one that happens to share the stored id.
        this.userProfileSelected = null;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserCertificatePinning(boolean userCertificatePinning) {
        this.userCertificatePinning = userCertificatePinning;
    }

    public void setVoiceRecognitionEnabled(boolean voiceRecognitionEnabled) {
        this.voiceRecognitionEnabled = voiceRecognitionEnabled;
    }

    public void setWriteLogsToFile(boolean writeLogsToFile) {
        this.writeLogsToFile = writeLogsToFile;
    }
}
