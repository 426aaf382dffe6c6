/*
 * Builds a filter for querying operations and stores it in Gson-annotated fields. It covers
 * customer, channel, transaction type, account, status, amount range, external id, ownership, an
 * extended property pair, three date ranges, creators, currencies, beneficiary account, paging and
 * ordering. The constructor passes the extended property list to RequestObject and assigns each of
 * the 25 other arguments unchanged, keeping list arguments by reference rather than copying them.
 * Getters return those same references and setters replace them, so a list changed after
 * construction is reflected in this object. toString prints every field.
 */
package com.obledor.android.core.model.network.request.operations.pendingOperations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetOperations extends RequestObject {

    /**
     * Each key below is capitalised exactly as annotated, and those strings, not the Java field
     * names, become the JSON keys.
     */
    @SerializedName("CustomerId")
    private String customerId;
    /**
     * Channel, transaction and status filters are lists of Integer ids. A null list and an empty
     * list are distinct values here, and the class does not turn one into the other.
     */
    @SerializedName("ChannelIds")
    private List<Integer> channelIds;
    @SerializedName("TransactionIds")
    private List<Integer> transactionIds;
    /**
     * The JSON key is "Accounts" although the field is accountFilters. The annotation decides the
     * key, so only the Java name can be changed freely.
     */
    @SerializedName("Accounts")
    private List<AccountFilter> accountFilters;
    @SerializedName("StatusIds")
    private List<Integer> statusIds;
    /**
     * Amount bounds are boxed Doubles, so either can be null. They are stored as given, with no
     * check that the minimum does not exceed the maximum.
     */
    @SerializedName("MinTransactionValue")
    private Double minTransactionValue;
    @SerializedName("MaxTransactionValue")
    private Double maxTransactionValue;
    @SerializedName("ExternalId")
    private String externalId;
    /**
     * Boxed Boolean with three possible values: true, false and null.
     */
    @SerializedName("OwnOperation")
    private Boolean ownOperation;
    /**
     * A single id and value pair, kept separate from the extended property list given to the
     * superclass.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;
    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;
    /**
     * One of three begin and end pairs, alongside the execution and expiration ranges below. All
     * six are plain strings that are neither parsed nor compared here.
     */
    @SerializedName("BeginDate")
    private String beginDate;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Boxed, so it can be null as well as true or false. Nothing here ties it to the contents of
     * accountFilters.
     */
    @SerializedName("AllAccountsSelect")
    private Boolean allAccountsSelect;
    @SerializedName("BeginExecutionDate")
    private String beginExecutionDate;
    @SerializedName("EndExecutionDate")
    private String endExecutionDate;
    /**
     * Creator ids are strings, unlike the Integer id lists above.
     */
    @SerializedName("OperationCreatorIds")
    private List<String> operationCreatorIds;
    @SerializedName("Currencies")
    private List<String> currencies;
    @SerializedName("BeginExpirationDate")
    private String beginExpirationDate;
    @SerializedName("EndExpirationDate")
    private String endExpirationDate;
    @SerializedName("BeneficiaryAccount")
    private String beneficiaryAccount;
    /**
     * Paging and ordering values are stored as given. A null pageSize or pageNumber stays null,
     * and no default is filled in.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("PageNumber")
    private Integer pageNumber;
    @SerializedName("OrderBy")
    private String orderBy;
    @SerializedName("OrderDescending")
    private Boolean orderDescending;

    /**
     * The constructor takes 26 parameters, and several neighbouring ones share a type. Examples
     * are the three lists of Integer, beginDate and endDate, the three consecutive strings ending
     * with beneficiaryAccount, and operationCreatorIds with currencies. Swapping any of these
     * compiles without complaint and sends the values under the wrong keys.
     */
    public RequestGetOperations(List<ExtendedPropertie> extendedProperties, String customerId, List<Integer> channelIds, List<Integer> transactionIds, List<AccountFilter> accountFilters, List<Integer> statusIds, Double minTransactionValue, Double maxTransactionValue, String externalId, Boolean ownOperation, Integer extendedPropertyId, String extendedPropertyValue, String beginDate, String endDate, Boolean allAccountsSelect, String beginExecutionDate, String endExecutionDate, List<String> operationCreatorIds, List<String> currencies, String beginExpirationDate, String endExpirationDate, String beneficiaryAccount, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        // Java requires the superclass constructor call to come first, so the extended properties
        // are passed on before any field here is set.
        super(extendedProperties);

        this.customerId = customerId;
        // Assignment stores the caller's list itself, so a later add or remove on that list
        // changes this object's filter too.
        this.channelIds = channelIds;
        this.transactionIds = transactionIds;
        this.accountFilters = accountFilters;
        this.statusIds = statusIds;
        this.minTransactionValue = minTransactionValue;
        this.maxTransactionValue = maxTransactionValue;
        this.externalId = externalId;
        this.ownOperation = ownOperation;
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyValue = extendedPropertyValue;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.allAccountsSelect = allAccountsSelect;
        this.beginExecutionDate = beginExecutionDate;
        this.endExecutionDate = endExecutionDate;
        this.operationCreatorIds = operationCreatorIds;
        this.currencies = currencies;
        this.beginExpirationDate = beginExpirationDate;
        this.endExpirationDate = endExpirationDate;
        this.beneficiaryAccount = beneficiaryAccount;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this object.
     */
    public List<AccountFilter> getAccountFilters() {
        return accountFilters;
    }

    public Boolean getAllAccountsSelect() {
        return allAccountsSelect;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBeginExecutionDate() {
        return beginExecutionDate;
    }

    public String getBeginExpirationDate() {
        return beginExpirationDate;
    }

    public String getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndExecutionDate() {
        return endExecutionDate;
    }

    public String getEndExpirationDate() {
        return endExpirationDate;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public String getExternalId() {
        return externalId;
    }

    public Double getMaxTransactionValue() {
        return maxTransactionValue;
    }

    public Double getMinTransactionValue() {
        return minTransactionValue;
    }

    public List<String> getOperationCreatorIds() {
        return operationCreatorIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * Can return null when no ordering direction was given, so unboxing the result straight into a
     * boolean would throw a NullPointerException.
     */
    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Boolean getOwnOperation() {
        return ownOperation;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Integer> getStatusIds() {
        return statusIds;
    }

    public List<Integer> getTransactionIds() {
        return transactionIds;
    }

    /**
     * Each list setter swaps in the new reference without copying it, and a null argument is
     * accepted.
     */
    public void setAccountFilters(List<AccountFilter> accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setAllAccountsSelect(Boolean allAccountsSelect) {
        this.allAccountsSelect = allAccountsSelect;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginExecutionDate(String beginExecutionDate) {
        this.beginExecutionDate = beginExecutionDate;
    }

    public void setBeginExpirationDate(String beginExpirationDate) {
        this.beginExpirationDate = beginExpirationDate;
    }

    public void setBeneficiaryAccount(String beneficiaryAccount) {
        this.beneficiaryAccount = beneficiaryAccount;
    }

    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndExecutionDate(String endExecutionDate) {
        this.endExecutionDate = endExecutionDate;
    }

    public void setEndExpirationDate(String endExpirationDate) {
        this.endExpirationDate = endExpirationDate;
    }

    public void setExtendedPropertyId(Integer extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    public void setExtendedPropertyValue(String extendedPropertyValue) {
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setMaxTransactionValue(Double maxTransactionValue) {
        this.maxTransactionValue = maxTransactionValue;
    }

    public void setMinTransactionValue(Double minTransactionValue) {
        this.minTransactionValue = minTransactionValue;
    }

    public void setOperationCreatorIds(List<String> operationCreatorIds) {
        this.operationCreatorIds = operationCreatorIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    public void setOwnOperation(Boolean ownOperation) {
        this.ownOperation = ownOperation;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Replaces the status filter outright. To add one status, the caller must change the existing
     * list or pass a new list that includes the old entries.
     */
    public void setStatusIds(List<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setTransactionIds(List<Integer> transactionIds) {
        this.transactionIds = transactionIds;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, so [1, 2] for ids, and AccountFilter elements use
        // their own toString. A null list prints as null.
        return "RequestGetOperations{" +
                "customerId='" + customerId + '\'' +
                ", channelIds=" + channelIds +
                ", transactionIds=" + transactionIds +
                ", accountFilters=" + accountFilters +
                ", statusIds=" + statusIds +
                ", minTransactionValue=" + minTransactionValue +
                ", maxTransactionValue=" + maxTransactionValue +
                ", externalId='" + externalId + '\'' +
                ", ownOperation=" + ownOperation +
                ", extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", allAccountsSelect=" + allAccountsSelect +
                ", beginExecutionDate='" + beginExecutionDate + '\'' +
                ", endExecutionDate='" + endExecutionDate + '\'' +
                ", operationCreatorIds=" + operationCreatorIds +
                ", currencies=" + currencies +
                ", beginExpirationDate='" + beginExpirationDate + '\'' +
                ", endExpirationDate='" + endExpirationDate + '\'' +
                ", beneficiaryAccount='" + beneficiaryAccount + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
