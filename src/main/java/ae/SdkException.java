/*
 * Checked base exception for the SDK, built from a message, a cause, or both, and handed to
 * Exception.
 */
package ae;

public class SdkException extends Exception {
    private static final long serialVersionUID = 4494147890739338461L;

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
    public SdkException(Throwable cause) {
        super(cause);
    }
}
