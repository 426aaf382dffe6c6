/*
 * Holds one page of related operations: the operation list and the totalRows count, both copied
 * out of a ResponseGetOperations result, plus the BaseOutput error, status, extended properties
 * and headers. The same response type also feeds GetPendingOperationsOutput, but this class builds
 * its base state in one super call.
 */
package com.obledor.android.core.model.output.operations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class RelatedOperationsOutput extends BaseOutput {

    //region Properties
    private Integer totalRows;
    private List<Operation> operationList;
    //endregion

    //region Constructor
    public RelatedOperationsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties,
            HashMap<String, List<String>> headers, Integer totalRows, List<Operation> operationList) {
        super(error, status, extendedProperties, headers);
        this.totalRows = totalRows;
        this.operationList = operationList;
    }

    /**
     * There is no null guard here: a null response, or a response whose result is null, throws a
     * NullPointerException before any field is set.
     */
    public RelatedOperationsOutput(ResponseGetOperations response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(),
                response.getHeaders());
        // totalRows is stored as the result reports it and is not compared with the size of
        // operationList, so the two can differ.
        this.totalRows = response.getResult().getTotalRows();
        this.operationList = response.getResult().getOperationList();
    }
    //endregion

    //region Getters
    public List<Operation> getOperationList() {
        return operationList;
    }

    public Integer getTotalRows() {
        return totalRows;
    }
    //endregion

    //region Setters
    public void setOperationList(List<Operation> operationList) {
        this.operationList = operationList;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
    //endregion


    @Override
    public String toString() {
        return "RelatedOperationsOutput{" +
                "totalRows=" + totalRows +
                ", operationList=" + operationList +
                '}';
    }
}
