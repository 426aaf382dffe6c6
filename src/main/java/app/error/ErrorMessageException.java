/*
 * SDK exception that carries only a message, with no underlying cause.
 */
package app.error;

import ae.SdkException;

public class ErrorMessageException extends SdkException {

    private static final long serialVersionUID = 5790006264835400721L;

    public ErrorMessageException(String message) {
        super(message);
    }
}
