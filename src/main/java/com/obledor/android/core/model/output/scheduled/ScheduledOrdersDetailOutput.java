/*
 * Holds the detail of one scheduled order: 21 fields filled in a single constructor after the
 * ResponseObject is handed to BaseTransactionOutput. Every field has a plain getter and setter
 * with no validation, conversion or copying, so the object shows exactly what was passed in or set
 * later. Mutable Date references are shared with whoever supplied them, and the boxed Integer
 * fields may hold null. toString lists every field, including account, customer and amount values.
 */
package com.obledor.android.core.model.output.scheduled;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.math.BigDecimal;
import java.util.Date;

public class ScheduledOrdersDetailOutput extends BaseTransactionOutput {

    /**
     * BigDecimal, so the identifier keeps its exact value.
     */
    private BigDecimal scheduleId;
    private String operationReference;
    /**
     * These Date fields store the caller's objects by reference; changing such a Date later also
     * changes what the getters return.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * Boxed Integer like segment, contractNumber and operationType below; each may be null, and
     * unboxing a null to int throws a NullPointerException.
     */
    private Integer totalRecurrences;
    private String periodicity;
    private String userId;
    private Date created;
    private Date changed;
    private String application;
    private String language;
    private String accountNumber;
    private String customerNumber;
    private String customerName;
    private Integer segment;
    private Integer contractNumber;
    private Integer operationType;
    /**
     * Stored as text, not a number, so no arithmetic or rounding happens here; currency is a
     * separate string.
     */
    private String amount;
    private String currency;
    private String aliasValue;
    private String status;

    /**
     * All 21 values are positional and many share a type (about a dozen Strings, several Integers
     * and Dates), so swapping two arguments of the same type compiles but silently puts data in
     * the wrong fields.
     */
    public ScheduledOrdersDetailOutput(ResponseObject response, BigDecimal scheduleId, String operationReference, Date beginDate, Date endDate, Integer totalRecurrences, String periodicity, String userId, Date created, Date changed, String application, String language, String accountNumber, String customerNumber, String customerName, Integer segment, Integer contractNumber, Integer operationType, String amount, String currency, String aliasValue, String status) {
        // Must come first in a Java constructor; the response is handed to BaseTransactionOutput
        // before any field here is set.
        super(response);
        this.scheduleId = scheduleId;
        this.operationReference = operationReference;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.periodicity = periodicity;
        this.userId = userId;
        this.created = created;
        this.changed = changed;
        this.application = application;
        this.language = language;
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.customerName = customerName;
        this.segment = segment;
        this.contractNumber = contractNumber;
        this.operationType = operationType;
        this.amount = amount;
        this.currency = currency;
        this.aliasValue = aliasValue;
        this.status = status;
    }

    /**
     * Getters return the stored references unchanged, including null and the shared Date objects.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public String getAmount() {
        return amount;
    }

    public String getApplication() {
        return application;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getChanged() {
        return changed;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public Date getCreated() {
        return created;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getLanguage() {
        return language;
    }

    public String getOperationReference() {
        return operationReference;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public BigDecimal getScheduleId() {
        return scheduleId;
    }

    public Integer getSegment() {
        return segment;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTotalRecurrences() {
        return totalRecurrences;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters overwrite one field each with no checks, so any value, null included, is accepted
     * and nothing else is updated.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOperationReference(String operationReference) {
        this.operationReference = operationReference;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public void setScheduleId(BigDecimal scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSegment(Integer segment) {
        this.segment = segment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * String fields are printed inside single quotes; Dates use Date.toString() and numbers print
     * bare, so a null field shows as null. Inherited state from BaseTransactionOutput is not
     * included.
     */
    @Override
    public String toString() {
        return "ScheduledOrdersDetailOutput{" +
                "scheduleId=" + scheduleId +
                ", operationReference='" + operationReference + '\'' +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", totalRecurrences=" + totalRecurrences +
                ", periodicity='" + periodicity + '\'' +
                ", userId='" + userId + '\'' +
                ", created=" + created +
                ", changed=" + changed +
                ", application='" + application + '\'' +
                ", language='" + language + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", customerNumber='" + customerNumber + '\'' +
                ", customerName='" + customerName + '\'' +
                ", segment=" + segment +
                ", contractNumber=" + contractNumber +
                ", operationType=" + operationType +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", aliasValue='" + aliasValue + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
