package app.event;

public class UnreadMessagesCountChangedEvent extends BaseEvent {

  /**
   * Emitted when the count of unread messages changes.
   */
  public UnreadMessagesCountChangedEvent(int unreadMessagesCount) {
    super("com.ralderel.event.UnreadMessagesCountChanged");
    // Sent as an int extra, so receivers must read it with getIntExtra.
    this.putInt("count", unreadMessagesCount);
  }
}
