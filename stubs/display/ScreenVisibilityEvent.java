// Stand-in for the Ralderel SDK's ScreenVisibilityEvent (vendor code, not served by any registry).
package display;

import app.event.BaseEvent;

/**
 * Sent when the SDK web view is put into or taken out of a layout.
 */
public class ScreenVisibilityEvent extends BaseEvent {

    public ScreenVisibilityEvent(boolean visible) {
        super("com.ralderel.internal.event.WebViewVisibilityChange");
        this.putBoolean("visible", visible);
    }
}
