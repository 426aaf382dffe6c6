/*
 * Bundles a date range, an entry reference, a booking status, two flags and paging values into a
 * Gson-bound object with PascalCase keys. Nothing here checks that DateFrom precedes DateTo, that
 * page values are non-negative, or that BookingStatus takes a known value. Those rules, if any,
 * lie with whatever code builds or reads the object. Dates are plain strings and are written
 * verbatim in whatever format the caller supplies.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountTransactionParameters implements Serializable
{
    @SerializedName(value = "DateFrom")
    private String dateFrom;
    @SerializedName(value = "DateTo")
    private String dateTo;
    @SerializedName(value = "EntryReferenceFrom")
    private String entryReferenceFrom;
    @SerializedName(value = "BookingStatus")
    private String bookingStatus;
    /**
     * DeltaList and WithBalance are Boolean objects, so each has three states: true, false and
     * null. When serialising, Gson by default skips null fields unless configured with
     * serializeNulls, so a null flag is left out of the JSON rather than written as false.
     */
    @SerializedName(value = "DeltaList")
    private Boolean deltaList;
    @SerializedName(value = "WithBalance")
    private Boolean withBalance;
    /**
     * PageIndex and PageSize are Integer, and no range or default is applied here, so null, zero
     * or negative values pass through unchanged.
     */
    @SerializedName(value = "PageIndex")
    private Integer pageIndex;
    @SerializedName(value = "PageSize")
    private Integer pageSize;

    /**
     * Arguments are positional and neighbours share types: dateFrom and dateTo are both String,
     * and pageIndex and pageSize are both Integer. Swapping either pair compiles but stores the
     * wrong values.
     */
    public AccountTransactionParameters(String dateFrom, String dateTo, String entryReferenceFrom, String bookingStatus,
                                        Boolean deltaList, Boolean withBalance, Integer pageIndex, Integer pageSize)
    {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.entryReferenceFrom = entryReferenceFrom;
        this.bookingStatus = bookingStatus;
        this.deltaList = deltaList;
        this.withBalance = withBalance;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getBookingStatus()
    {
        return bookingStatus;
    }

    public String getDateFrom()
    {
        return dateFrom;
    }

    public String getDateTo()
    {
        return dateTo;
    }

    public Boolean getDeltaList()
    {
        return deltaList;
    }

    public String getEntryReferenceFrom()
    {
        return entryReferenceFrom;
    }

    public Integer getPageIndex()
    {
        return pageIndex;
    }

    public Integer getPageSize()
    {
        return pageSize;
    }

    public Boolean getWithBalance()
    {
        return withBalance;
    }

    public void setBookingStatus(String bookingStatus)
    {
        this.bookingStatus = bookingStatus;
    }

    public void setDateFrom(String dateFrom)
    {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo)
    {
        this.dateTo = dateTo;
    }

    public void setDeltaList(Boolean deltaList)
    {
        this.deltaList = deltaList;
    }

    public void setEntryReferenceFrom(String entryReferenceFrom)
    {
        this.entryReferenceFrom = entryReferenceFrom;
    }

    public void setPageIndex(Integer pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setWithBalance(Boolean withBalance)
    {
        this.withBalance = withBalance;
    }

    @Override
    public String toString() {
        return "AccountTransactionParameters{" +
                "dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", entryReferenceFrom='" + entryReferenceFrom + '\'' +
                ", bookingStatus='" + bookingStatus + '\'' +
                ", deltaList=" + deltaList +
                ", withBalance=" + withBalance +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
