/*
 * Carries the data every notification kind shares. Each subclass fixes the type in its
 * constructor. The account, conversation and thread ids and the count are set once and never
 * change.
 */
package app.notification;

public abstract class BaseNotification {

  public final NotificationType type;
  public final String accountId;
  public final String conversationId;
  public final String threadId;
  public final int notificationCount;

  public BaseNotification(final NotificationType type, final String accountId, final String conversationId, final String threadId, final int notificationCount) {
    this.type = type;
    this.accountId = accountId;
    this.conversationId = conversationId;
    this.threadId = threadId;
    this.notificationCount = notificationCount;
  }

}
