/*
 * Checked exception for notification failures. It takes a message and, optionally, an underlying
 * cause.
 */
package app.notification;

public class NotificationException extends Exception {

  public NotificationException(final String message) {
    super(message);
  }

  public NotificationException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
