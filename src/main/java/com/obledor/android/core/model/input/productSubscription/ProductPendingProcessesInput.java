/*
 * Describes a paged, sorted query for pending processes over a list of product ids, kept next to
 * the customer id, extended properties and permissions given to BaseInput. Unlike
 * DeleteProductDocumentInput, the constructor takes the query fields first and the base fields
 * last, so argument order matters when building one. Every field is stored as given, without
 * checks.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ProductPendingProcessesInput extends BaseInput {

    private List<Integer> productIds;

    private Integer pageSize;

    private Integer pageNumber;

    private String orderBy;

    private Boolean orderDescending;

    public ProductPendingProcessesInput(List<Integer> productIds, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending, Integer custId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> permissions) {
        super(custId, extendedProperties, permissions);

        this.productIds = productIds;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Integer> getProductIds() {
        return productIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    /**
     * Takes a primitive int, so the page number can be null only when set through the constructor;
     * the value is boxed when stored. The same holds for setPageSize.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductIds(List<Integer> productIds) {
        this.productIds = productIds;
    }

    @Override
    public String toString() {
        // orderBy is wrapped in single quotes while the list and numbers are not, so a null
        // orderBy prints as 'null'. The list appears through its own toString.
        return "ProductPendingProcessesInput{" +
                "productIds=" + productIds +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
