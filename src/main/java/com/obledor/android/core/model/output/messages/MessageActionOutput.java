/*
 * Builds an output from an action result alone, passing null for error, status and headers; a null
 * result leaves succeded and the extended properties null instead of throwing.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.response.messages.ResponseMessagesActionResult;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Whether a message was sent or deleted.
 */
public class MessageActionOutput extends BaseOutput {

    private Boolean succeded;

    public MessageActionOutput(ResponseMessagesActionResult result) {
        super(null, null, result != null ? result.getExtendedProperties() : null, null);
        this.succeded = result != null ? result.getSucceded() : null;
    }

    public Boolean getSucceded() {
        return succeded;
    }
}
