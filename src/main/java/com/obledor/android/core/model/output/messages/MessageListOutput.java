/*
 * Unpacks one page of messages and the overall count from a messages response; the result also
 * supplies the extended properties passed to BaseOutput.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * A page of the customer's messages and how many there are in all.
 */
public class MessageListOutput extends BaseOutput {

    private List<MessageItem> items;
    private Integer totalResults;

    public MessageListOutput(ResponseMessages response) {
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        // With no result, items and totalResults both stay null, so a missing page differs from an
        // empty list with a count of zero.
        if (response.getResult() != null) {
            // The result's own list is stored, not a copy.
            this.items = response.getResult().getItems();
            this.totalResults = response.getResult().getTotalResults();
        }
    }

    public List<MessageItem> getItems() {
        return items;
    }

    public Integer getTotalResults() {
        return totalResults;
    }
}
