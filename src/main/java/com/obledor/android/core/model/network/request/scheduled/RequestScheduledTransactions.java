/*
 * Holds the paging and filter values for a query of scheduled transactions, serialized by Gson
 * under PascalCase keys. Callers either fill all ten values through one of the two constructors,
 * or build an instance and adjust single fields through setters. The int constants give the
 * numeric values the Integer filters take, but nothing in this class checks an argument against
 * them. Every filter is a boxed type or a reference, so any of them can be left null.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.Date;
import java.util.List;

public class RequestScheduledTransactions extends RequestObject {


    /**
     * Values for the consult type. The first constructor stores its consultType argument in
     * scheduleType, so these are the values that field carries.
     */
    public static final int CONSULT_TYPE_EXTERNAL = 0;
    public static final int CONSULT_TYPE_INTERNAL = 1;
    public static final int CONSULT_TYPE_ALL = 2;

    /**
     * Periodicity codes skip 1: "all" is 0, "eventual" is 2 and "permanent" is 3. No field in this
     * class is assigned from these constants.
     */
    public static final int TRANSFER_PERIODICITY_ALL = 0;
    public static final int TRANSFER_PERIODICITY_EVENTUAL = 2;
    public static final int TRANSFER_PERIODICITY_PERMANENT = 3;

    public static final int PAYMENT_PERIODICITY_ALL = 0;
    public static final int PAYMENT_PERIODICITY_EVENTUAL = 2;
    public static final int PAYMENT_PERIODICITY_PERMANENT = 3;

    /**
     * Status codes: 0 means no status filter, 1 active, 2 inactive. Transfer and payment use the
     * same numbers.
     */
    public static final int TRANSFER_STATUS_NONE = 0;
    public static final int TRANSFER_STATUS_ACTIVE = 1;
    public static final int TRANSFER_STATUS_INACTIVE = 2;

    public static final int PAYMENT_STATUS_NONE = 0;
    public static final int PAYMENT_STATUS_ACTIVE = 1;
    public static final int PAYMENT_STATUS_INACTIVE = 2;

    /**
     * With Gson's default settings, a null filter field is left out of the JSON entirely rather
     * than sent as null.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("ScheduleType")
    private Integer scheduleType;
    @SerializedName("ScheduleStatus")
    private Integer scheduleStatus;
    @SerializedName("RecurrenceType")
    private String recurrenceType;
    @SerializedName("TransferType")
    private Boolean transferType;
    /**
     * DateFrom and DateTo bound the query range. Gson formats them according to whatever date
     * settings the serializing Gson instance has.
     */
    @SerializedName("DateFrom")
    private Date dateFrom;
    @SerializedName("DateTo")
    private Date dateTo;
    /**
     * Sent alongside PageIndex and PageSize as a separate value; the class does not tie it to
     * either one.
     */
    @SerializedName("PaginationDate")
    private Date paginationDate;


    /**
     * Assigns strictly by position, whatever the parameter names say. consultType goes to
     * scheduleType, PaymentPeriodicity to scheduleStatus, authenticationProviderId to
     * recurrenceType, simulationInfo to transferType, and the three dates to dateFrom, dateTo and
     * paginationDate. Callers must match that order.
     */
    public RequestScheduledTransactions(Integer pageSize, String accountNumber, Integer pageIndex, Integer consultType, Integer PaymentPeriodicity, String authenticationProviderId, Boolean simulationInfo, Date transferDateFrom, Date transferDateTo, Date paginationDate) {

        this.pageSize = pageSize;
        this.accountNumber = accountNumber;
        this.pageIndex = pageIndex;
        this.scheduleType = consultType;
        this.scheduleStatus = PaymentPeriodicity;
        this.recurrenceType = authenticationProviderId;
        this.transferType = simulationInfo;
        this.dateFrom = transferDateFrom;
        this.dateTo = transferDateTo;
        this.paginationDate = paginationDate;
    }

    /**
     * Same assignment order as the other constructor, with parameter names matching the fields. It
     * also hands extendedProperties to the parent.
     */
    public RequestScheduledTransactions(List<ExtendedPropertie> extendedProperties, Integer pageSize, String accountNumber, Integer pageIndex, Integer scheduleType, Integer scheduleStatus, String recurrenceType, Boolean transferType, Date dateFrom, Date dateTo, Date paginationDate) {
        super(extendedProperties);
        this.pageSize = pageSize;
        this.accountNumber = accountNumber;
        this.pageIndex = pageIndex;
        this.scheduleType = scheduleType;
        this.scheduleStatus = scheduleStatus;
        this.recurrenceType = recurrenceType;
        this.transferType = transferType;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.paginationDate = paginationDate;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Date getPaginationDate() {
        return paginationDate;
    }

    public String getRecurrenceType() {
        return recurrenceType;
    }

    public Integer getScheduleStatus() {
        return scheduleStatus;
    }

    public Integer getScheduleType() {
        return scheduleType;
    }

    public Boolean getTransferType() {
        return transferType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * Setting a new pageIndex on an existing instance, e.g. from 0 to 1, changes only that key;
     * all other filters are sent unchanged.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaginationDate(Date paginationDate) {
        this.paginationDate = paginationDate;
    }

    public void setRecurrenceType(String recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public void setScheduleStatus(Integer scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setScheduleType(Integer scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setTransferType(Boolean transferType) {
        this.transferType = transferType;
    }

    /**
     * Prints only this class's fields, including the account number; the parent's extended
     * properties are not shown.
     */
    @Override
    public String toString() {
        return "RequestScheduledTransactions{" +
                "pageSize=" + pageSize +
                ", accountNumber='" + accountNumber + '\'' +
                ", pageIndex=" + pageIndex +
                ", scheduleType=" + scheduleType +
                ", scheduleStatus=" + scheduleStatus +
                ", recurrenceType='" + recurrenceType + '\'' +
                ", transferType=" + transferType +
                ", dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                ", paginationDate=" + paginationDate +
                '}';
    }
}
