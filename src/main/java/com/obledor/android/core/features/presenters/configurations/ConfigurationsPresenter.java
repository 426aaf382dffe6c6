/*
 * Takes a CoreConfigurationObject and copies its settings into two shared stores: the
 * SessionInformation singleton and the static ConfigData. setConfigurations first reads every
 * value into locals and then writes them, mostly one to one. There are three exceptions. A stored
 * project endpoint and a stored identity (IDS) endpoint take priority over the configured
 * defaults, and the default login credential comes from the cached biometric settings. The
 * presenter passes itself to a ConfigurationModel, and the final result goes through that model's
 * listener field to setConfigurationsResult, which forwards it to the Moxy view state.
 */
package com.obledor.android.core.features.presenters.configurations;

import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.configurations.ConfigurationsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.utils.LocaleUtils;

import core.ConfigurationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import okhttp3.Interceptor;

@InjectViewState
public class ConfigurationsPresenter<T extends ConfigurationsView> extends BasePresenter<T> implements ConfigurationModel.ConfigurationsListener {

    public static String TAG = ConfigurationsPresenter.class.getSimpleName();
    /**
     * Rebuilt with this presenter as its listener on every call to initDatabaseHelper or
     * setConfigurations, so the most recent instance is the one used for the result callback.
     */
    private ConfigurationModel configurationsModel;

    public ConfigurationsPresenter() {}

    /**
     * Prepares the model and asks the session singleton to set up its database helper. Unlike
     * setConfigurations, it reports nothing to the view.
     */
    public void initDatabaseHelper(){
        this.configurationsModel = new ConfigurationModel(this);
        SessionInformation.getSingleton().initDatabaseHelper();
    }

    public void setConfigurations(CoreConfigurationObject coreConfigurationObject) {
        this.configurationsModel = new ConfigurationModel(this);

        // All values are read up front and the object is not consulted again, so later changes to
        // it have no effect until setConfigurations runs again.
        String appName = coreConfigurationObject.getAppName();
        String endpoint = coreConfigurationObject.getDefaultEndpoint();
        LanguageRegionDefinition languageRegionDefinition = coreConfigurationObject.getDefaultLocation();
        int readTimeout = coreConfigurationObject.getReadTimeout();
        int connectionTimeout = coreConfigurationObject.getConnectionTimeout();
        // Boxed Integer: a null credential type is passed to the session unchanged, with no
        // default substituted.
        Integer credentialType = coreConfigurationObject.getAuthCredentialType();
        boolean offlineUse = coreConfigurationObject.isRecordCommsForOffline();
        int maxLogsSendSimultaneous = coreConfigurationObject.getMaxLogsSendSimultaneous();
        boolean certificatePinning = coreConfigurationObject.isUserCertificatePinning();
        boolean encryptBody = coreConfigurationObject.encryptBody();
        ArrayList<String> avoidEncryptionUrls = coreConfigurationObject.getAvoidEncryptionUrls();
        boolean bypassSelfSignedCA = coreConfigurationObject.isBypassSelfSignedCertificates();
        boolean checkFingerPrintChanges = coreConfigurationObject.isShouldCheckFingerPrintChanges();
        boolean shouldCheckDebuggable = coreConfigurationObject.isShouldCheckDebuggable();
        boolean checkEmulatorDetection = coreConfigurationObject.isShouldCheckEmulatorDetection();
        boolean checkPackageInstaller = coreConfigurationObject.isShouldCheckPackageInstaller();
        HashMap<String, String> customEndpoints = coreConfigurationObject.getServiceCustomEndpoints();
        boolean fingerprintEnabled = coreConfigurationObject.isFingerprintEnabled();
        boolean facialRecognitionEnabled = coreConfigurationObject.isFacialRecognitionEnabled();
        boolean voiceRecognitionEnabled = coreConfigurationObject.isVoiceRecognitionEnabled();
        boolean shouldCheckAppSignature = coreConfigurationObject.isShouldCheckAppSignature();
        int keyGenUserAuthenticationValidityDurationSeconds = coreConfigurationObject.getKeyGenUserAuthenticationValidityDurationSeconds();
        boolean writeLogsToFile = coreConfigurationObject.isWriteLogsToFile();
        boolean sendLogsToMonitoring = coreConfigurationObject.isSendLogsToMonitoring();
        Interceptor customInterceptor = coreConfigurationObject.getCustomInterceptor();
        boolean encryptLogsContent = coreConfigurationObject.isEncryptLogsContent();
        boolean oauthEnable = coreConfigurationObject.isOauthEnable();
        String oauthClientId = coreConfigurationObject.getOauthClientId();
        List<String> oauthScope = coreConfigurationObject.getOauthScope();
        String oauthIdentityBaseUrl = coreConfigurationObject.getOauthIdentityBaseUrl();
        String oauthClientRedirectUri = coreConfigurationObject.getOauthClientRedirectUri();
        String oauthClientPostLogoutUri = coreConfigurationObject.getOauthClientPostLogoutUri();
        String oauthResponseType = coreConfigurationObject.getOauthResponseType();
        String openBankRedirectCallbackUrl = coreConfigurationObject.getOpenBankRedirectCallbackUrl();
        HashMap<String, String> customExtraHeaders = coreConfigurationObject.getCustomExtraHeaders();
        boolean userReceiveRefreshAccounts = coreConfigurationObject.isReceiveRefreshAccountsNotification();
        CoreConfigurationObject.PinningMode pinningMode = coreConfigurationObject.getPinningMode();
        String tenantId = coreConfigurationObject.getTenantHeaderValue();
        Integer minCharsToMask = coreConfigurationObject.getMinCharsToMask();
        String forcedTimezoneId = coreConfigurationObject.getForcedTimezoneId();
        boolean hasBearerHeaderToken = coreConfigurationObject.hasBearerHeaderToken();
        boolean callTransactionConfigList = coreConfigurationObject.isCallAllTransactionConfigServiceAfterLogin();
        boolean isHuaweiPhoneDeviceType = coreConfigurationObject.isHuaweiPhoneDeviceType();

        SessionInformation sessionInformation = SessionInformation.getSingleton();
        sessionInformation.setAppName(appName);
        sessionInformation.setDefaultLanguageRegionDefinition(languageRegionDefinition);
        sessionInformation.setReadTimeout(readTimeout);
        sessionInformation.setConnectionTimeout(connectionTimeout);
        sessionInformation.setAuthCredentialType(credentialType);
        sessionInformation.setRecordCommsForOfflineUse(offlineUse);
        // A non-empty stored endpoint wins and is left untouched, and only when none is stored is
        // the default also written to ConfigData. Example: stored A and default B gives the
        // session A, while nothing stored and default B puts B in both places.
        if (TextUtils.isEmpty(ConfigData.getProjectEndPoint())) {
            ConfigData.setProjectEndpoint(endpoint);
            sessionInformation.setProjectEndpoint(endpoint);
        } else {
            sessionInformation.setProjectEndpoint(ConfigData.getProjectEndPoint());
        }
        // Taken from ConfigData's offline mode, not from the configuration object, so a value set
        // through the settings presenter is carried into the session here. The object's offline
        // flag only feeds the recording setting above.
        sessionInformation.setConsumeOfflineData(ConfigData.getOfflineMode());
        sessionInformation.setMaxLogsSendSimultaneous(maxLogsSendSimultaneous);
        sessionInformation.setUserCertificatePinning(certificatePinning);
        // Unlike the endpoint, these ConfigData values (pinning mode, body encryption) are written
        // unconditionally, so any earlier change made through settings is replaced by the
        // configured value.
        ConfigData.setPinningMode(pinningMode);
        ConfigData.setEncryptBodyEnabled(encryptBody);
        sessionInformation.setAvoidEncryptionUrls(avoidEncryptionUrls);
        sessionInformation.setBypassSelfSignedCA(bypassSelfSignedCA);
        sessionInformation.setShouldCheckFingerPrintChanges(checkFingerPrintChanges);
        sessionInformation.setShouldCheckDebuggable(shouldCheckDebuggable);
        sessionInformation.setShouldCheckEmulatorDetection(checkEmulatorDetection);
        sessionInformation.setShouldCheckPackageInstaller(checkPackageInstaller);
        // A null map is replaced with an empty one, so the cache entry under this key always holds
        // a map after this call.
        DataCacheData.storeObject("serviceCustomEndpointsHashMap", customEndpoints != null ? customEndpoints : new HashMap<>());
        LocaleUtils.applyLocaleDefinitionsContext();
        // Starts as PASSWORD, and the loop replaces it with the type of the first cached biometric
        // item that is both active and default. A null or empty map, or items that are active but
        // not default, leave PASSWORD. HashMap iteration order is unspecified, so if several items
        // qualify, which one wins is not fixed.
        CredentialType defaultLoginCredentialType = CredentialType.PASSWORD;
        HashMap<CredentialType, BiometricSettingsItem> settingsMap = DataCacheData.getBiometricSettingsMap();
        if (settingsMap != null && !settingsMap.isEmpty())
            for (BiometricSettingsItem item : settingsMap.values()) {
                if (item.isActive() && item.isDefault()) {
                    defaultLoginCredentialType = item.getBiometricType();
                    break;
                }
            }
        sessionInformation.setDefaultLoginCredentialType(defaultLoginCredentialType);
        sessionInformation.setFingerprintEnabled(fingerprintEnabled);
        sessionInformation.setFacialRecognitionEnabled(facialRecognitionEnabled);
        sessionInformation.setVoiceRecognitionEnabled(voiceRecognitionEnabled);
        sessionInformation.setShouldCheckAppSignature(shouldCheckAppSignature);
        sessionInformation.setKeyGenUserAuthenticationValidityDurationSeconds(keyGenUserAuthenticationValidityDurationSeconds);
        sessionInformation.setWriteLogsToFile(writeLogsToFile);
        sessionInformation.setSendLogsToMonitoring(sendLogsToMonitoring);
        sessionInformation.setCustomInterceptor(customInterceptor);
        ConfigData.setEncryptLogsContentEnabled(encryptLogsContent);
        // Written unconditionally, so an OAuth toggle made through the settings presenter is reset
        // to the configured value here.
        sessionInformation.setOauthEnable(oauthEnable);
        // Same precedence as the project endpoint. A stored non-empty IDS endpoint replaces the
        // configured identity base URL for the session; otherwise the configured URL, even if null
        // or empty, is stored in ConfigData and used.
        String baseUrlIDS = ConfigData.getProjectIDSEndPoint();
        if (TextUtils.isEmpty(baseUrlIDS)) {
            ConfigData.setProjectIDSEndpoint(oauthIdentityBaseUrl);
        } else {
            oauthIdentityBaseUrl = ConfigData.getProjectIDSEndPoint();
        }
        sessionInformation.setOauthIdentityBaseUrl(oauthIdentityBaseUrl);
        // The remaining OAuth, header, tenant, masking and timezone values are copied as given,
        // with no null or empty checks.
        ConfigData.setOAuthClientId(oauthClientId);
        ConfigData.setOAuthScopeList(oauthScope);
        ConfigData.setOauthClientRedirectUri(oauthClientRedirectUri);
        ConfigData.setOauthClientPostLogoutUri(oauthClientPostLogoutUri);
        ConfigData.setOauthResponseType(oauthResponseType);
        ConfigData.setHasBearerHeaderToken(hasBearerHeaderToken);
        sessionInformation.setOpenBankRedirectCallbackUrl(openBankRedirectCallbackUrl);
        sessionInformation.setCustomExtraHeaders(customExtraHeaders);
        ConfigData.setReceiveRefreshAccountsNotification(userReceiveRefreshAccounts);
        ConfigData.setTenantHeaderValue(tenantId);
        ConfigData.setMinCharsToMask(minCharsToMask);
        ConfigData.setForcedTimezoneId(forcedTimezoneId);
        ConfigData.setCallAllTransactionConfigServiceAfterLogin(callTransactionConfigList);
        ConfigData.setIsHuaweiPhoneDeviceType(isHuaweiPhoneDeviceType);
        // Runs after every write above, so the view is told only once both stores hold the new
        // configuration.
        configurationsModel.configurationsListener.setConfigurationsResult();
    }

    /**
     * Listener callback that only forwards to the view state; it does no work of its own.
     */
    @Override
    public void setConfigurationsResult() {
        ((ConfigurationsView) getViewState()).setConfigurationsResult();
    }
}
