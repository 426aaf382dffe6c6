/*
 * Presents the biometric login settings: it reports which biometric options are listed, reports
 * the session's default login credential, and changes that default. Each public request validates
 * its input, creates a BiometricModel bound to this presenter, records the component tag, shows
 * loading when BaseModel has no pending tasks for that tag, then hands data to the model's
 * listener. Settings-map requests and default-change requests both arrive in
 * onGetBiometricSettingsItemMap. The isSetDefaultBiometricRequest flag is set before that callback
 * and decides whether the new default is applied after the map is reported.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.NewDefaultBiometricInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;

import core.BiometricModel;
import core.ConfigurationModel;

import app.network.api.AppResources;

import java.util.HashMap;
import java.util.Map;

import biometric.BiometricHelper;

import moxy.InjectViewState;

@InjectViewState
public class BiometricSettingsManagerPresenter<T extends BiometricSettingsManagerView> extends BasePresenter<T> implements BiometricModel.BiometricListener {

    /**
     * Replaced by a fresh model on every public request; only its listener field is used here.
     */
    private BiometricModel biometricSettingsManagerModel;
    /**
     * Component tag of the latest request; used only to decide whether showLoading is called.
     */
    private Integer componentTag;
    /**
     * Requested default, set only by setNewDefaultBiometric(NewDefaultBiometricInput) and read by
     * the private setNewDefaultBiometric().
     */
    private CredentialType credentialType;

    /**
     * Map the default flag is applied to; assigned only just before the private
     * setNewDefaultBiometric() runs.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricsMap = new HashMap<>();
    /**
     * Must be set before the map callback fires, because that callback branches on it.
     */
    private boolean isSetDefaultBiometricRequest = false;

    /**
     * These three values are read from the session once, when the presenter is constructed, so
     * later session changes are not seen by this instance.
     */
    private boolean isFingerprintAllowed = SessionInformation.getSingleton().isFingerprintEnabled();
    private boolean isFacialRecognitionAllowed = SessionInformation.getSingleton().isFacialRecognitionEnabled();
    private boolean isVoiceRecognitionAllowed = SessionInformation.getSingleton().isVoiceRecognitionEnabled();


    public void getBiometricSettingsItemMap(BaseInput parameters) {
        // A null input reports failure to the view and returns before any model, tag or loading
        // state is touched.
        if (parameters == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetBiometricSettingsItemMapFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        biometricSettingsManagerModel = new BiometricModel(this);
        componentTag = parameters.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Cleared so that a plain fetch after an earlier default change does not apply that change
        // again with the old credentialType.
        isSetDefaultBiometricRequest = false;
        // The cached settings map, possibly null or empty, is handed to the model's listener
        // callback.
        biometricSettingsManagerModel.listener.onGetBiometricSettingsItemMap(DataCacheData.getBiometricSettingsMap());
    }

    public void getDefaultBiometric(BaseInput parameters) {
        if (parameters == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDefaultBiometricFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        biometricSettingsManagerModel = new BiometricModel(this);
        componentTag = parameters.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The default comes from the session and is passed on without change.
        biometricSettingsManagerModel.listener.onGetDefaultBiometric(SessionInformation.getSingleton().getDefaultLoginCredentialType());
    }


    public void setNewDefaultBiometric(NewDefaultBiometricInput parameters) {
        if (parameters == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetNewDefaultBiometricFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        biometricSettingsManagerModel = new BiometricModel(this);
        componentTag = parameters.getComponentTag();
        // Kept for the callback, which applies it only after the map has been loaded and reported.
        credentialType = parameters.getBiometricType();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        isSetDefaultBiometricRequest = true;
        // Reuses the map callback so the default is applied to the same map the view is shown.
        biometricSettingsManagerModel.listener.onGetBiometricSettingsItemMap(DataCacheData.getBiometricSettingsMap());
    }

    /**
     * Builds a map holding only a FINGERPRINT item with its three flags false, when the device
     * reports fingerprint available and the session allows it; otherwise the map is empty.
     */
    private HashMap<CredentialType, BiometricSettingsItem> createBiometricSettingsItemMap() {

        HashMap<CredentialType, BiometricSettingsItem> biometricSettingsHashMap = new HashMap<>();

        if (BiometricHelper.isFingerprintAvailable() && isFingerprintAllowed) {
            biometricSettingsHashMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
        }

        return biometricSettingsHashMap;
    }

    /**
     * Adds a FINGERPRINT item if available, allowed and absent, then writes the map back to the
     * cache. A map of exactly three entries returns early unchanged and is not re-cached.
     */
    private void updateBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsHashMap) {
        if (biometricSettingsHashMap.size() == 3) {
            return;
        }

        if (BiometricHelper.isFingerprintAvailable() && isFingerprintAllowed && !biometricSettingsHashMap.containsKey(CredentialType.FINGERPRINT)) {
            biometricSettingsHashMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
        }

        DataCacheData.setBiometricSettingsMap(biometricSettingsHashMap);
    }

    /**
     * Sets each item's default flag to whether its type id equals the given one. If none match,
     * for example PASSWORD against a map holding only FINGERPRINT, every item ends up not default.
     */
    private void setBiometricAsDefault(CredentialType credentialType) {
        for (BiometricSettingsItem biometric : biometricsMap.values()) {
            biometric.setDefault(biometric.getBiometricType().getTypeId() == credentialType.getTypeId());
        }
    }

    /**
     * Marks the FINGERPRINT item inactive when ConfigData reports biometrics locked; other entries
     * are left as they are.
     */
    private void checkIfBiometricIsLocallyLocked(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsHashMap) {
        for (Map.Entry<CredentialType, BiometricSettingsItem> entry : biometricSettingsHashMap.entrySet()) {
            if (entry.getKey() == CredentialType.FINGERPRINT && ConfigData.getBiometricIsLocked()) {
                entry.getValue().setActive(false);
            }
        }
    }

    /**
     * Requires credentialType and biometricsMap to be set first. Any type other than FINGERPRINT
     * marks the items against PASSWORD, yet the session stores credentialType exactly as
     * requested; the map is cached before the session and view are updated.
     */
    private void setNewDefaultBiometric() {
        if (credentialType == CredentialType.FINGERPRINT) {
            setBiometricAsDefault(CredentialType.FINGERPRINT);

        } else {
            setBiometricAsDefault(CredentialType.PASSWORD);
        }

        DataCacheData.setBiometricSettingsMap(biometricsMap);
        SessionInformation.getSingleton().setDefaultLoginCredentialType(credentialType);
        getViewState().onSetNewDefaultBiometricSuccess();
    }

    @Override
    public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsHashMap) {
        // Null or empty means nothing is cached yet. A new map is built and cached, and any
        // pending default change is applied after the map is reported.
        if (biometricSettingsHashMap == null || biometricSettingsHashMap.isEmpty()) {
            biometricSettingsHashMap = createBiometricSettingsItemMap();
            DataCacheData.setBiometricSettingsMap(biometricSettingsHashMap);

            // A ConfigurationModel is created with an empty callback before the static
            // fingerprint-state update is called.
            new ConfigurationModel(() -> {
            });
            ConfigurationModel.updateFingerprintCredentialState();

            getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(biometricSettingsHashMap));

            // Unlike the cached branch, no lock check runs on a newly built map before the default
            // is applied.
            if (isSetDefaultBiometricRequest) {
                this.biometricsMap = biometricSettingsHashMap;
                setNewDefaultBiometric();
            }

        } else {
            // May add a FINGERPRINT item and re-cache the map before it is reported.
            updateBiometricSettingsItemMap(biometricSettingsHashMap);

            if (isSetDefaultBiometricRequest) {
                // Runs before reporting so the view receives the FINGERPRINT item already marked
                // inactive.
                checkIfBiometricIsLocallyLocked(biometricSettingsHashMap);
                getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(biometricSettingsHashMap));

                this.biometricsMap = biometricSettingsHashMap;
                setNewDefaultBiometric();
                // Returning here keeps the map from being reported a second time.
                return;
            }

            getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(biometricSettingsHashMap));
        }
    }

    @Override
    public void onGetDefaultBiometric(CredentialType credentialType) {
        // Wraps the session's default credential type for the view.
        getViewState().onGetDefaultBiometricSuccess(new DefaultBiometricLoginOutput(credentialType));
    }
}
