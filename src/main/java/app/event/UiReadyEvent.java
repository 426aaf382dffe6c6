package app.event;

/**
 * Sent when the messaging UI is ready.
 */
public class UiReadyEvent extends BaseEvent {
  public UiReadyEvent() {
    // No extras; the action name is the whole message to receivers.
    super("com.ralderel.event.UIReady");
  }
}
