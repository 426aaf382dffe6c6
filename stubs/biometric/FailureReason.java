// Stands in for the fingerprint helper library the app was built with (Reprint-style API), which
// no registry serves: why an authentication did not succeed.
package biometric;

public enum FailureReason {
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NO_FINGERPRINTS_REGISTERED,
    SENSOR_FAILED,
    LOCKED_OUT,
    TIMEOUT,
    AUTHENTICATION_FAILED,
    UNKNOWN
}
