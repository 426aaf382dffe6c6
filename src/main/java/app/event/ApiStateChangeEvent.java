/*
 * Builds a state-change event that carries the old and new SessionState enum names as the string
 * extras oldState and newState.
 */
package app.event;

import telemetry.SessionState;

public class ApiStateChangeEvent extends BaseEvent {
  /**
   * Sent when the API changes its state
   */
  public ApiStateChangeEvent(SessionState oldState, SessionState newState) {
    super("com.ralderel.internal.event.RalderelApiStateChange");
    this.putString("oldState", oldState.name());
    this.putString("newState", newState.name());
  }
}
