// Stand-in for the Ralderel SDK's error response (vendor code, not served by any registry).
package bridgeerrors;

/**
 * An error the page sent back in place of a response.
 */
public class ErrorResponse extends BridgeError {

    private static final long serialVersionUID = 1L;

    public ErrorResponse(String message) {
        super(message);
    }
}
