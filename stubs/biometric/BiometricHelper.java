// Stands in for the fingerprint helper library the app was built with (Reprint-style API), which
// no registry serves. It runs on the platform fingerprint service through androidx.core's
// FingerprintManagerCompat.
package biometric;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public final class BiometricHelper {

    public static final int AUTHENTICATION_TYPE_FINGERPRINT = 1;

    private static Context context;
    private static CancellationSignal cancellationSignal;

    private BiometricHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    private static FingerprintManagerCompat manager() {
        return context == null ? null : FingerprintManagerCompat.from(context);
    }

    public static boolean isFingerprintHardwareAvailable() {
        FingerprintManagerCompat manager = manager();
        return manager != null && manager.isHardwareDetected();
    }

    public static boolean isSensorAvailable() {
        return isFingerprintHardwareAvailable();
    }

    public static boolean isFingerprintSupported() {
        return isFingerprintHardwareAvailable();
    }

    public static boolean hasEnrolledFingerprints() {
        FingerprintManagerCompat manager = manager();
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public static boolean isFingerprintRegistered() {
        return hasEnrolledFingerprints();
    }

    /**
     * The sensor is there and at least one fingerprint is enrolled.
     */
    public static boolean isFingerprintAvailable() {
        return isFingerprintHardwareAvailable() && hasEnrolledFingerprints();
    }

    public static boolean isBiometricAvailable() {
        return isFingerprintAvailable();
    }

    public static boolean isFingerprintEnabled() {
        return isFingerprintAvailable();
    }

    /**
     * Starts listening to the sensor; any authentication still running is cancelled first.
     */
    public static synchronized void authenticate(final BiometricListener listener) {
        cancel();
        if (!isFingerprintHardwareAvailable()) {
            fail(listener, FailureReason.NO_HARDWARE, null, 0);
            return;
        }
        if (!hasEnrolledFingerprints()) {
            fail(listener, FailureReason.NO_FINGERPRINTS_REGISTERED, null, 0);
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        manager().authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                fail(listener, reasonOf(errMsgId), errString, errMsgId);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                listener.onFailure(FailureReason.SENSOR_FAILED, false, helpString, helpMsgId,
                        FailureReason.SENSOR_FAILED.ordinal());
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(FailureReason.AUTHENTICATION_FAILED, false, null, 0,
                        FailureReason.AUTHENTICATION_FAILED.ordinal());
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                listener.onSuccess(AUTHENTICATION_TYPE_FINGERPRINT);
            }
        }, null);
    }

    public static void startAuthentication(BiometricListener listener) {
        authenticate(listener);
    }

    public static synchronized void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public static void cancelAuthentication() {
        cancel();
    }

    private static void fail(BiometricListener listener, FailureReason reason, CharSequence message, int errorCode) {
        listener.onFailure(reason, true, message, errorCode, reason.ordinal());
    }

    private static FailureReason reasonOf(int errorCode) {
        switch (errorCode) {
            case 1: // FINGERPRINT_ERROR_HW_UNAVAILABLE
                return FailureReason.HARDWARE_UNAVAILABLE;
            case 3: // FINGERPRINT_ERROR_TIMEOUT
                return FailureReason.TIMEOUT;
            case 7: // FINGERPRINT_ERROR_LOCKOUT
            case 9: // FINGERPRINT_ERROR_LOCKOUT_PERMANENT
                return FailureReason.LOCKED_OUT;
            case 11: // FINGERPRINT_ERROR_NO_FINGERPRINTS
                return FailureReason.NO_FINGERPRINTS_REGISTERED;
            case 12: // FINGERPRINT_ERROR_HW_NOT_PRESENT
                return FailureReason.NO_HARDWARE;
            default:
                return FailureReason.UNKNOWN;
        }
    }
}
