/*
 * Carries the parameters for fetching a current account's transactions over a date range, one page
 * at a time. Both constructors forward the tag and extended properties, plus a header in the
 * longer form, to BaseInput. They store the account number, date bounds and paging values
 * unchanged.
 */
package com.obledor.android.core.model.input.currentAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CurrentAccountTransactionsInput extends BaseInput {

    /**
     * Held in this class's own field and changed only through the constructors or
     * setAccountNumber.
     */
    private String accountNumber;
    /**
     * Dates are plain strings passed through as given; no format or order check is made, so a
     * dateFrom later than dateTo is not rejected here.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Boxed paging values with no bounds check, so null, zero or negative numbers are stored as
     * they come.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public CurrentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public CurrentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> header, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties, header);
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Prints all five own fields but none of the inherited ones.
     */
    @Override
    public String toString() {
        return "CurrentAccountTransactionsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
