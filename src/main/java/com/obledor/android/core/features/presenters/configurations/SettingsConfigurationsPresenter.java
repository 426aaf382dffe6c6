/*
 * Backs a settings screen that reads and changes the locale, project endpoint, identity endpoint,
 * offline mode, body encryption and the OAuth flag. Every public method follows the same
 * synchronous shape. It creates the ConfigurationModel on first use with this presenter in all
 * five listener roles and shows loading unless BaseModel reports pending tasks for componentTag.
 * It then reads or writes ConfigData, SessionInformation or LocaleUtils and calls the matching
 * listener through the model. The listener overrides hide loading under the same pending-task
 * check and pass the value to the view state.
 */
package com.obledor.android.core.features.presenters.configurations;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.utils.LocaleUtils;

import core.ConfigurationModel;

import moxy.InjectViewState;

/**
 * Presenter responsible for loading and changing the configuration settings
 * (locale, endpoint, offline mode, body encryption and OAuth)
 */
@InjectViewState
public class SettingsConfigurationsPresenter<T extends SettingsConfigurationView> extends BasePresenter<T> implements ConfigurationModel.LanguageRegionListener, ConfigurationModel.EndpointListener, ConfigurationModel.OfflineModeListener, ConfigurationModel.EncryptedBodyListener, ConfigurationModel.OAuthListener {

    private static final String TAG = SettingsConfigurationsPresenter.class.getSimpleName();
    /**
     * Created lazily by whichever public method runs first and then kept. Each method repeats the
     * null check, so any of them can safely be the first call.
     */
    private ConfigurationModel configurationsModel;
    private Integer componentTag;

    /**
     * Shows loading once but fires five results, each of whose callbacks may hide it. The view
     * receives locale, endpoint, offline mode, encryption and OAuth in that order.
     */
    public void getOptions(Activity activity) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        // The locale comes from LocaleUtils' current locale, not from the session default that
        // setConfigurations stores.
        configurationsModel.languageRegionListener.onGetLanguageRegionDefinitionSuccess(LocaleUtils.getCurrentLocale());
        String projectEndPoint = ConfigData.getProjectEndPoint();
        configurationsModel.endpointListener.onGetEndpointSuccess(TextUtils.isEmpty(projectEndPoint)
                ? SessionInformation.getSingleton().getProjectEndpoint() : projectEndPoint);
        configurationsModel.offlineModeListener.onGetOfflineModeSuccess(ConfigData.getOfflineMode());
        configurationsModel.encryptedBodyListener.onGetEncryptedBodySuccess(ConfigData.isEncryptBodyEnabled());
        // OAuth is read from the session, while offline mode and encryption are read from
        // ConfigData, matching where setOAuth and the other setters write.
        configurationsModel.oAuthListener.onGetOAuthSuccess(SessionInformation.getSingleton().isOauthEnable());
    }

    /**
     * Same as the locale step of getOptions, for refreshing only that value.
     */
    public void getLocale(Activity activity) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        configurationsModel.languageRegionListener.onGetLanguageRegionDefinitionSuccess(LocaleUtils.getCurrentLocale());
    }

    public void setLocale(Activity activity, LanguageRegionDefinition languageRegionDefinition) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        // LocaleUtils applies the definition to the given activity, and the reported result is
        // always TRUE.
        LocaleUtils.setLocale(activity, languageRegionDefinition);
        configurationsModel.languageRegionListener.onSetLanguageRegionDefinitionSuccess(Boolean.TRUE);
    }

    /**
     * Mirrors the endpoint step of getOptions, so both report the same value.
     */
    public void getEndpoint() {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        // Falls back to the session endpoint when none has been stored
        String projectEndPoint = ConfigData.getProjectEndPoint();
        configurationsModel.endpointListener.onGetEndpointSuccess(TextUtils.isEmpty(projectEndPoint)
                ? SessionInformation.getSingleton().getProjectEndpoint() : projectEndPoint);
    }

    public void setEndpoint(String endpoint) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        // An invalid URL is not stored and is reported back as FALSE, so loading is still hidden.
        // A valid URL is written to both ConfigData
        // and the session so they do not diverge.
        if (URLUtil.isValidUrl(endpoint)) {
            // Because ConfigData now holds a non-empty value, a later setConfigurations keeps this
            // endpoint instead of the configured default.
            ConfigData.setProjectEndpoint(endpoint);
            SessionInformation.getSingleton().setProjectEndpoint(endpoint);
            configurationsModel.endpointListener.onSetEndpointSuccess(Boolean.TRUE);
        } else {
            configurationsModel.endpointListener.onSetEndpointSuccess(Boolean.FALSE);
        }
    }

    /**
     * Reports the ConfigData value that setConfigurations copies into the session's
     * consume-offline flag.
     */
    public void getOfflineMode() {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        configurationsModel.offlineModeListener.onGetOfflineModeSuccess(ConfigData.getOfflineMode());
    }

    /**
     * Reads ConfigData, which setConfigurations overwrites with the configured value on each run.
     */
    public void getEncryptedBody() {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        configurationsModel.encryptedBodyListener.onGetEncryptedBodySuccess(ConfigData.isEncryptBodyEnabled());
    }

    /**
     * This method writes only ConfigData and does not touch the session's consume-offline flag;
     * setConfigurations copies the value there when it next runs.
     */
    public void setOfflineMode(boolean bool) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        ConfigData.setOfflineMode(bool);
        configurationsModel.offlineModeListener.onSetOfflineModeSuccess(Boolean.TRUE);
    }

    /**
     * Writes only ConfigData, and setConfigurations overwrites this flag unconditionally. Example:
     * with false configured, setting true here lasts until the next setConfigurations sets it back
     * to false.
     */
    public void setEncryptedBody(boolean bool) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        ConfigData.setEncryptBodyEnabled(bool);
        configurationsModel.encryptedBodyListener.onSetEncryptedBodySuccess(Boolean.TRUE);
    }
    
    public void getOAuth() {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        configurationsModel.oAuthListener.onGetOAuthSuccess(SessionInformation.getSingleton().isOauthEnable());
    }

    /**
     * Changes only the session flag, which setConfigurations resets to the configured value. The
     * stored endpoints, by contrast, are preserved.
     */
    public void setOAuth(boolean bool) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        SessionInformation.getSingleton().setOauthEnable(bool);
        configurationsModel.oAuthListener.onSetOAuthSuccess(Boolean.TRUE);
    }

    public void setOauthIdentityBaseUrl(String endpoint) {
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).showLoading();
        }
        // Reports through the endpoint listener, so the view receives onSetEndpointSuccess, the
        // same result as setEndpoint. Invalid URLs are not stored and are reported as FALSE.
        // A stored IDS endpoint takes priority in setConfigurations.
        if (URLUtil.isValidUrl(endpoint)) {
            // Both stores are updated, matching setEndpoint, so the session uses the new URL at
            // once instead of waiting for setConfigurations.
            ConfigData.setProjectIDSEndpoint(endpoint);
            SessionInformation.getSingleton().setOauthIdentityBaseUrl(endpoint);
            configurationsModel.endpointListener.onSetEndpointSuccess(Boolean.TRUE);
        } else {
            configurationsModel.endpointListener.onSetEndpointSuccess(Boolean.FALSE);
        }
    }

    /**
     * Each callback below hides loading only when no tasks are pending for componentTag, mirroring
     * the check that showed it. It then forwards the value unchanged to the view.
     */
    @Override
    public void onGetEncryptedBodySuccess(boolean isEncrypted) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onGetEncryptedBodySuccess(isEncrypted);
    }

    /**
     * Receives TRUE from setEncryptedBody in every case.
     */
    @Override
    public void onSetEncryptedBodySuccess(Boolean isSet) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onSetEncryptedBodySuccess(isSet);
    }

    /**
     * Carries the session's OAuth flag, from getOptions or getOAuth.
     */
    @Override
    public void onGetOAuthSuccess(boolean isOauthActive) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onGetOAuthSuccess(isOauthActive);
    }

    /**
     * Receives TRUE from setOAuth in every case.
     */
    @Override
    public void onSetOAuthSuccess(Boolean isSet) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onSetOAuthSuccess(isSet);
    }

    /**
     * Carries the ConfigData offline mode, from getOptions or getOfflineMode.
     */
    @Override
    public void onGetOfflineModeSuccess(boolean isOfflineMode) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onGetOfflineModeSuccess(isOfflineMode);
    }

    /**
     * Receives TRUE from setOfflineMode in every case.
     */
    @Override
    public void onSetOfflineModeSuccess(Boolean isSet) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onSetOfflineModeSuccess(isSet);
    }

    /**
     * Carries LocaleUtils' current locale, from getOptions or getLocale.
     */
    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onGetLanguageRegionDefinitionSuccess(languageRegionDefinition);
    }

    /**
     * Receives TRUE from setLocale in every case.
     */
    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean isSet) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onSetLanguageRegionDefinitionSuccess(isSet);
    }

    /**
     * The value is the session endpoint when ConfigData has none stored.
     */
    @Override
    public void onGetEndpointSuccess(String endpoint) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onGetEndpointSuccess(endpoint);
    }

    /**
     * Among this presenter's own calls, this is the only set callback that can carry FALSE, when
     * setEndpoint or setOauthIdentityBaseUrl rejects a URL.
     */
    @Override
    public void onSetEndpointSuccess(Boolean isSet) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((SettingsConfigurationView) getViewState()).hideLoading();
        }
        ((SettingsConfigurationView) getViewState()).onSetEndpointSuccess(isSet);
    }
}
