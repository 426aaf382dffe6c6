/*
 * Holds the subject, body, type and optional related message id for sending a message, on top of
 * the BaseInput fields. Both constructors set all four fields directly, and the setters can
 * replace any of them later. No field is checked.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessageSendInput extends BaseInput {

    private String subject;
    private String message;
    /**
     * Boxed, so null can stand for "no type". A caller that unboxes it to int must handle null
     * first or get a NullPointerException.
     */
    private Integer messageType;
    /**
     * Stored exactly as passed; null is accepted, and nothing here links it to an existing
     * message.
     */
    private String relatedMessageId;

    public MessageSendInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, String subject, String message, Integer messageType, String relatedMessageId) {
        super(ID, extendedPropertiesList);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    /**
     * Same field setup as the constructor above, but BaseInput also gets the headers map.
     */
    public MessageSendInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, String subject, String message, Integer messageType, String relatedMessageId) {
        super(ID, extendedPropertiesList, headers);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    public String getSubject() {
        return subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setRelatedMessageId(String relatedMessageId) {
        this.relatedMessageId = relatedMessageId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Quotes the string fields and prints the full message body. Nulls print as 'null', for
     * example subject='null'.
     */
    @Override
    public String toString() {
        return "MessageSendInput{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageType=" + messageType +
                ", relatedMessageId='" + relatedMessageId + '\'' +
                '}';
    }
}
