/*
 * Read-only result of an operation, mapped from "OperationId", "Success" and "Message".
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Confirmation of an executed operation.
 */
public class OperationConfirmation implements Serializable {

    private static final long serialVersionUID = 806967369004852190L;

    @SerializedName("OperationId")
    private String operationId;
    /**
     * A boxed Boolean: a missing key gives null, and if (getSuccess()) then throws on unboxing, so
     * compare with Boolean.TRUE.
     */
    @SerializedName("Success")
    private Boolean success;
    @SerializedName("Message")
    private String message;

    /**
     * The constructor takes fields in declaration order: id, flag, then text.
     */
    public OperationConfirmation(String operationId, Boolean success, String message) {
        this.operationId = operationId;
        this.success = success;
        this.message = message;
    }

    public String getOperationId() {
        return operationId;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
