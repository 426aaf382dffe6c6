/*
 * Carries an operation status code, its description and a short language identifier, all strings
 * that Gson maps from the keys OperationStatus, Description and ShortLanguageId.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

public class OperationStatusIn implements Serializable {

    /**
     * Fixed stream identifier: if it is changed, previously serialized instances no longer
     * deserialize.
     */
    private static final long serialVersionUID = 750116366729061514L;

    @SerializedName("OperationStatus")
    private String operationStatus;

    @SerializedName("Description")
    private String description;

    @SerializedName("ShortLanguageId")
    private String shortLanguageId;

    /**
     * The three arguments are stored as given, and any of them may be null.
     */
    public OperationStatusIn(String operationStatus, String description, String shortLanguageId) {
        this.operationStatus = operationStatus;
        this.description = description;
        this.shortLanguageId = shortLanguageId;
    }

    public String getDescription() {
        return description;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public String getShortLanguageId() {
        return shortLanguageId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setShortLanguageId(String shortLanguageId) {
        this.shortLanguageId = shortLanguageId;
    }

    @Override
    public String toString() {
        // All three values are wrapped in single quotes. The first two print as 'null' when they
        // are null. The last value and the closing text are passed to
        // StringAppender.appendStrings, and its result is returned.
        return StringAppender.appendStrings(new StringBuilder("OperationStatusIn{operationStatus='").append(operationStatus)
                .append("', description='").append(description)
                .append("', shortLanguageId='"), shortLanguageId, "'}");
    }
}
