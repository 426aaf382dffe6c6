/*
 * Carries the list of operation creators from a ResponseOperationsCreators, together with the
 * error, status, headers and extended properties that BaseOutput holds. The response is unpacked
 * field by field through the inherited setters, and the creator list comes from the response's
 * result object.
 */
package com.obledor.android.core.model.output.operations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetOperationsCreatorsOutput extends BaseOutput {

    private List<OperationCreator> operationCreatorList;

    /**
     * Builds an output from the list alone, leaving the base error, status, headers and extended
     * properties as the implicit super() call leaves them.
     */
    public GetOperationsCreatorsOutput(List<OperationCreator> operationCreatorList) {
        this.operationCreatorList = operationCreatorList;
    }

    public GetOperationsCreatorsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties,
            HashMap<String, List<String>> headers, List<OperationCreator> operationCreatorList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.operationCreatorList = operationCreatorList;
    }


    public GetOperationsCreatorsOutput(ResponseOperationsCreators responseOperationsCreators) {
        super();
        // When the response is null, every field keeps its default and no exception is raised.
        if (responseOperationsCreators != null) {
            setBaseError(responseOperationsCreators.getError());
            setBaseStatus(responseOperationsCreators.getStatus());

            // Both this line and the list assignment below call getResult() without a check, so a
            // null result throws a NullPointerException.
            setExtendedProperties(responseOperationsCreators.getResult().getExtendedProperties());
            setHeaders(responseOperationsCreators.getHeaders());

            this.operationCreatorList = responseOperationsCreators.getResult().getOperationCreators();
        }
    }

    public List<OperationCreator> getOperationCreatorList() {
        return operationCreatorList;
    }

    public void setOperationCreatorList(List<OperationCreator> operationCreatorList) {
        this.operationCreatorList = operationCreatorList;
    }

    @Override
    public String toString() {
        return "GetOperationsCreatorsOutput{" +
                "operationCreatorList=" + operationCreatorList +
                '}';
    }
}
