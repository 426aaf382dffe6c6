/*
 * Switches the watch setting on or off and keeps the persisted watch flag in ConfigData in step
 * with the server. A device-authentication access code is registered only when the watch and both
 * widget flags are all off. It is deleted only when the watch is on and both widget flags are off.
 * In every other case the flag is written at once. When a server call is made, setWatchEnabled
 * returns early and one of the four model callbacks later sets the flag and reports to the view,
 * so the flag changes only after the server has answered.
 */
package com.obledor.android.core.features.presenters.watchSettings;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.watchSettings.WatchSettingsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.watchSettings.WatchEnabledInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import core.BiometricAccessCodeModel;
import core.BiometricAccessModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class WatchSettingsPresenter<T extends WatchSettingsView> extends BasePresenter<T> implements
        BiometricAccessCodeModel.RegisterNewBiometricAccessListener, BiometricAccessModel.BiometricAccessListener {


    /**
     * Reads the same persisted flag that setWatchEnabled and the success callbacks write.
     */
    public boolean getWatchEnabledState() {
        return ConfigData.isWatchEnabled();
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> result) {
        // The flag is set only when the response body reports success; a success callback with a
        // null body or a false result leaves the flag unchanged and is reported as failure "19".
        if (result.body() != null && result.body().getResult().getIsSuccess()) {
            ConfigData.setWatchEnabled(true);
            getViewState().onSetWatchEnabledSuccess();
        } else {
            // The failure reuses the invalid-input message with code "19", so the view handles it
            // through the same failure method as a server error.
            ErrorObj errorObj = new ErrorObj("19", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetWatchEnabledFailed(errorObj.getMessage(), errorObj);
        }
    }

    /**
     * A failed registration leaves the watch flag as it was and passes the server's message
     * through unchanged.
     */
    @Override
    public void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().onSetWatchEnabledFailed(errorMessage, errorObj);
    }

    /**
     * Unlike registration, the response body is not inspected here; any success callback clears
     * the flag.
     */
    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> result) {
        ConfigData.setWatchEnabled(false);
        getViewState().onSetWatchEnabledSuccess();
    }

    @Override
    public void onDeleteBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().onSetWatchEnabledFailed(errorMessage, errorObj);
    }

    /**
     * A null input returns without any view callback, so no loading or result is shown.
     */
    public void setWatchEnabled(WatchEnabledInput watchEnabledInput) {
        if (watchEnabledInput == null)
            return;

        KeyStoreType keyStoreType;
        // The key type is chosen before the state is checked. When DEVICE_AUTHENTICATION_KEY is
        // used, createKeys runs even when disabling, or when no server call follows.
        if (NewKeyStoreHelper.getInstance().keyExists(KeyStoreType.AUTHENTICATION_KEY) &&
                ConfigData.isDeviceAuthenticationAccessCodeRegistered())
            keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
        else {
            keyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            NewKeyStoreHelper.getInstance().createKeys(keyStoreType);
        }

        if (watchEnabledInput.isState()) {
            // With '&' all three ConfigData reads run even after one is false. The result is the
            // same as '&&'.
            if (!ConfigData.isFavouritesWidgetsEnabled() & !ConfigData.isProductsWidgetsEnabled() & !ConfigData.isWatchEnabled()) {
                BiometricAccessCodeModel biometricAccessCodeModel = new BiometricAccessCodeModel(this);
                Integer componentTag = watchEnabledInput.getComponentTag();
                // Loading is shown only when BaseModel reports no pending task for this component
                // tag.
                if (!BaseModel.existPendingTasks(componentTag))
                    getViewState().showLoading();
                // The access code is built by encrypting with the key type chosen above, and is
                // tied to this device's id.
                biometricAccessCodeModel.registerNewBiometricAccessCode(new RegisterNewBiometricAccessCodeInput(componentTag,
                        watchEnabledInput.getExtendedProperties(),
                        FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreType),
                        ConfigData.getDeviceId(),
                        CredentialType.DEVICE_AUTHENTICATION));
                // Returning here leaves the flag for onRegisterNewBiometricAccessSuccess to set.
                return;
            }
        } else if (!ConfigData.isFavouritesWidgetsEnabled() & !ConfigData.isProductsWidgetsEnabled() & ConfigData.isWatchEnabled()) {
            BiometricAccessModel biometricAccessModel = new BiometricAccessModel(this);
            Integer componentTag = watchEnabledInput.getComponentTag();
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            biometricAccessModel.deleteBiometricAccessCode(new DeleteBiometricAccessCodeInput(componentTag,
                    watchEnabledInput.getExtendedProperties(),
                    ConfigData.getDeviceId(),
                    CredentialType.DEVICE_AUTHENTICATION.getTypeId()));
            // Returning here leaves the flag for onDeleteBiometricAccessSuccess to clear.
            return;
        }

        // This is reached when enabling while a widget or the watch is already on, or when
        // disabling while a widget is on or the watch is already off. For example, a request for
        // true with products widgets on sets the flag to true without any server call.
        ConfigData.setWatchEnabled(watchEnabledInput.isState());
        getViewState().onSetWatchEnabledSuccess();

    }
}
