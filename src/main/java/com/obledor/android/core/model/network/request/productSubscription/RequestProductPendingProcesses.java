/*
 * Request body for a paged and sorted list of pending processes, filtered by product ids. The
 * constructor takes every value, including nulls, and Gson writes them under capitalized keys.
 * Paging and ordering values are passed through unchanged, so the meaning of the page number and
 * of the orderBy text is decided by whoever receives the request.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestProductPendingProcesses extends RequestObject {
    /**
     * The Java field is productsId, but the JSON key and constructor parameter are plural
     * (ProductsIds); a rename must keep the annotation as it is.
     */
    @SerializedName("ProductsIds")
    private List<Integer> productsId;

    @SerializedName("PageSize")
    private Integer pageSize;

    @SerializedName("PageNumber")
    private Integer pageNumber;

    @SerializedName("OrderBy")
    private String orderBy;

    @SerializedName("OrderDescending")
    private Boolean orderDescending;

    /**
     * A null in any boxed argument is kept, and under Gson's default settings that key is then
     * left out of the JSON.
     */
    public RequestProductPendingProcesses(List<ExtendedPropertie> extendedPropertie,
                                          List<Integer> productsIds,
                                          Integer pageSize,
                                          Integer pageNumber,
                                          String    orderBy,
                                          Boolean   orderDescending) {

        super(extendedPropertie);
        this.productsId = productsIds;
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

    public List<Integer> getProductsId() {
        return productsId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    /**
     * Takes a primitive int, which is auto-boxed into the Integer field, so this setter cannot
     * reset the page number to null; only the constructor can.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Same as setPageNumber: a primitive parameter, so a null page size can only come from the
     * constructor.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductsId(List<Integer> productsId) {
        this.productsId = productsId;
    }

    @Override
    public String toString() {
        return "RequestProductPendingProcesses{" +
                "productsId=" + productsId +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
