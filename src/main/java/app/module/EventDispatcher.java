/*
 * Lets callers read the open conversation id and ask for a conversation to be opened, with success
 * or a FailureType reported to callbacks.
 */
package app.module;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.FailureType;
import com.ralderel.sdk.core.VoidCallback;

public interface EventDispatcher {

    String getOpenConversationId();

    void openConversation(@NonNull String conversationJid,
                          @NonNull VoidCallback onSuccess,
                          @NonNull ErrorCallback<FailureType> onError);
}
