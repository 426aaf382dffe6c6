/*
 * Names the notification kinds. Each BaseNotification subclass fixes exactly one of these values.
 */
package app.notification;

public enum NotificationType {
  NEW_MESSAGE,
  READ_MESSAGE,
  INCOMING_CALL,
  REVOKE_CALL,
  MISSED_CALL
}
