// Stand-in for the Ralderel SDK's JavaScript-side bridge error (vendor code, not served by any registry).
package bridgeerrors;

/**
 * A failure reported by the page's script itself.
 */
public class JsException extends BridgeError {

    private static final long serialVersionUID = 1L;

    public JsException(String message) {
        super(message);
    }
}
