/*
 * Describes a filtered, paged lookup of savings-account transactions: transaction type, account
 * number, a from/to date range, and page index and size. These are held next to BaseInput's
 * customer id and extended properties. The two constructors assign the same six fields and differ
 * only in whether a permissions map is passed to the base constructor. Every value is stored as
 * given, so date order, page ranges and nulls are left to whoever reads the object.
 */
package com.obledor.android.core.model.input.savingsAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SavingsAccountTransactionsInput extends BaseInput {

    private String accountTransactionTypeId;
    private String accountNumber;
    /**
     * Both dates are strings with no format check here, and a dateFrom later than dateTo is not
     * rejected by this class.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Named pageIndex here rather than pageNumber as in ProductPendingProcessesInput. This class
     * does not fix whether it counts from zero or one.
     */
    private Integer pageIndex;
    private Integer pageSize;


    public SavingsAccountTransactionsInput(Integer custId, List<ExtendedPropertie> extendedProperties, String accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(custId, extendedProperties);

        this.accountTransactionTypeId = accountTransactionTypeId;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }


    public SavingsAccountTransactionsInput(Integer custId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> permissions, String accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(custId, extendedProperties, permissions);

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

    @Override
    public String toString() {
        // Prints the six own fields, with the strings in single quotes; base-class fields do not
        // appear.
        return "SavingsAccountTransactionsInput{" +
                "accountTransactionTypeId='" + accountTransactionTypeId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
