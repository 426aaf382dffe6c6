/*
 * Asks for the operations related to one operation id, one page at a time, with custom extra
 * headers passed to BaseInput along with the tag and extended properties.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class RelatedOperationsInput extends BaseInput {

    private static final long serialVersionUID = 1187153616281679586L;

    private String operationId;
    /**
     * Both paging values are boxed and stored as given, so null, zero or negative values are not
     * rejected here.
     */
    private Integer pageSize;
    private Integer pageNumber;

    public RelatedOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String operationId, Integer pageSize, Integer pageNumber) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.operationId = operationId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }
}
