package app.event;

/**
 * Sent to report whether the API is initialized.
 */
public class VisibilityEvent extends BaseEvent {

  public VisibilityEvent(boolean isResumed) {
    super("com.ralderel.event.ApiIsInitialized");
    // The isResumed argument is sent under the key isInitialized.
    this.putBoolean("isInitialized", isResumed);
  }
}
