/*
 * Carries the identifier of an operation to cancel and an optional reason, on top of the language
 * id and extended properties held by BaseInput. Four constructors cover each mix of with or
 * without a header map and with or without a reason. The fields stay mutable through setters, and
 * toString prints only the two fields declared here.
 */
package com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CancelOperationInput extends BaseInput {

    private String operationId;
    private String reason;

    /**
     * Leaves reason null; use the four-argument overload or setReason to supply one.
     */
    public CancelOperationInput(Integer langId, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(langId, extendedProperties);
        this.operationId = operationId;
    }

    public CancelOperationInput(Integer langId, List<ExtendedPropertie> extendedProperties, String operationId, String reason) {
        super(langId, extendedProperties);
        this.operationId = operationId;
        this.reason = reason;
    }

    /**
     * Same as the three-argument form but forwards the header map to the three-argument BaseInput
     * constructor; reason again stays null.
     */
    public CancelOperationInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String operationId) {
        super(langId, extendedProperties, header);
        this.operationId = operationId;
    }

    public CancelOperationInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String operationId, String reason) {
        super(langId, extendedProperties, header);
        this.operationId = operationId;
        this.reason = reason;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "CancelOperationInput{" +
                "operationId='" + operationId + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
