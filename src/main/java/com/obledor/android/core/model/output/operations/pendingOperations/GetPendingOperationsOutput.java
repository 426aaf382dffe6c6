/*
 * Unpacks a ResponseGetOperations into the pending-operations list and its totalRows count, with
 * the error, status, extended properties and headers going to BaseOutput. The response constructor
 * fills the base fields one by one through the inherited setters, then reads the list and count
 * from the result.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetPendingOperationsOutput extends BaseOutput {

    //region Properties
    private List<Operation> operationList;
    private Integer totalRows;
    //endregion

    //region Constructor
    public GetPendingOperationsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties,
            HashMap<String, List<String>> headers, List<Operation> operationList, Integer totalRows) {
        // Parameter order is list then totalRows, the reverse of RelatedOperationsOutput's
        // constructor for the same data.
        super(error, status, extendedProperties, headers);
        this.operationList = operationList;
        this.totalRows = totalRows;
    }

    public GetPendingOperationsOutput(ResponseGetOperations response) {
        super();
        // A null response leaves operationList and totalRows null and the base fields as super()
        // set them.
        if (response != null) {
            setBaseError(response.getError());
            setBaseStatus(response.getStatus());

            // The result is read here before being cached below, so a null result throws a
            // NullPointerException at this line, before the list or count are touched.
            setExtendedProperties(response.getResult().getExtendedProperties());
            setHeaders(response.getHeaders());

            // The local keeps the result so the list and the count come from the same object
            // without calling getResult() again.
            ResponseGetOperations.ResponseOperationsResult result = response.getResult();
            this.operationList = result.getOperationList();
            this.totalRows = result.getTotalRows();
        }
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
        return "GetPendingOperationsOutput{" +
                "operationList=" + operationList +
                ", totalRows=" + totalRows +
                '}';
    }
}
