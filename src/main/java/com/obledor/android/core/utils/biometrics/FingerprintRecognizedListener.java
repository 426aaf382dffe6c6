package com.obledor.android.core.utils.biometrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import biometric.FailureReason;

/**
 * Receives the result of BiometricManager.authenticate.
 */
public interface FingerprintRecognizedListener {

    /**
     * this will be triggered if the authentication was cancelled or the sensor is locked out
     */
    void onCancel(@NonNull FailureReason biometricErrorType, boolean cancelable, @Nullable CharSequence errorMessage, int type, int delay);

    /**
     * this will be triggered if the identification failed
     */
    void onFailure();

    /**
     * Triggered once the biometric was accepted.
     */
    void onSuccess();
}
