// Stand-in for the Ralderel SDK's VisibilityEvent (vendor code, not served by any registry).
package events;

import app.event.BaseEvent;

/**
 * Sent when the floating UI is shown or hidden (not the API state; see app.event.VisibilityEvent).
 */
public class VisibilityEvent extends BaseEvent {

    public VisibilityEvent(boolean visible) {
        super("com.ralderel.internal.event.uiUiVisibilityChange");
        this.putBoolean("visible", visible);
    }
}
