// Stand-in for the Ralderel SDK's ConversationEvent (vendor code, not served by any registry).
package uievents;

import app.event.BaseEvent;

/**
 * Asks the SDK to open a conversation; handled by InternalRalderelCoreApi.
 */
public class ConversationEvent extends BaseEvent {

    public ConversationEvent(String conversationId) {
        super("com.ralderel.internal.event.uiOpenConversation");
        this.putString("conversationId", conversationId);
    }
}
