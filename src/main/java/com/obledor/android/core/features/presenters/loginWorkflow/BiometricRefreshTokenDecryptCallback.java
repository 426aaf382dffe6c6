/*
 * Maps the keystore helper's three outcomes onto the biometric login. On success the plaintext
 * token is handed on; when an unlock is needed, decryption of the stored biometric refresh token
 * restarts with this same object as listener; on failure an error goes back through the presenter.
 * BiometricTokenRefreshCallback reads these fields directly and holds this object rather than
 * copies of them.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.oauth.AuthManager;

/**
 * Receives the decrypted biometric refresh token and goes on with the refresh and login in
 * BiometricTokenRefreshCallback; when the key must be unlocked first, decrypts again afterwards.
 */
class BiometricRefreshTokenDecryptCallback implements NewKeyStoreHelper.KeyStoreHelperEncryptInterface {
    final LoginWorkflowPresenter presenter;
    final LoginAuthenticationInput input;
    final NewKeyStoreHelper keyStoreHelper;

    BiometricRefreshTokenDecryptCallback(LoginWorkflowPresenter presenter, LoginAuthenticationInput input, NewKeyStoreHelper keyStoreHelper) {
        this.presenter = presenter;
        this.input = input;
        this.keyStoreHelper = keyStoreHelper;
    }

    @Override
    public void onEncryptSuccessResult(String data) {
        // The token travels inside the new callback, and nothing further happens until AuthManager
        // gives that callback its instance or an error.
        AuthManager.getInstance(new BiometricTokenRefreshCallback(this, data));
    }

    @Override
    public void onAuthenticateRequiredWithSuccess() {
        // Passing this object again means the retried decryption ends in these same three methods.
        keyStoreHelper.decryptLongData(ConfigData.getOAuthBiometricRefreshToken(), this, KeyStoreType.FINGERPRINT_OAUTH_KEY);
    }

    @Override
    public void onEncryptFailCallback(Exception ex) {
        // The stored token cannot be read with the key: the same error as a missing key.
        ErrorObj error = new ErrorObj("21", null, "", null, false);
        presenter.returnError(error.getMessage(), error, null);
    }
}
