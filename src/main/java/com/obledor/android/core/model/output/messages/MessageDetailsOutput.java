/*
 * Copies the five message fields out of a message response's result into flat getters, keeping
 * error, status and headers in BaseOutput and null for extended properties.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * One message: its type, subject, text and when it was created.
 */
public class MessageDetailsOutput extends BaseOutput {

    private Integer messageTypeID;
    private String messageType;
    private String subject;
    private String message;
    /**
     * Kept as the string the service sent; nothing here parses it as a date.
     */
    private String creationDate;

    public MessageDetailsOutput(ResponseMessage response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
        // Without a result all five fields stay null while the envelope still carries the error,
        // so callers should check the error before reading them.
        if (response.getResult() != null) {
            this.messageTypeID = response.getResult().getMessageTypeID();
            this.messageType = response.getResult().getMessageType();
            this.subject = response.getResult().getSubject();
            this.message = response.getResult().getMessage();
            this.creationDate = response.getResult().getCreationDate();
        }
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getCreationDate() {
        return creationDate;
    }
}
