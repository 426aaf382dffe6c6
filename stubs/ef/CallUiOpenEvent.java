// Stand-in for the Ralderel SDK's CallUiOpenEvent (vendor code, not served by any registry).
package ef;

import app.event.BaseEvent;

/**
 * Sent when the call UI opens or closes.
 */
public class CallUiOpenEvent extends BaseEvent {

    public CallUiOpenEvent(boolean open) {
        super("com.ralderel.event.uiCallUiOpenChanged");
        this.putBoolean("isOpen", open);
    }
}
