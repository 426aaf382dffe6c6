/*
 * Holds the parameters for fetching operations related to one operation identifier, one page at a
 * time: the identifier, a page size and a page number. All three are stored as Gson-annotated
 * fields next to the extended properties handed to RequestObject. Getters and setters read and
 * replace each value, and toString prints the three fields.
 */
package com.obledor.android.core.model.network.request.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestRelatedOperations extends RequestObject {
    /**
     * These keys are capitalised, unlike the camelCase keys used for the single-operation request,
     * and they are written exactly as annotated.
     */
    @SerializedName("OperationId")
    private String operationId;
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("PageNumber")
    private Integer pageNumber;

    /**
     * pageSize comes before pageNumber, and both are Integer, so passing them in the wrong order
     * compiles but requests the wrong page.
     */
    public RequestRelatedOperations(List<ExtendedPropertie> extendedProperties, String operationId, Integer pageSize, Integer pageNumber) {
        super(extendedProperties);
        this.operationId = operationId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Boxed Integers that were never set print as null.
        return "RequestRelatedOperations{" +
                "operationId='" + operationId + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                '}';
    }
}
