/*
 * Request body for the marketing messages call: the list of integer message types, stored as given
 * and sent as JSON under MessageTypes.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarketingMessagesRequest implements Serializable {

    @SerializedName("MessageTypes")
    private List<Integer> messageTypes;

    public MarketingMessagesRequest(List<Integer> messageTypes) {
        this.messageTypes = messageTypes;
    }
}
