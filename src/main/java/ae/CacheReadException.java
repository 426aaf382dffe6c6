/*
 * Signals a failed cache read, built from either a message or an underlying cause through
 * SdkException.
 */
package ae;

/**
 * Thrown when cache read was unsuccessful.
 */
public class CacheReadException extends SdkException {
    private static final long serialVersionUID = -1821941621446511524L;

    public CacheReadException(String message) {
        super(message);
    }

    public CacheReadException(Throwable cause) {
        super(cause);
    }
}
