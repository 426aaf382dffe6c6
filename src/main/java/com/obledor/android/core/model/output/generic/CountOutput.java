/*
 * Holds an operation count read from a get-operations-count response, together with the base
 * error, status, extended properties and headers. One constructor takes every value, the other
 * copies them from the response through the setters.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class CountOutput extends BaseOutput {

    private int result;

    public CountOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, int result) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.result = result;
    }

    /**
     * No super arguments are given, so BaseOutput's no-argument constructor runs first; a null
     * response then leaves every field at its default, with result at 0.
     */
    public CountOutput(ResponseGetOperationsCount responseGetOperationsCount) {
        if (responseGetOperationsCount != null) {
            setBaseError(responseGetOperationsCount.getError());
            setBaseStatus(responseGetOperationsCount.getStatus());
            // A non-null response must still have a non-null result, or this line throws
            // NullPointerException.
            setExtendedProperties(responseGetOperationsCount.getResult().getExtendedProperties());
            setHeaders(responseGetOperationsCount.getHeaders());
            setResult(responseGetOperationsCount.getResult().getOperationsCount());
        }
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CountOutput{" + "result=" + result + '}';
    }


}
