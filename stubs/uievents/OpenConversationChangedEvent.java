// Stand-in for the Ralderel SDK's OpenConversationChangedEvent (vendor code, not served by any registry).
package uievents;

import app.event.BaseEvent;

/**
 * Sent when the conversation open in the UI changes; null when none is.
 */
public class OpenConversationChangedEvent extends BaseEvent {

    public OpenConversationChangedEvent(String conversationId) {
        super("com.ralderel.event.uiOpenConversationChanged");
        this.putString("conversationId", conversationId);
    }
}
