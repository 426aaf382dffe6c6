/*
 * Holds a single Boolean outcome as a BaseOutput result, set through either constructor or the
 * setter.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class ProductDocumentOutput extends BaseOutput {
    /**
     * Boxed, so it can be true, false or null; a caller unboxing a null value to boolean gets a
     * NullPointerException.
     */
    private Boolean operationResult;

    /**
     * Shared result values go to BaseOutput first; the outcome is stored unchecked.
     */
    public ProductDocumentOutput(ErrorObj error, String operationId, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, Boolean operationResult) {
        super(error, operationId, extendedProperties, headers);
        this.operationResult = operationResult;
    }

    /**
     * Sets only the outcome; BaseOutput's no-argument constructor handles the inherited state.
     */
    public ProductDocumentOutput(Boolean operationResult) {
        this.operationResult = operationResult;
    }

    public Boolean getOperationResult() {
        return operationResult;
    }

    public void setOperationResult(Boolean operationResult) {
        this.operationResult = operationResult;
    }

    /**
     * Inherited values are not printed.
     */
    @Override
    public String toString() {
        return "ProductDocumentOutput{" +
                "operationResult=" + operationResult +
                '}';
    }
}
