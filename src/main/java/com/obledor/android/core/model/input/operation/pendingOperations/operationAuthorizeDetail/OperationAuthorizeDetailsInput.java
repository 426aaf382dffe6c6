/*
 * Wraps one operation identifier together with the language id, extended properties and, in the
 * second constructor, a header map, all handed to BaseInput.
 */
package com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class OperationAuthorizeDetailsInput extends BaseInput {

    private String operationId;


    public OperationAuthorizeDetailsInput(Integer langId, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(langId, extendedProperties);
        this.operationId = operationId;
    }
    /**
     * Differs from the first constructor only in forwarding the header map to BaseInput.
     */
    public OperationAuthorizeDetailsInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String operationId) {
        super(langId, extendedProperties, header);
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Prints only operationId; the inherited values are not included.
     */
    @Override
    public String toString() {
        return "OperationAuthorizeDetailsInput{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
