/*
 * Holds one scheduled operation as a flat record of source account, destination, amount,
 * recurrence and customer fields, with the extended-property list passed up to
 * ResponseResultObject. Values come in through the all-argument constructor or through Gson
 * filling the annotated fields, and go out through one getter per field. Every field also has a
 * setter, so instances stay mutable after parsing. Nothing here validates or converts values:
 * amounts and dates stay as received text and numeric codes stay nullable wrappers.
 */
package com.obledor.android.core.model.network.objects.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.StringAppender;

import java.math.BigDecimal;
import java.util.List;

/**
 * One scheduled operation as returned by the server, carrying the extended properties held by
 * ResponseResultObject alongside the schedule's own fields. Each field maps to the JSON key in its
 * SerializedName annotation, so the key text, not the Java name, must match the server response.
 */
public class ScheduledItem extends ResponseResultObject {

    /**
     * This class itself never reads this code, so changing it alters neither parsing nor toString.
     */
    public static final String CAN_BE_CANCELED = "SC";

    /**
     * BigDecimal keeps the identifier exact however many digits arrive, where a double could round
     * a long id; compare ids with compareTo, because equals also checks scale, so 1 and 1.0 are
     * not equal.
     */
    @SerializedName("ScheduledId")
    private BigDecimal scheduledId;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("BranchId")
    private String branchId;
    /**
     * Boxed Boolean is null when the key is absent or null in the JSON, so unboxing
     * getBankInternal() inside an if throws NullPointerException.
     */
    @SerializedName("IsBankInternal")
    private Boolean isBankInternal;
    @SerializedName("IBan")
    private String iban;
    @SerializedName("Swift")
    private String swift;
    @SerializedName("DestinationAccountId")
    private String destinationAccountId;
    @SerializedName("DestinationIBan")
    private String destinationIBan;
    @SerializedName("DestinationSwift")
    private String destinationSwift;
    /**
     * The amount stays text as received; arithmetic needs parsing first, e.g. new
     * BigDecimal(amount), which throws NumberFormatException on an empty or malformed value.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    /**
     * Date fields are raw strings with no parsing or format check in this class, so their format
     * is whatever the server sends.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @SerializedName("Description")
    private String description;
    /**
     * Recurrence status and type ids are strings while operationType and periodicity are Integers,
     * so comparisons against codes must use the matching type.
     */
    @SerializedName("RecurrenceStatusId")
    private String recurrenceStatusId;
    @SerializedName("RecurrenceTypeId")
    private String recurrenceTypeId;
    @SerializedName("BeginDate")
    private String beginDate;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Like operationType and periodicity, this Integer stays null when its key is missing, whereas
     * Schedule's primitive fields fall back to 0.
     */
    @SerializedName("TotalRecurrences")
    private Integer totalRecurrences;
    @SerializedName("OperationType")
    private Integer operationType;
    @SerializedName("OperationReference")
    private String operationReference;
    /**
     * Here the "Periodicity" key holds a plain number, whereas Schedule maps the same key to a
     * Periodicity object, so one JSON fragment cannot parse into both.
     */
    @SerializedName("Periodicity")
    private Integer periodicity;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("Segment")
    private String segment;
    @SerializedName("Status")
    private String status;

    /**
     * Gson does not run this constructor when parsing, because the class has no no-argument
     * constructor; it allocates the instance and sets fields directly, so logic added here is
     * skipped for parsed items. Java requires the superclass call to come first.
     */
    public ScheduledItem(List<ExtendedPropertie> extendedPropertiesObject, BigDecimal scheduledId, String accountId, String branchId, Boolean isBankInternal, String iban, String swift, String destinationAccountId, String destinationIBan, String destinationSwift, String amount, String currency, String date, String beneficiaryName, String description, String recurrenceStatusId, String recurrenceTypeId, String beginDate, String endDate, Integer totalRecurrences, Integer operationType, String operationReference, Integer periodicity, String accountNumber, String customerNumber, String customerName, String segment, String status) {
        super(extendedPropertiesObject);
        this.scheduledId = scheduledId;
        this.accountId = accountId;
        this.branchId = branchId;
        this.isBankInternal = isBankInternal;
        this.iban = iban;
        this.swift = swift;
        this.destinationAccountId = destinationAccountId;
        this.destinationIBan = destinationIBan;
        this.destinationSwift = destinationSwift;
        this.amount = amount;
        this.currency = currency;
        this.date = date;
        this.beneficiaryName = beneficiaryName;
        this.description = description;
        this.recurrenceStatusId = recurrenceStatusId;
        this.recurrenceTypeId = recurrenceTypeId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.operationType = operationType;
        this.operationReference = operationReference;
        this.periodicity = periodicity;
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.customerName = customerName;
        this.segment = segment;
        this.status = status;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Accessor names drop the "is" prefix; Gson reads the annotated fields rather than these
     * methods, so renaming accessors leaves the JSON keys unchanged.
     */
    public Boolean getBankInternal() {
        return isBankInternal;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBranchId() {
        return branchId;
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

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationAccountId() {
        return destinationAccountId;
    }

    public String getDestinationIBan() {
        return destinationIBan;
    }

    public String getDestinationSwift() {
        return destinationSwift;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIban() {
        return iban;
    }

    public String getOperationReference() {
        return operationReference;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public Integer getPeriodicity() {
        return periodicity;
    }

    public String getRecurrenceStatusId() {
        return recurrenceStatusId;
    }

    public String getRecurrenceTypeId() {
        return recurrenceTypeId;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * id through it.
     */
    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public String getSegment() {
        return segment;
    }

    public String getStatus() {
        return status;
    }

    public String getSwift() {
        return swift;
    }

    public Integer getTotalRecurrences() {
        return totalRecurrences;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Writes isBankInternal; null is accepted and brings back the unknown state that
     * getBankInternal then returns.
     */
    public void setBankInternal(Boolean bankInternal) {
        isBankInternal = bankInternal;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationAccountId(String destinationAccountId) {
        this.destinationAccountId = destinationAccountId;
    }

    public void setDestinationIBan(String destinationIBan) {
        this.destinationIBan = destinationIBan;
    }

    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setOperationReference(String operationReference) {
        this.operationReference = operationReference;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPeriodicity(Integer periodicity) {
        this.periodicity = periodicity;
    }

    public void setRecurrenceStatusId(String recurrenceStatusId) {
        this.recurrenceStatusId = recurrenceStatusId;
    }

    public void setRecurrenceTypeId(String recurrenceTypeId) {
        this.recurrenceTypeId = recurrenceTypeId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    @Override
    public String toString() {
        // Builds the text inline up to "status='", then passes the builder, status and the closing
        // "'}" to StringAppender.appendStrings and returns its String. Only this class's own
        // fields appear; the extended properties held by ResponseResultObject are left out, and
        // null fields appended inline show as the text null.
        return StringAppender.appendStrings(new StringBuilder("ScheduledItem{scheduledId=").append(scheduledId).append(", accountId='").append(accountId).append("', branchId='").append(branchId).append("', isBankInternal=").append(isBankInternal).append(", iban='").append(iban).append("', swift='").append(swift).append("', destinationAccountId='").append(destinationAccountId).append("', destinationIBan='").append(destinationIBan).append("', destinationSwift='").append(destinationSwift).append("', amount='").append(amount).append("', currency='").append(currency).append("', date='").append(date).append("', beneficiaryName='").append(beneficiaryName).append("', description='").append(description).append("', recurrenceStatusId='").append(recurrenceStatusId).append("', recurrenceTypeId='").append(recurrenceTypeId).append("', beginDate='").append(beginDate).append("', endDate='").append(endDate).append("', totalRecurrences=").append(totalRecurrences).append(", operationType=").append(operationType).append(", operationReference='").append(operationReference).append("', periodicity=").append(periodicity).append(", accountNumber='").append(accountNumber).append("', customerNumber='").append(customerNumber).append("', customerName='").append(customerName).append("', segment='").append(segment).append("', status='"), status, "'}");
    }
}
