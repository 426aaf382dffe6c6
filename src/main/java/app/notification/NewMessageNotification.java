/*
 * New-message notification. Its type is always NEW_MESSAGE, and it adds nothing beyond the shared
 * fields.
 */
package app.notification;

public class NewMessageNotification extends BaseNotification {

  public NewMessageNotification(final String accountId, final String conversationId, final String threadId, final int notificationCount) {
    // Callers cannot pass a type, so every instance reports NEW_MESSAGE.
    super(NotificationType.NEW_MESSAGE, accountId, conversationId, threadId, notificationCount);
  }

  @Override
  public String toString() {
    // A null id appears as 'null' inside the quotes.
    return "NewMessageNotification{" +
        "accountId='" + accountId + '\'' +
        ", conversationId='" + conversationId + '\'' +
        ", threadId='" + threadId + '\'' +
        ", notificationCount=" + notificationCount +
        '}';
  }
}
