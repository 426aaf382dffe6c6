/*
 * Exposes the message-type items from a response's result, while BaseOutput keeps error, status
 * and headers and receives null for extended properties.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * The kinds of message a customer can send.
 */
public class MessagesTypesOutput extends BaseOutput {

    private List<ItemMessagesTypes> itemsMessagesTypes;

    public MessagesTypesOutput(ResponseMessagesTypes response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
        // A missing result yields null, not an empty list, and otherwise the result's own list
        // instance is kept.
        this.itemsMessagesTypes = response.getResult() != null ? response.getResult().getItems() : null;
    }

    public List<ItemMessagesTypes> getItemsMessagesTypes() {
        return itemsMessagesTypes;
    }
}
