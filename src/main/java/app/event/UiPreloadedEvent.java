package app.event;

public class UiPreloadedEvent extends BaseEvent {

  /**
   * Event that fires when the messaging UI is preloaded
   */
  public UiPreloadedEvent() {
    // Carries no extras; receivers match on the action name alone.
    super("com.ralderel.event.UIPreloaded");
  }
}
