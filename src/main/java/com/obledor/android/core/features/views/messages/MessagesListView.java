/*
 * Callbacks a screen implements to receive the inbox, outbox and deleted message lists. Each list
 * has its own failure callback with a message string and an ErrorObj, and its own success callback
 * with a MessageListOutput.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;

/**
 * Screen contract of the MessagesList requests; loading calls come from BaseView.
 */
public interface MessagesListView extends BaseView {

    void onGetInboxMessagesFailed(String message, ErrorObj errorObj);

    void onGetOutboxMessagesFailed(String message, ErrorObj errorObj);

    void onGetDeletedMessagesFailed(String message, ErrorObj errorObj);

    /**
     * All three success callbacks take MessageListOutput, so the method called, not the data, says
     * which list arrived.
     */
    void onGetInboxMessagesSuccess(MessageListOutput messages);

    void onGetOutboxMessagesSuccess(MessageListOutput messages);

    void onGetDeletedMessagesSuccess(MessageListOutput messages);
}
