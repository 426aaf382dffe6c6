// Stand-in for the Ralderel SDK's SessionStateEvent (vendor code, not served by any registry).
package callevents;

import app.event.BaseEvent;

/**
 * Sent when the call session connects or disconnects.
 */
public class SessionStateEvent extends BaseEvent {

    public SessionStateEvent(boolean connected) {
        super("com.ralderel.event.CallSessionStateChanged");
        this.putBoolean("connected", connected);
    }
}
