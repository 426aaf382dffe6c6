/*
 * Holds the app's start-up settings as plain fields, each with a getter and some with a setter;
 * nothing here checks, copies or combines values. A caller creates it with the empty constructor,
 * calls the setters it needs, then reads the same mutable object back through the getters. Maps,
 * lists and the interceptor are kept by reference, so later changes to what a caller passed in
 * show through the getters. Fields with no setter in this class are never assigned here and keep
 * their Java defaults of false, zero or null, apart from pinningMode, which starts at None.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

/**
 * The app's configuration, built at start-up and handed to ConfigurationsPresenter, which copies
 * it into SessionInformation and ConfigData. Unset flags are false and unset values null.
 */
public class CoreConfigurationObject {

    /**
     * How server certificates are checked: None trusts the platform, Certificate pins the
     * certificates shipped with the app.
     */
    public enum PinningMode {
        None,
        Certificate
    }

    private String appName;
    private String defaultEndpoint;
    private LanguageRegionDefinition defaultLocation;
    private int readTimeout;
    private int connectionTimeout;
    /**
     * Boxed so that an unset value reads as null rather than 0; a caller that unboxes it into an
     * int gets a NullPointerException when it was never set.
     */
    private Integer authCredentialType;
    private boolean recordCommsForOffline;
    private int maxLogsSendSimultaneous;
    private boolean userCertificatePinning;
    private boolean encryptBody;
    private ArrayList<String> avoidEncryptionUrls;
    private boolean bypassSelfSignedCertificates;
    private boolean shouldCheckFingerPrintChanges;
    private boolean shouldCheckDebuggable;
    private boolean shouldCheckEmulatorDetection;
    private boolean shouldCheckPackageInstaller;
    /**
     * Stored and returned as the same HashMap the caller set, with no copy, so entries added
     * afterwards on either side are seen by both; it stays null until setServiceCustomEndpoints is
     * called.
     */
    private HashMap<String, String> serviceCustomEndpoints;
    private boolean fingerprintEnabled;
    private boolean facialRecognitionEnabled;
    private boolean voiceRecognitionEnabled;
    private boolean shouldCheckAppSignature;
    private int keyGenUserAuthenticationValidityDurationSeconds;
    private boolean writeLogsToFile;
    private boolean sendLogsToMonitoring;
    /**
     * Stays null unless setCustomInterceptor is called; the instance is shared with the caller,
     * not copied.
     */
    private Interceptor customInterceptor;
    private boolean encryptLogsContent;
    private boolean oauthEnable;
    private String oauthClientId;
    /**
     * Kept as whatever List was passed to setOauthScope, which may be any implementation,
     * including one that cannot be modified.
     */
    private List<String> oauthScope;
    private String oauthIdentityBaseUrl;
    private String oauthClientRedirectUri;
    private String oauthClientPostLogoutUri;
    private String oauthResponseType;
    private String openBankRedirectCallbackUrl;
    private HashMap<String, String> customExtraHeaders;
    private boolean receiveRefreshAccountsNotification;
    /**
     * The only field with an initializer, so a fresh object reports None; setPinningMode(null)
     * replaces it, and getPinningMode then returns null rather than None.
     */
    private PinningMode pinningMode = PinningMode.None;
    private String tenantHeaderValue;
    private Integer minCharsToMask;
    private String forcedTimezoneId;
    private boolean hasBearerHeaderToken;
    private boolean callAllTransactionConfigServiceAfterLogin;
    private boolean huaweiPhoneDeviceType;

    /**
     * Leaves every field at its default; values come only from the setters called afterwards, in
     * any order, since no setter reads another field.
     */
    public CoreConfigurationObject() {
    }

    public String getAppName() {
        return appName;
    }

    public String getDefaultEndpoint() {
        return defaultEndpoint;
    }

    public LanguageRegionDefinition getDefaultLocation() {
        return defaultLocation;
    }

    /**
     * An int, so an unset timeout reads as 0, not null; this class gives 0 no special meaning.
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    public boolean isRecordCommsForOffline() {
        return recordCommsForOffline;
    }

    public int getMaxLogsSendSimultaneous() {
        return maxLogsSendSimultaneous;
    }

    public boolean isUserCertificatePinning() {
        return userCertificatePinning;
    }

    /**
     * Named without the is prefix used by the other boolean getters, so JavaBeans-style
     * introspection that looks for isX or getX will not see it as a property; hasBearerHeaderToken
     * is the same.
     */
    public boolean encryptBody() {
        return encryptBody;
    }

    public ArrayList<String> getAvoidEncryptionUrls() {
        return avoidEncryptionUrls;
    }

    public boolean isBypassSelfSignedCertificates() {
        return bypassSelfSignedCertificates;
    }

    public boolean isShouldCheckFingerPrintChanges() {
        return shouldCheckFingerPrintChanges;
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

    public HashMap<String, String> getServiceCustomEndpoints() {
        return serviceCustomEndpoints;
    }

    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public boolean isFacialRecognitionEnabled() {
        return facialRecognitionEnabled;
    }

    public boolean isVoiceRecognitionEnabled() {
        return voiceRecognitionEnabled;
    }

    public boolean isShouldCheckAppSignature() {
        return shouldCheckAppSignature;
    }

    public int getKeyGenUserAuthenticationValidityDurationSeconds() {
        return keyGenUserAuthenticationValidityDurationSeconds;
    }

    public boolean isWriteLogsToFile() {
        return writeLogsToFile;
    }

    public boolean isSendLogsToMonitoring() {
        return sendLogsToMonitoring;
    }

    public Interceptor getCustomInterceptor() {
        return customInterceptor;
    }

    public boolean isEncryptLogsContent() {
        return encryptLogsContent;
    }

    public boolean isOauthEnable() {
        return oauthEnable;
    }

    public String getOauthClientId() {
        return oauthClientId;
    }

    public List<String> getOauthScope() {
        return oauthScope;
    }

    public String getOauthIdentityBaseUrl() {
        return oauthIdentityBaseUrl;
    }

    public String getOauthClientRedirectUri() {
        return oauthClientRedirectUri;
    }

    public String getOauthClientPostLogoutUri() {
        return oauthClientPostLogoutUri;
    }

    public String getOauthResponseType() {
        return oauthResponseType;
    }

    public String getOpenBankRedirectCallbackUrl() {
        return openBankRedirectCallbackUrl;
    }

    public HashMap<String, String> getCustomExtraHeaders() {
        return customExtraHeaders;
    }

    public boolean isReceiveRefreshAccountsNotification() {
        return receiveRefreshAccountsNotification;
    }

    public PinningMode getPinningMode() {
        return pinningMode;
    }

    public String getTenantHeaderValue() {
        return tenantHeaderValue;
    }

    public Integer getMinCharsToMask() {
        return minCharsToMask;
    }

    public String getForcedTimezoneId() {
        return forcedTimezoneId;
    }

    public boolean hasBearerHeaderToken() {
        return hasBearerHeaderToken;
    }

    public boolean isCallAllTransactionConfigServiceAfterLogin() {
        return callAllTransactionConfigServiceAfterLogin;
    }

    public boolean isHuaweiPhoneDeviceType() {
        return huaweiPhoneDeviceType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDefaultEndpoint(String defaultEndpoint) {
        this.defaultEndpoint = defaultEndpoint;
    }

    public void setDefaultLocation(LanguageRegionDefinition defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    /**
     * Accepts any int, negative included; no range is checked here, so whatever reads the value
     * must cope with 0 or negative numbers.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * Passing null puts the value back to unset.
     */
    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    public void setRecordCommsForOffline(boolean recordCommsForOffline) {
        this.recordCommsForOffline = recordCommsForOffline;
    }

    public void setEncryptBody(boolean encryptBody) {
        this.encryptBody = encryptBody;
    }

    public void setCallAllTransactionConfigServiceAfterLogin(boolean callAllTransactionConfigServiceAfterLogin) {
        this.callAllTransactionConfigServiceAfterLogin = callAllTransactionConfigServiceAfterLogin;
    }

    public void setForcedTimezoneId(String forcedTimezoneId) {
        this.forcedTimezoneId = forcedTimezoneId;
    }

    public void setShouldCheckDebuggable(boolean shouldCheckDebuggable) {
        this.shouldCheckDebuggable = shouldCheckDebuggable;
    }

    public void setShouldCheckEmulatorDetection(boolean shouldCheckEmulatorDetection) {
        this.shouldCheckEmulatorDetection = shouldCheckEmulatorDetection;
    }

    public void setShouldCheckPackageInstaller(boolean shouldCheckPackageInstaller) {
        this.shouldCheckPackageInstaller = shouldCheckPackageInstaller;
    }

    /**
     * Stores the map itself; a null argument clears it.
     */
    public void setServiceCustomEndpoints(HashMap<String, String> serviceCustomEndpoints) {
        this.serviceCustomEndpoints = serviceCustomEndpoints;
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        this.fingerprintEnabled = fingerprintEnabled;
    }

    public void setFacialRecognitionEnabled(boolean facialRecognitionEnabled) {
        this.facialRecognitionEnabled = facialRecognitionEnabled;
    }

    public void setVoiceRecognitionEnabled(boolean voiceRecognitionEnabled) {
        this.voiceRecognitionEnabled = voiceRecognitionEnabled;
    }

    public void setShouldCheckAppSignature(boolean shouldCheckAppSignature) {
        this.shouldCheckAppSignature = shouldCheckAppSignature;
    }

    /**
     * The value is stored as given, with no check that it is positive.
     */
    public void setKeyGenUserAuthenticationValidityDurationSeconds(int seconds) {
        this.keyGenUserAuthenticationValidityDurationSeconds = seconds;
    }

    public void setPinningMode(PinningMode pinningMode) {
        this.pinningMode = pinningMode;
    }

    public void setBypassSelfSignedCertificates(boolean bypassSelfSignedCertificates) {
        this.bypassSelfSignedCertificates = bypassSelfSignedCertificates;
    }

    public void setShouldCheckFingerPrintChanges(boolean shouldCheckFingerPrintChanges) {
        this.shouldCheckFingerPrintChanges = shouldCheckFingerPrintChanges;
    }

    public void setCustomInterceptor(Interceptor customInterceptor) {
        this.customInterceptor = customInterceptor;
    }

    /**
     * Only stores the flag; the OAuth values set beside it are kept whether it is true or false.
     */
    public void setOauthEnable(boolean oauthEnable) {
        this.oauthEnable = oauthEnable;
    }

    public void setOauthIdentityBaseUrl(String oauthIdentityBaseUrl) {
        this.oauthIdentityBaseUrl = oauthIdentityBaseUrl;
    }

    public void setOauthClientRedirectUri(String oauthClientRedirectUri) {
        this.oauthClientRedirectUri = oauthClientRedirectUri;
    }

    public void setOauthClientPostLogoutUri(String oauthClientPostLogoutUri) {
        this.oauthClientPostLogoutUri = oauthClientPostLogoutUri;
    }

    public void setOauthClientId(String oauthClientId) {
        this.oauthClientId = oauthClientId;
    }

    /**
     * The list is stored without copying, so the caller's later edits to it change the configured
     * scope.
     */
    public void setOauthScope(List<String> oauthScope) {
        this.oauthScope = oauthScope;
    }

    public void setOauthResponseType(String oauthResponseType) {
        this.oauthResponseType = oauthResponseType;
    }
}
