// Stand-in for the Ralderel SDK's callback error (vendor code, not served by any registry).
package bridgeerrors;

import org.json.JSONArray;

/**
 * A response arrived for a callback id that has no (fitting) handler.
 */
public class CallbackException extends BridgeError {

    private static final long serialVersionUID = 1L;

    public final String callbackId;

    public CallbackException(String callbackId, JSONArray response) {
        super("No handler for callback " + callbackId + ". Response: " + response);
        this.callbackId = callbackId;
    }
}
