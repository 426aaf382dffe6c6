/*
 * Holds the filter and paging values for a transaction-list request. Gson writes them as JSON
 * under the lower camel case keys in each @SerializedName, alongside whatever RequestObject
 * contributes from the extended properties passed to the constructor. A caller supplies every
 * value through the constructor, may replace any of them through the setters before sending, and
 * reads them back through the getters. Nothing is checked or converted along the way.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGenericTransactions extends RequestObject {

    @SerializedName("accountTransactionTypeId")
    private String accountTransactionTypeId;
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * Both dates are kept as plain strings and sent unchanged, so their format is whatever the
     * caller passes; null is accepted.
     */
    @SerializedName("dateFrom")
    private String dateFrom;
    @SerializedName("dateTo")
    private String dateTo;
    /**
     * Boxed Integer so paging can be left null; no range is enforced, so zero or negative values
     * pass through as given.
     */
    @SerializedName("pageIndex")
    private Integer pageIndex;
    @SerializedName("pageSize")
    private Integer pageSize;

    public RequestGenericTransactions(List<ExtendedPropertie> extendedProperties, String accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountTransactionTypeId() {
        return accountTransactionTypeId;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountTransactionTypeId(String accountTransactionTypeId) {
        this.accountTransactionTypeId = accountTransactionTypeId;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Lists only this class's six fields, not the extended properties held by the parent, so
        // log output shows the filter but not the extra properties.
        return "RequestGenericTransactions{" +
                "accountTransactionTypeId='" + accountTransactionTypeId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }

}
