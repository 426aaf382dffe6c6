/*
 * SDK exception with a fixed message saying the network is not available.
 */
package app.error;

import ae.SdkException;

public class NetworkUnavailableException extends SdkException {

    private static final long serialVersionUID = 5365883691014039322L;

    public NetworkUnavailableException() {
        super("Network is not available");
    }
}
