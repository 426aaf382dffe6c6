/*
 * Carries the body of a send-message request: a subject, the message text, an integer message type
 * and the id of a related message. It also takes the extended-property list that the constructor
 * hands to RequestObject. Gson uses the @SerializedName keys as the JSON field names, and the
 * setters let a caller adjust the body after construction.
 */
package com.obledor.android.core.model.network.request.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestMessageSend extends RequestObject {

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    /**
     * Being a primitive int, it always has a value and is written to the JSON even when it is 0.
     */
    @SerializedName("messageType")
    private int messageType;

    @SerializedName("relatedMessageId")
    private String relatedMessageId;

    public RequestMessageSend(List<ExtendedPropertie> extendedProperties, String subject, String message, int messageType, String relatedMessageId) {
        super(extendedProperties);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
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

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setRelatedMessageId(String relatedMessageId) {
        this.relatedMessageId = relatedMessageId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, e.g. subject='null'.
        return "RequestMessageSend{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageType=" + messageType +
                ", relatedMessageId='" + relatedMessageId + '\'' +
                '}';
    }
}
