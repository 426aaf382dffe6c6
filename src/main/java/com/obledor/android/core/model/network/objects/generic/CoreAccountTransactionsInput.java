/*
 * Collects the parameters of an account transaction query: an account number, a from and a to date
 * kept as unparsed strings, a page index and size, and a list of ExtendedPropertie entries. Fields
 * map to capitalized JSON keys and are set together by the constructor or singly by setters, with
 * no range or order checks, so a dateFrom after dateTo or a zero pageSize passes through
 * unchanged.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoreAccountTransactionsInput implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * The empty ArrayList initializer is overwritten by the only constructor, so passing null
     * leaves this field null rather than empty.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Java serialization of this object also needs the supplied list implementation to be
     * Serializable; an ArrayList is.
     */
    public CoreAccountTransactionsInput(String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.extendedProperties = extendedProperties;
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

    /**
     * Returns the stored list itself, so callers that add or remove entries change this object's
     * content too.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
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

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "CoreAccountTransactionsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
