// Stand-in for the Ralderel SDK's CallUiEvent (vendor code, not served by any registry).
package uievents;

import com.ralderel.sdk.core.ui.UiVisibilityReason;

import app.event.BaseEvent;

/**
 * Asks the SDK to show its UI, e.g. for an incoming call.
 */
public class CallUiEvent extends BaseEvent {

    public CallUiEvent(UiVisibilityReason reason, String accountId) {
        super("com.ralderel.internal.event.uiShowRequest");
        this.putString("reason", reason.name());
        this.putString("accountId", accountId);
    }
}
