package ae;

/**
 * Thrown when cache initialization was unsuccessful.
 */
public class CacheInitException extends SdkException {
    private static final long serialVersionUID = 4623215328644622276L;

    /**
     * Checked exception: callers must catch or declare it, because SdkException extends Exception.
     */
    public CacheInitException(String message) {
        super(message);
    }
}
