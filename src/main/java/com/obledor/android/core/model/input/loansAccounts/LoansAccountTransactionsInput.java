/*
 * Carries the query for a page of a loan account's transactions: an account number, a transaction
 * type id, a date range held as strings, and a page index and size. These sit on top of the
 * request id and extended properties taken by BaseInput. The two constructors differ only in
 * whether access-token request headers are passed up to BaseInput, and both set all six fields the
 * same way. No field is checked or converted here, so nulls and any date text pass through
 * unchanged.
 */
package com.obledor.android.core.model.input.loansAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoansAccountTransactionsInput extends BaseInput {
    private String accountTransactionTypeId;
    private String accountNumber;
    private String dateFrom;
    private String dateTo;
    /**
     * pageIndex and pageSize are Integer rather than int, so a caller may leave them null; nothing
     * here sets a default.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public LoansAccountTransactionsInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(requestId, extendedProperties);
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Same field assignments as the constructor above, but the headers map goes to the
     * three-argument BaseInput constructor instead of the two-argument one.
     */
    public LoansAccountTransactionsInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, String accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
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

    /**
     * Lists only this class's six fields, so the request id, extended properties and headers held
     * by BaseInput do not appear; null fields print as "null".
     */
    @Override
    public String toString() {
        return "LoansAccountTransactionsInput{" +
                "accountTransactionTypeId='" + accountTransactionTypeId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
