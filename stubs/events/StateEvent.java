// Stand-in for the Ralderel SDK's StateEvent (vendor code, not served by any registry).
package events;

import com.ralderel.sdk.core.ui.UiVisibilityTransition;

import app.event.BaseEvent;

/**
 * Sent at each step of the floating UI sliding in or out.
 */
public class StateEvent extends BaseEvent {

    public StateEvent(UiVisibilityTransition transition) {
        super("com.ralderel.internal.event.uiVisibilityTransition");
        this.putString("transition", transition.name());
    }
}
