/*
 * Continues the biometric login after decryption. Once AuthManager delivers its instance, the
 * plaintext refresh token is exchanged under the fingerprint credential type and the new auth
 * state is stored. The presenter then logs in with the fresh JWT and refresh token and picks the
 * next screen. Every failure, whether in getting AuthManager, in the refresh or in the login, ends
 * in the presenter's returnError. The presenter and the login input are read through the decrypt
 * callback that created this object.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.resultManager.OAuthRequestResultListener;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthorizationException;

/**
 * Runs once the biometric refresh token has been decrypted: it exchanges the token for new OAuth
 * tokens and then logs in with them.
 */
class BiometricTokenRefreshCallback implements AuthManager.GetInstanceCallBack {
    final BiometricRefreshTokenDecryptCallback decryptCallback;
    /**
     * The decrypted refresh token in plain text, handed to refreshToken.
     */
    final String data;

    public BiometricTokenRefreshCallback(BiometricRefreshTokenDecryptCallback decryptCallback, String data) {
        this.decryptCallback = decryptCallback;
        this.data = data;
    }

    @Override
    public void onError(ErrorObj errorObj, String customError) {
        // No AuthorizationException exists at this stage, so null is passed on.
        decryptCallback.presenter.returnError(customError, errorObj, null);
    }

    @Override
    public void onGetInstance(final AuthManager authManager) {
        // The refresh is done with the fingerprint credential type id and the decrypted token.
        authManager.refreshToken(CredentialType.FINGERPRINT.getTypeId(), data, new OAuthRequestResultListener() {

            @Override
            public void onError(ErrorObj errorObj, String customError, AuthorizationException callback) {
                // Refresh failures keep the AuthorizationException, so the presenter receives the
                // OAuth cause along with the error.
                decryptCallback.presenter.returnError(customError, errorObj, callback);
            }

            @Override
            public void onSuccess(String jwtToken, String refreshToken) {
                // The refreshed auth state is encrypted and stored before login, so it survives
                // even if the login itself fails.
                authManager.getAuthState().encryptAndStoreAuthStateObject();
                final LoginAuthenticationInput input = decryptCallback.input;
                List list;
                // A null input is allowed to fall back to an empty credential list here, but the
                // extra-parameters call below dereferences the input without such a guard.
                if (input != null) {
                    list = input.getAuthCredentials();
                } else {
                    list = new ArrayList<>();
                }

                final LoginWorkflowPresenter presenter = decryptCallback.presenter;
                // The login request carries the presenter's tag, extended properties and custom
                // headers, together with the tokens just issued and the credentials from the
                // input.
                presenter.doLogin(new LoginPresenterInput(presenter.componentTag, presenter.extendedProperties, presenter.getCustomHeaders(), jwtToken, refreshToken, list), new LoginWorkflowPresenter.RequestFinishedInterface() {

                    @Override
                    public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                        presenter.returnError(customError, errorObj, callback);
                    }

                    @Override
                    public void onSuccess() {
                        // AUTHENTICATION is passed as the step just finished, together with the
                        // same input the login used.
                        presenter.checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                    }
                });
            }
        }, decryptCallback.input.getExtraParameters());
    }
}
