/*
 * Declares the callbacks that each slider page uses to report a close tap or a read-more tap for
 * its message.
 */
package ca.com.melvono.celero.newbase.components.enhancedMessages;

import com.obledor.android.core.model.network.objects.messages.MessageItem;

public interface EnhancedMessagesClickInterface {

    void onCloseAction(MessageItem messageItem);

    void onReadMoreAction(MessageItem messageItem);
}
