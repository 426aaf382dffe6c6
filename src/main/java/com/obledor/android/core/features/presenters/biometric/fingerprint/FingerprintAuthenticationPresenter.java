/*
 * Bridges fingerprint checks to a Moxy view. The two query methods read BiometricHelper directly
 * and push the boolean straight to the view state. authenticateWithFingerprint registers this
 * presenter as the BiometricListener, so the result comes back later through onSuccess or
 * onFailure. cancelAuthentication passes straight to BiometricHelper.cancel.
 */
package com.obledor.android.core.features.presenters.biometric.fingerprint;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;

import biometric.FailureReason;
import biometric.BiometricHelper;
import biometric.BiometricListener;

import moxy.InjectViewState;

@InjectViewState
public class FingerprintAuthenticationPresenter<T extends FingerprintAuthenticationView> extends BasePresenter<T> implements BiometricListener {

    private static final String TAG = "FingerprintAuthenticationPresenter";

    public void isFingerprintSensorAvailable() {
        getViewState().isFingerprintSensorAvailable(BiometricHelper.isSensorAvailable());
    }

    public void hasFingerprintRegistered() {
        getViewState().hasFingerprintRegistered(BiometricHelper.isFingerprintRegistered());
    }

    public void authenticateWithFingerprint() {
        BiometricHelper.authenticate(this);
    }

    public void cancelAuthentication() {
        BiometricHelper.cancel();
    }

    /**
     * Only the error text reaches the view. The failure reason, the lockout flag and both
     * durations are dropped, so the view cannot tell a lockout from an ordinary failed attempt.
     */
    @Override
    public void onFailure(FailureReason biometricAuthObject, boolean isLockedOut, CharSequence errString, int lockoutDuration, int remainingBlockingTime) {
        getViewState().onFingerprintAuthenticationFailed(errString);
    }

    @Override
    public void onSuccess(int authenticationType) {
        getViewState().onFingerprintAuthenticationSuccess();
    }
}
