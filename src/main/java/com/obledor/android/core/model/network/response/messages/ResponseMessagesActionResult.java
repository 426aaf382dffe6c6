/*
 * Holds the outcome of a message action, used as the Result of ResponseMessageSend and
 * ResponseMessageDelete. It carries an operation id, the affected message id and a success flag,
 * which Gson reads from those replies, while the extended properties go to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.BooleanStringFormatter;

import java.util.List;

public class ResponseMessagesActionResult extends ResponseResultObject {
    private static final long serialVersionUID = 1223280674027195522L;

    public ResponseMessagesActionResult(List<ExtendedPropertie> extendedProperties, String operationId, String messageId, Boolean succeded) {
        super(extendedProperties);
        this.operationId = operationId;
        this.messageId = messageId;
        this.succeded = succeded;
    }

    @SerializedName("OperationId")
    private String operationId;
    @SerializedName("MessageId")
    private String messageId;
    /**
     * Gson matches JSON keys by this string, not by the field name, so it must stay spelled
     * exactly as the server sends it. The Boolean is null when the key is absent.
     */
    @SerializedName("Succeded")
    private Boolean succeded;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Boolean getSucceded() {
        return succeded;
    }

    public void setSucceded(Boolean succeded) {
        this.succeded = succeded;
    }

    @Override
    public String toString() {
        // Labels the output ResponseMessagesResult and hands the flag and the closing brace to
        // BooleanStringFormatter.appendAndBuild, which returns the String.
        return BooleanStringFormatter.appendAndBuild(new StringBuilder("ResponseMessagesResult{operationId='").append(operationId)
                .append("', messageId='").append(messageId).append("', succeded="), succeded, '}');
    }

}
