/*
 * SDK exception that wraps a causing Throwable along with its own message.
 */
package app.error;

import ae.SdkException;

public class WrappedException extends SdkException {

    private static final long serialVersionUID = 5751706264835400721L;

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
