/*
 * Holds the message id for a delete request on top of the ID, extended properties and optional
 * headers passed to BaseInput. The id is stored as given, with no check, so null is accepted.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessageDeleteInput extends BaseInput {

    private String messageId;

    public MessageDeleteInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, String messageId) {
        super(ID, extendedPropertiesList);
        this.messageId = messageId;
    }

    /**
     * Works like the shorter constructor, but uses BaseInput's three-argument constructor so that
     * headers go with the request.
     */
    public MessageDeleteInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, String messageId) {
        super(ID, extendedPropertiesList, headers);
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Prints only messageId and leaves out the inherited fields, so a null id shows as
     * messageId='null'.
     */
    @Override
    public String toString() {
        return "MessageDeleteInput{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
