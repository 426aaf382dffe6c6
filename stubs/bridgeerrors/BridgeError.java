// Stand-in for the Ralderel SDK's web bridge error (vendor code, not served by any registry).
package bridgeerrors;

/**
 * A failure inside the web bridge; its message is sent back to the page.
 */
public class BridgeError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BridgeError(String message) {
        super(message);
    }

    public BridgeError(String message, Throwable cause) {
        super(message, cause);
    }

    public BridgeError(Throwable cause) {
        super(cause);
    }
}
