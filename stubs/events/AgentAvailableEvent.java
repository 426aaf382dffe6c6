// Stand-in for the Ralderel SDK's AgentAvailableEvent (vendor code, not served by any registry).
package events;

import app.event.BaseEvent;

/**
 * Sent when an agent becomes available or unavailable.
 */
public class AgentAvailableEvent extends BaseEvent {

    public AgentAvailableEvent(boolean available) {
        super("com.ralderel.event.AgentAvailable");
        this.putBoolean("available", available);
    }
}
