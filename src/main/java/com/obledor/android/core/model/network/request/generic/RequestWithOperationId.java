/*
 * Request body naming an operation by its identifier, with an optional reason text. Both are sent
 * under the keys operationId and Reason beside the inherited extended-property list.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class RequestWithOperationId extends RequestObject {

    private static final long serialVersionUID = 2621637271709558817L;
    /**
     * The operationId key is lowercase while Reason starts with a capital, since each annotation
     * fixes its own key's spelling.
     */
    @SerializedName("operationId")
    private String operationId;
    @SerializedName("Reason")
    private String reason;

    /**
     * Leaves reason null; use the three-argument form when a reason must be sent.
     */
    public RequestWithOperationId(List<ExtendedPropertie> extendedProperties, String operationId) {
        super(extendedProperties);
        this.operationId = operationId;
    }

    public RequestWithOperationId(List<ExtendedPropertie> extendedProperties, String operationId, String reason) {
        super(extendedProperties);
        this.operationId = operationId;
        this.reason = reason;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getReason() {
        return reason;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Prints both own fields; a missing reason appears as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "RequestWithOperationId{" +
                "operationId='" + operationId + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
