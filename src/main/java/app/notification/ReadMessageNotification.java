package app.notification;

public class ReadMessageNotification extends BaseNotification{

  /**
   * Read-message notification. Its type is always READ_MESSAGE, and it adds nothing beyond the
   * shared fields.
   */
  public ReadMessageNotification(final String accountId, final String conversationId, final String threadId, final int notificationCount) {
    // Callers cannot pass a type, so every instance reports READ_MESSAGE.
    super(NotificationType.READ_MESSAGE, accountId, conversationId, threadId, notificationCount);
  }

  @Override
  public String toString() {
    // A null id appears as 'null' inside the quotes.
    return "ReadMessageNotification{" +
        "accountId='" + accountId + '\'' +
        ", conversationId='" + conversationId + '\'' +
        ", threadId='" + threadId + '\'' +
        ", notificationCount=" + notificationCount +
        '}';
  }
}
