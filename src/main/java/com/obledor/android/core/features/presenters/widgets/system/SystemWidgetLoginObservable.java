/*
 * Runs a background device-authentication login chain and reports its outcome to
 * java.util.Observer subscribers as a boolean LoginResult. doLogin reports success at once if the
 * session already holds a username. Otherwise it builds an encrypted device credential and asks
 * for the alias's available credential groups. The listener callbacks then continue to login and
 * then to profile selection. Every failure callback, and the case where the device credential is
 * not alone in its group, publish a failed result. doLogin sets authCredentials and componentTag,
 * and the later callbacks read them, so the callbacks depend on that call having run first.
 */
package com.obledor.android.core.features.presenters.widgets.system;

import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import core.LoginModel;
import core.SelectProfileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import retrofit2.Response;

public class SystemWidgetLoginObservable extends Observable
        implements LoginModel.LoginListener, LoginModel.AliasCredentialsListener,
        SelectProfileModel.SelectProfileListener {

    /**
     * Holds the single device-authentication credential built in doLogin. It stays null if doLogin
     * returned early, and it is reused as the login credential list once the credential groups
     * arrive.
     */
    private List<AuthCredential> authCredentials;
    /**
     * Tag supplied by the caller, stored in doLogin and copied into the login and
     * profile-selection inputs that the later callbacks build.
     */
    private int componentTag;

    /**
     * Returns true only when a group in the session's stored credential output contains the given
     * type id and that group has exactly one credential. For example, a group with only the device
     * type counts, but a group with the device type plus one other does not. Returns false when no
     * output is stored.
     */
    private boolean hasCredentialOnSingleGroup(int credentialTypeValue) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(credentialTypeValue)) {
                        if (groupCredential.getListCredentials().size() == 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * With an existing non-empty session username this reports success without changing
     * componentTag. If the configured username is null, or the encrypted credential comes back
     * empty, it returns without notifying observers.
     */
    public void doLogin(int componentTag, List<ExtendedProperty> aliasExtendedProperties) {
        String sessionUsername = SessionInformation.getSingleton().getUsername();
        boolean isAlreadyLoggedIn = sessionUsername != null && !sessionUsername.isEmpty();
        if (isAlreadyLoggedIn) {
            handleSuccessCallback();
            return;
        }
        this.componentTag = componentTag;
        LoginModel aliasCredentialsPresenter = new LoginModel(this, this);
        String username = ConfigData.getConfigUsername();
        if (username == null) return;
        // The code is the device-authentication type id followed by the trimmed omnichannel code
        // and the trimmed device id. If either config value is empty, an empty string is still
        // passed to encrypt.
        String deviceIdentificationCode = TextUtils.isEmpty(ConfigData.getOmnichannelCode()) || TextUtils.isEmpty(ConfigData.getDeviceId()) ?
                "" :
                CredentialType.DEVICE_AUTHENTICATION.getTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
        // getKeyStoreTypeToUse may create keys as a side effect before the encryption runs.
        String credential = NewKeyStoreHelper.getInstance().encrypt(getKeyStoreTypeToUse(), deviceIdentificationCode);
        if (!TextUtils.isEmpty(credential)) {
            AuthCredential authCredential = new AuthCredential(credential,
                    null,
                    false,
                    CredentialType.DEVICE_AUTHENTICATION.getTypeId());
            // A fresh list on each attempt, so the success callback sees only this attempt's
            // credential.
            authCredentials = new ArrayList<>();
            authCredentials.add(authCredential);
            AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag,
                    null, username, aliasExtendedProperties);
            aliasCredentialsPresenter.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
        }
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) {
        handleErrorCallback();
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(
                response.body().getError(),
                response.body().getStatus(),
                response.body().getResult().getExtendedProperties(),
                response.body().getHeaders(),
                response.body().getResult().getGroupCredentials()
        );
        // Stored in the session before the check below, because hasCredentialOnSingleGroup reads
        // the groups from the session, not from this local variable.
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);
        // Login goes ahead when no device credential was prepared, or when the device type sits
        // alone in its group. Any other combination is reported as a failure without attempting
        // login.
        if ((authCredentials == null || authCredentials.isEmpty())
                || hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
            LoginPresenterInput loginPresenterInput = new LoginPresenterInput(componentTag,
                    null, ConfigData.getConfigUsername(), authCredentials);
            // This instance is passed as both listeners, so onLoginSuccess and onLoginFailed come
            // back here.
            LoginModel aliasCredentialsPresenter = new LoginModel(this, this);
            aliasCredentialsPresenter.login(loginPresenterInput);
        } else {
            handleErrorCallback();
        }
    }

    @Override
    public void onLoginFailed(String message, ErrorObj errorObj) {
        handleErrorCallback();
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> response) {
        // Reuses the profile already marked as selected in the session. Only this step's success
        // callback produces a positive LoginResult after a fresh login.
        SelectProfileModel model = new SelectProfileModel(this);
        UserProfile userProfileSelected = SessionInformation.getSingleton().getUserProfileSelected();
        SelectProfileInput selectProfileInput = new SelectProfileInput(componentTag,
                null,
                userProfileSelected);
        model.selectProfile(selectProfileInput, true);
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj errorObj) {
        handleErrorCallback();
    }

    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
        handleSuccessCallback();
    }

    private void handleSuccessCallback() {
        // java.util.Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(new LoginResult(true));
    }

    private void handleErrorCallback() {
        setChanged();
        notifyObservers(new LoginResult(false));
    }

    /**
     * Uses AUTHENTICATION_KEY only when that key exists and the config says the
     * device-authentication access code is registered. Otherwise it switches to
     * DEVICE_AUTHENTICATION_KEY and calls createKeys for it every time this branch runs.
     */
    private KeyStoreType getKeyStoreTypeToUse() {
        KeyStoreType keyStoreToUse = KeyStoreType.AUTHENTICATION_KEY;
        if (NewKeyStoreHelper.getInstance().keyExists(KeyStoreType.AUTHENTICATION_KEY) && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            return keyStoreToUse;
        } else {
            keyStoreToUse = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            NewKeyStoreHelper.getInstance().createKeys(keyStoreToUse);
        }
        return keyStoreToUse;
    }

    /**
     * Outcome sent to observers: true after profile selection or an existing session, false after
     * any failure path.
     */
    public static class LoginResult {

        private boolean withSuccess;

        public LoginResult(boolean withSuccess) {
            this.withSuccess = withSuccess;
        }

        public boolean isWithSuccess() {
            return withSuccess;
        }

    }
}
