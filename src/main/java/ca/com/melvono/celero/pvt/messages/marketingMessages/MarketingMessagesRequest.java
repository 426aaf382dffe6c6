package ca.com.melvono.celero.pvt.messages.marketingMessages;

import json.JsonFieldName;

import java.io.Serializable;
import java.util.List;

public class MarketingMessagesRequest implements Serializable {

    /**
     * Serialized under the key "MessageTypes" and holds whatever list is passed in, including
     * null.
     */
    @JsonFieldName("MessageTypes")
    private List<Integer> messageTypes;

    public MarketingMessagesRequest(List<Integer> messageTypes) {
        this.messageTypes = messageTypes;
    }
}
