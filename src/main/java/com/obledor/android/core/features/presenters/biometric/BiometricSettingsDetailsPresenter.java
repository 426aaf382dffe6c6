/*
 * Activates, deactivates and enrolls a biometric credential for the settings detail screen, and
 * checks the permissions it needs. changeBiometricStatus stores the request's tag, credential
 * type, base64 data and status type in fields, then passes the cached settings map from
 * DataCacheData to onGetBiometricSettingsItemMap, which branches on the status type. Activation
 * and enrollment register an access code through BiometricAccessCodeModel, and deactivation
 * deletes one through BiometricAccessModel. Their callbacks update the map in place, write it back
 * to DataCacheData, and report either success or a coded ErrorObj to the view. All of these
 * callbacks read the fields set by the last changeBiometricStatus call.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.settings.ChangeBiometricStatusInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthState;

import core.BiometricAccessCodeModel;
import core.BiometricAccessModel;
import core.BiometricModel;

import app.network.api.AppResources;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import org.json.JSONObject;

import retrofit2.Response;

@InjectViewState
public class BiometricSettingsDetailsPresenter<T extends BiometricSettingsDetailsView> extends BasePresenter<T>
        implements BiometricModel.BiometricListener,
        BiometricAccessCodeModel.RegisterNewBiometricAccessListener,
        BiometricAccessModel.BiometricAccessListener {

    public final static String TAG = BiometricSettingsDetailsPresenter.class.getSimpleName();
    /**
     * Settings items keyed by credential type; they are mutated in place and then saved back to
     * DataCacheData.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricsMap;
    private BiometricModel biometricSettingsManagerModel;
    /**
     * Base64 payload from the request, encrypted and registered when a non-fingerprint credential
     * is activated.
     */
    private String activateBiometricData = null;
    private Integer componentTag;
    private CredentialType credentialType;
    private ChangeBiometricStatusInput.BiometricStatusType biometricStatusType;

    /**
     * A null input fails at once with error code "5" and the invalid-input message, before any
     * field is changed or loading is shown.
     */
    public void changeBiometricStatus(ChangeBiometricStatusInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusFailed(
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = baseInput.getComponentTag();
        credentialType = baseInput.getBiometricType();
        activateBiometricData = baseInput.getBase64Data();
        biometricStatusType = baseInput.getBiometricStatusType();

        if (!BaseModel.existPendingTasks(componentTag)) {
            ((BiometricSettingsDetailsView) getViewState()).showLoading();
        }
        biometricSettingsManagerModel = new BiometricModel(this);
        // The cached map goes straight into the callback, so the dispatch below runs synchronously
        // within this call, using the fields set above.
        biometricSettingsManagerModel.listener.onGetBiometricSettingsItemMap(DataCacheData.getBiometricSettingsMap());
    }

    @Override
    public void onGetDefaultBiometric(CredentialType credentialType) {

    }

    @Override
    public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricsMap) {

        // Without a map no request is started and the view is not notified.
        if (biometricsMap == null) {
            return;
        }

        this.biometricsMap = biometricsMap;

        switch (biometricStatusType) {
            case ACTIVATE:
                activateBiometric();
                break;
            case DEACTIVATE:
                deactivateBiometric();
                break;
            case ENROLL:
                // Enrollment registers an empty string instead of an encrypted token.
                registerNewBiometricAccessCode("");
                break;
        }
    }

    /**
     * A null input is reported through the status-change failure callback with code "5", just as
     * in changeBiometricStatus.
     */
    public void checkBiometricPermission(CheckBiometricPermissionInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusFailed(
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = baseInput.getComponentTag();

        checkForPermissions(baseInput.getBiometricType());
    }

    /**
     * Converts the permission checker's outcome into view calls: a denial becomes error code "13"
     * and carries the list of permissions not granted, and success passes back the requested
     * credential type.
     */
    private void checkForPermissions(final CredentialType credentialType) {
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> listNotGrantedPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, message, null, false);
                ((BiometricSettingsDetailsView) getViewState()).onMandatoryPermissionsFailed(message, errorObj, listNotGrantedPermissions);
            }

            @Override
            public void onPermissionsValid() {
                ((BiometricSettingsDetailsView) getViewState()).onMandatoryPermissionsSuccess(credentialType);
            }
        };
        getValidatePermissions()
                .setListener(validatePermissionsListener)
                .checkPermissions();
    }


    /**
     * Fingerprint activation encrypts with the public key of a keystore entry, while any other
     * type encrypts the request's base64 data. In both cases the result is registered as the new
     * access code, and the map is saved again afterwards.
     */
    private void activateBiometric() {
        String encryptedToken;

        if (credentialType == CredentialType.FINGERPRINT) {
            KeyStoreType keyStoreType = KeyStoreType.FINGERPRINT_KEY;
            // With OAuth enabled, the fingerprint is marked active and default, the map is saved,
            // and success is sent to the view before the registration below is requested. The auth
            // state is encrypted and stored once the AuthManager instance arrives, and errors from
            // that step are ignored.
            if (SessionInformation.getSingleton().isOauthEnable()) {
                biometricsMap.get(CredentialType.FINGERPRINT).setActive(true);
                setBiometricAsDefault(CredentialType.FINGERPRINT);
                DataCacheData.setBiometricSettingsMap(biometricsMap);
                keyStoreType = KeyStoreType.FINGERPRINT_OAUTH_KEY;
                ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusSuccess(
                        new ChangeBiometricStatusOutput(true, null, credentialType));
                AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                    @Override
                    public void onGetInstance(AuthManager am) {
                        am.getAuthState().encryptAndStoreAuthStateObject();
                    }

                    @Override
                    public void onError(ErrorObj errorObj, String errorMessage) {

                    }
                });
            } else {
                // Without OAuth, the plain fingerprint key is created if it is missing, so the
                // public-key encryption that follows has a key to use.
                checkKeyStoreTypeExistence(keyStoreType);
            }

            encryptedToken = FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreType);
        } else {

            encryptedToken = FetchSecretTask.encryptPasswordInteractionID(activateBiometricData);
        }

        registerNewBiometricAccessCode(encryptedToken);
        DataCacheData.setBiometricSettingsMap(biometricsMap);
    }

    /**
     * Keys are created only when absent. A creation failure is only logged, so the caller goes on
     * to encrypt either way.
     */
    private void checkKeyStoreTypeExistence(KeyStoreType keyStoreType) {
        NewKeyStoreHelper newKeyStoreHelper = NewKeyStoreHelper.getInstance();
        if (!newKeyStoreHelper.keyExists(keyStoreType)) {
            try {
                newKeyStoreHelper.createKeys(keyStoreType);
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }

    private void deactivateBiometric() {
        // The device id and the credential's type id identify which access code to delete; the
        // result comes back through onDeleteBiometricAccess*.
        BiometricAccessModel biometricAccessModel = new BiometricAccessModel(this);
        biometricAccessModel.deleteBiometricAccessCode(
                new DeleteBiometricAccessCodeInput(
                        componentTag,
                        null,
                        ConfigData.getDeviceId(),
                        credentialType.getTypeId()));
    }

    /**
     * The caller has already checked that the fingerprint entry exists. This clears its active and
     * default flags, deletes the stored auth state when OAuth is enabled, and deletes the check
     * key.
     */
    private void deactivateFingerPrintLocalData(){
        biometricsMap.get(CredentialType.FINGERPRINT).setActive(false);
        if (biometricsMap.get(CredentialType.FINGERPRINT).isDefault()) {
            biometricsMap.get(CredentialType.FINGERPRINT).setDefault(false);
        }
        if(SessionInformation.getSingleton().isOauthEnable()){
            EbkAuthState.deleteStoredData();
        }
        NewKeyStoreHelper.getInstance().deleteCheckKey();
    }

    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> deleteResponse) {

        // A response with no body is reported as error "20" with an empty message, and local data
        // is left untouched.
        if ((deleteResponse.body() == null)) {
            ErrorObj errorObj = new ErrorObj("20", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusFailed("", errorObj);
        } else {
            // Local fingerprint data is cleared only for a fingerprint request with a fingerprint
            // entry in the map. Other types just fall back to password and save the map.
            if (credentialType == CredentialType.FINGERPRINT && biometricsMap.get(CredentialType.FINGERPRINT) != null) {
                deactivateFingerPrintLocalData();
            }
            // The password becomes the default login credential type again.
            SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);
            DataCacheData.setBiometricSettingsMap(biometricsMap);
            ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusSuccess(
                    new ChangeBiometricStatusOutput(false, "", credentialType));
        }
    }

    @Override
    public void onDeleteBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {

        // Any code the model supplied is overwritten with "20" so the view can tell a delete
        // failure apart; a missing ErrorObj is replaced by one with a null message.
        if (errorObj != null) {
            errorObj.setCode("20");
        } else {
            errorObj = new ErrorObj("20", null, null, null, false);
        }

        ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusFailed(errorMessage, errorObj);
    }

    /**
     * Sends the current componentTag, deviceId and credentialType with the given data; the outcome
     * arrives at onRegisterNewBiometricAccess*.
     */
    private void registerNewBiometricAccessCode(String encryptedData) {
        BiometricAccessCodeModel biometricAccessModel = new BiometricAccessCodeModel(this);

        biometricAccessModel.registerNewBiometricAccessCode(new RegisterNewBiometricAccessCodeInput(
                componentTag,
                null,
                encryptedData,
                ConfigData.getDeviceId(),
                credentialType));

    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> registerResponse) {

        // Only a fingerprint registration is treated as success here. A successful response for
        // any other credential type falls through to the error "19" report below.
        if (registerResponseBodyIsNotNullAndSuccessful(registerResponse)) {

            if (credentialType == CredentialType.FINGERPRINT) {
                biometricsMap.get(CredentialType.FINGERPRINT).setActive(true);
                // On success the fingerprint is unlocked, made active and set as the only default,
                // and the map is saved before the view is told.
                ConfigData.setBiometricIsLocked(false);
                setBiometricAsDefault(CredentialType.FINGERPRINT);
                DataCacheData.setBiometricSettingsMap(biometricsMap);
                ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusSuccess(
                        new ChangeBiometricStatusOutput(true, null, credentialType));
                return;
            }
        }
        ErrorObj errorObj = new ErrorObj("19", null,
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusFailed(
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Returns false on the first null it meets (the response, its body or the result), so
     * getIsSuccess is only called when all three exist.
     */
    private boolean registerResponseBodyIsNotNullAndSuccessful(Response<ResponseRegisterNewBiometricAccessCode> registerResponse) {
        return registerResponse != null &&
                registerResponse.body() != null &&
                registerResponse.body().getResult() != null &&
                registerResponse.body().getResult().getIsSuccess();
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {

        if (errorObj != null) {
            // The model's code is replaced with "19" to mark a registration failure; a missing
            // ErrorObj is replaced by one with a null message.
            errorObj.setCode("19");
        } else {
            errorObj = new ErrorObj("19", null, null, null, false);
        }

        ((BiometricSettingsDetailsView) getViewState()).onChangeBiometricStatusFailed(errorMessage, errorObj);
    }

    /**
     * Compares type ids, so choosing FINGERPRINT sets the FINGERPRINT item's default to true and
     * every other item's to false, leaving exactly one default when the ids are distinct.
     */
    private void setBiometricAsDefault(CredentialType credentialType) {
        for (BiometricSettingsItem biometricSettingsItem : biometricsMap.values()) {
            biometricSettingsItem.setDefault(biometricSettingsItem.getBiometricType().getTypeId() == credentialType.getTypeId());
        }
    }


    /**
     * Reads the "Token" string and the "Activate" boolean from a JSON string. Any Throwable, such
     * as malformed JSON, a missing key or a wrongly typed value, yields null.
     */
    private AccessCodeResultObject parseResultToObject(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String token = jsonObject.getString("Token");
            Boolean active = jsonObject.getBoolean("Activate");
            return new AccessCodeResultObject(token, active);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Holds the token and activate flag read by parseResultToObject; both fields can be changed
     * after construction.
     */
    public class AccessCodeResultObject {
        private String token;
        private Boolean activate;

        public AccessCodeResultObject(String token, Boolean activate) {
            this.token = token;
            this.activate = activate;
        }

        public Boolean getActivate() {
            return activate;
        }

        public String getToken() {
            return token;
        }

        public void setActivate(Boolean activate) {
            this.activate = activate;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
