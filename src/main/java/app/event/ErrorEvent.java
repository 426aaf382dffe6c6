/*
 * Builds an error event that stores the ErrorCode enum name under type and the message text under
 * message.
 */
package app.event;

import com.ralderel.sdk.core.ErrorCode;

public class ErrorEvent extends BaseEvent {
  public ErrorEvent(ErrorCode type, String message) {
    super("com.ralderel.event.Error");
    this.putString("type", type.name());
    this.putString("message", message);
  }
}
