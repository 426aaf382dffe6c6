// Stand-in for the Ralderel SDK's CobrowsingStatus (vendor code, not served by any registry).
package status;

import app.event.BaseEvent;

/**
 * Sent when a mobile co-browsing layer becomes visible or stops being visible.
 */
public class CobrowsingStatus extends BaseEvent {

    public CobrowsingStatus(boolean active) {
        super("com.ralderel.event.CobrowsingStatusChanged");
        this.putBoolean("active", active);
    }
}
