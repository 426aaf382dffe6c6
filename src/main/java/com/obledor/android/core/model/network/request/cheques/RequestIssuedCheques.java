/*
 * Request body for a paged query of issued cheques on one account within a date range. Gson
 * serializes the fields under PageSize, PageIndex, AccountNumber, DateFrom and DateTo, and the
 * constructor passes the extended properties to the RequestObject superclass. The dates are plain
 * strings with no format check, so the caller must supply whatever text format the receiving
 * service expects.
 */
package com.obledor.android.core.model.network.request.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestIssuedCheques extends RequestObject {

    /**
     * Boxed, so a caller can leave it null; Gson's default configuration then omits the key rather
     * than sending zero.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("DateFrom")
    private String dateFrom;
    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Parameter order puts pageSize before pageIndex; both are Integer, so swapping them still
     * compiles but asks for a different page.
     */
    public RequestIssuedCheques(List<ExtendedPropertie> extendedProperties, Integer pageSize, Integer pageIndex, String accountNumber, String dateFrom, String dateTo) {
        super(extendedProperties);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public String getAccountNumber() {
        return accountNumber;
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
        return "RequestIssuedCheques{" +
                "pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                '}';
    }
}
