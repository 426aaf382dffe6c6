/*
 * Holds the query for a paged list of scheduled orders: page size and index, an account number,
 * schedule type, status, recurrence type, a transfer flag and three dates. The constructor sends
 * the tag and extended properties to BaseInput and stores every other argument as given, with no
 * checks on ranges or date order.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.List;

public class ScheduledOrdersInput extends BaseInput {

    private static final long serialVersionUID = -3854709661065607778L;

    /**
     * Boxed page values are not checked here; null, zero or negative sizes and indexes pass
     * through unchanged.
     */
    private Integer pageSize;
    private String accountNumber;
    private Integer pageIndex;
    private Integer scheduleType;
    private Integer scheduleStatus;
    private String recurrenceType;
    /**
     * Held as a Boolean, so it can only be true, false or null.
     */
    private Boolean transferType;
    /**
     * Date objects are mutable and kept by reference, so changing a Date after construction
     * changes this input too.
     */
    private Date dateFrom;
    private Date dateTo;
    private Date paginationDate;

    public ScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer pageSize, String accountNumber, Integer pageIndex, Integer scheduleType, Integer scheduleStatus, String recurrenceType, Boolean transferType, Date dateFrom, Date dateTo, Date paginationDate) {
        super(componentTag, extendedProperties);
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

    public Integer getPageSize() {
        return pageSize;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getScheduleType() {
        return scheduleType;
    }

    public Integer getScheduleStatus() {
        return scheduleStatus;
    }

    public String getRecurrenceType() {
        return recurrenceType;
    }

    public Boolean getTransferType() {
        return transferType;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public Date getPaginationDate() {
        return paginationDate;
    }
}
