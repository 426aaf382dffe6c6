// Stand-in for the Ralderel SDK's HideUiEvent (vendor code, not served by any registry).
package uievents;

import com.ralderel.sdk.core.ui.UiHideReason;

import app.event.BaseEvent;

/**
 * The web UI asks the app to hide it.
 */
public class HideUiEvent extends BaseEvent {

    public HideUiEvent(UiHideReason reason, String details) {
        super("com.ralderel.event.uiHideRequest");
        this.putString("reason", reason.name());
        this.putString("details", details);
    }
}
