package com.obledor.android.core.features.views.biometric.fingerprint;

import com.obledor.android.core.features.views.BaseView;

/**
 * Screen contract of the FingerprintAuthentication requests; loading calls come from BaseView.
 */
public interface FingerprintAuthenticationView extends BaseView {

    void isFingerprintSensorAvailable(boolean isAvailable);

    void hasFingerprintRegistered(boolean hasFingerprint);

    void onFingerprintAuthenticationFailed(CharSequence remainingAttempts);

    void onFingerprintAuthenticationSuccess();
}
