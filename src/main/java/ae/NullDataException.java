package ae;

/**
 * Thrown when data was expected, but null was encountered.
 */
public class NullDataException extends SdkException {
    private static final long serialVersionUID = -633402253089445891L;

    public NullDataException(String message) {
        super(message);
    }

    /**
     * The message becomes the cause's toString(), or null when the cause is null.
     */
    public NullDataException(Throwable cause) {
        super(cause);
    }
}
