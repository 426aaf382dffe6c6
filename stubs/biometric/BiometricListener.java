// Stands in for the fingerprint helper library the app was built with (Reprint-style API), which
// no registry serves: the listener of one authentication.
package biometric;

public interface BiometricListener {

    /**
     * @param authenticationType the type of the module that accepted the fingerprint
     */
    void onSuccess(int authenticationType);

    /**
     * @param fatal      true when this authentication is over and must be started again
     * @param errorCode  the sensor's error code
     * @param code       the ordinal of failureReason
     */
    void onFailure(FailureReason failureReason, boolean fatal, CharSequence errorMessage, int errorCode, int code);
}
