// Stand-in for the Ralderel SDK's "no call session" bridge error (vendor code, not served by any registry).
package app.call;

import bridgeerrors.BridgeError;

/**
 * Sent back to the page when it asks for a call action before initSession.
 */
public class CreditCardsCallback extends BridgeError {

    private static final long serialVersionUID = 1L;

    public CreditCardsCallback() {
        super("There is no call session. Call initSession first.");
    }
}
