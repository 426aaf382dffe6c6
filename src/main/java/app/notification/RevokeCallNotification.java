/*
 * Revoked-call notification. Its type is always REVOKE_CALL, and it adds a call state to the
 * shared fields.
 */
package app.notification;

public class RevokeCallNotification extends BaseNotification{

  public final CallState callState;

  public RevokeCallNotification(final String accountId, final String conversationId, final String threadId, final int notificationCount, final CallState callState) {
    // The type is hard-wired here, so callers supply only ids, count and state.
    super(NotificationType.REVOKE_CALL, accountId, conversationId, threadId, notificationCount);
    this.callState = callState;
  }

  @Override
  public String toString() {
    // Prints callState first, then the inherited fields. A null id appears as 'null' inside the
    // quotes.
    return "RevokeCallNotification{" +
        "callState=" + callState +
        ", accountId='" + accountId + '\'' +
        ", conversationId='" + conversationId + '\'' +
        ", threadId='" + threadId + '\'' +
        ", notificationCount=" + notificationCount +
        '}';
  }
}
