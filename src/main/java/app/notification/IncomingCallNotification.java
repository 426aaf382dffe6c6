/*
 * Incoming-call notification. Its type is always INCOMING_CALL, and it adds a call state to the
 * shared fields.
 */
package app.notification;

public class IncomingCallNotification extends BaseNotification{

  public final CallState callState;

  public IncomingCallNotification(final String accountId, final String conversationId, final String threadId, final int notificationCount, final CallState callState) {
    // The type is not a parameter, so no caller can give this class a different notification type.
    super(NotificationType.INCOMING_CALL, accountId, conversationId, threadId, notificationCount);
    this.callState = callState;
  }

  @Override
  public String toString() {
    // Prints callState first, then the inherited fields. A null id appears as 'null' inside the
    // quotes.
    return "IncomingCallNotification{" +
        "callState=" + callState +
        ", accountId='" + accountId + '\'' +
        ", conversationId='" + conversationId + '\'' +
        ", threadId='" + threadId + '\'' +
        ", notificationCount=" + notificationCount +
        '}';
  }
}
