/*
 * Holds the message id for a details request on top of the ID, extended properties and optional
 * headers passed to BaseInput. The id is not checked, so null or empty values pass through.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessageDetailsInput extends BaseInput {

    private String messageId;

    public MessageDetailsInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, String messageId) {
        super(ID, extendedPropertiesList);
        this.messageId = messageId;
    }

    /**
     * Differs from the other constructor only in passing headers to BaseInput's three-argument
     * constructor.
     */
    public MessageDetailsInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, String messageId) {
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
     * Prints messageId alone, with none of the inherited fields, so two inputs with different
     * headers print the same text.
     */
    @Override
    public String toString() {
        return "MessageDetailsInput{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
