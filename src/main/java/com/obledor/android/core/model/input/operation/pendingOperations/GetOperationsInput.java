/*
 * Holds the filters, paging and sort order for listing or counting pending operations. Two
 * constructors cover two uses: one sets status ids, creation and expiration date ranges and paging
 * with no extended properties, the other sets own-operation, paging, ordering and status ids.
 * Setters fill further filters after construction, and getters expose every field, returning null
 * for any filter that neither the constructor used nor a setter has filled.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;

import java.util.List;

/**
 * Filters of the pending operations list and count.
 */
public class GetOperationsInput extends BaseInput {

    private static final long serialVersionUID = 460018551647213617L;

    private String customerId;
    private List<Integer> channelIds;
    private List<Integer> transactionIds;
    /**
     * Lists are stored by reference in both constructors and setters, so later changes to a passed
     * list show through the getters, and a null list and an empty list stay distinct.
     */
    private List<AccountFilter> accountFilters;
    private List<Integer> statusIds;
    /**
     * Boxed Doubles that stay null until their setters run; nothing checks that the minimum does
     * not exceed the maximum.
     */
    private Double minTransactionValue;
    private Double maxTransactionValue;
    private String externalId;
    /**
     * Boxed, so null, true and false are three distinct states; only the second constructor sets
     * it.
     */
    private Boolean ownOperation;
    private Integer extendedPropertyId;
    private String extendedPropertyValue;
    /**
     * Date bounds are strings stored unparsed, so format and order are the caller's rule;
     * beginDate, endDate and the expiration pair can also be changed through setters.
     */
    private String beginDate;
    private String endDate;
    private Boolean allAccountsSelect;
    private String beginExecutionDate;
    private String endExecutionDate;
    private List<String> operationCreatorIds;
    private List<String> currencies;
    private String beginExpirationDate;
    private String endExpirationDate;
    private String beneficiaryAccount;
    /**
     * pageSize and pageNumber are boxed and stored unchecked, so null, zero or negative values
     * pass through.
     */
    private Integer pageSize;
    private Integer pageNumber;
    /**
     * Sort field name and direction are set only by the second constructor and stay null
     * otherwise.
     */
    private String orderBy;
    private Boolean orderDescending;

    /**
     * Passes null extended properties to BaseInput and sets the status filter, creation and
     * expiration date ranges and paging; ownOperation and the ordering fields stay null.
     */
    public GetOperationsInput(Integer componentTag, List<Integer> statusIds, String beginDate, String endDate, String beginExpirationDate, String endExpirationDate, Integer pageSize, Integer pageNumber) {
        super(componentTag, null);
        this.statusIds = statusIds;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.beginExpirationDate = beginExpirationDate;
        this.endExpirationDate = endExpirationDate;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    /**
     * Sets own-operation, paging, ordering and status ids; every date bound stays null until a
     * setter fills it.
     */
    public GetOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean ownOperation, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending, List<Integer> statusIds) {
        super(componentTag, extendedProperties);
        this.ownOperation = ownOperation;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
        this.statusIds = statusIds;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public List<Integer> getTransactionIds() {
        return transactionIds;
    }

    public List<AccountFilter> getAccountFilters() {
        return accountFilters;
    }

    public List<Integer> getStatusIds() {
        return statusIds;
    }

    public Double getMinTransactionValue() {
        return minTransactionValue;
    }

    public Double getMaxTransactionValue() {
        return maxTransactionValue;
    }

    public String getExternalId() {
        return externalId;
    }

    public Boolean getOwnOperation() {
        return ownOperation;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Boolean getAllAccountsSelect() {
        return allAccountsSelect;
    }

    public String getBeginExecutionDate() {
        return beginExecutionDate;
    }

    public String getEndExecutionDate() {
        return endExecutionDate;
    }

    public List<String> getOperationCreatorIds() {
        return operationCreatorIds;
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public String getBeginExpirationDate() {
        return beginExpirationDate;
    }

    public String getEndExpirationDate() {
        return endExpirationDate;
    }

    public String getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    /**
     * Setters let a caller add filters after construction, such as account filters; each replaces
     * the field outright, so calling one again discards the earlier value.
     */
    public void setAccountFilters(List<AccountFilter> accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginExpirationDate(String beginExpirationDate) {
        this.beginExpirationDate = beginExpirationDate;
    }

    public void setBeneficiaryAccount(String beneficiaryAccount) {
        this.beneficiaryAccount = beneficiaryAccount;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndExpirationDate(String endExpirationDate) {
        this.endExpirationDate = endExpirationDate;
    }

    /**
     * No check ties this to minTransactionValue, and either bound may be set alone.
     */
    public void setMaxTransactionValue(Double maxTransactionValue) {
        this.maxTransactionValue = maxTransactionValue;
    }

    public void setMinTransactionValue(Double minTransactionValue) {
        this.minTransactionValue = minTransactionValue;
    }

    public void setOperationCreatorIds(List<String> operationCreatorIds) {
        this.operationCreatorIds = operationCreatorIds;
    }

    /**
     * Replaces any status ids set by either constructor.
     */
    public void setStatusIds(List<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setTransactionIds(List<Integer> transactionIds) {
        this.transactionIds = transactionIds;
    }
}
