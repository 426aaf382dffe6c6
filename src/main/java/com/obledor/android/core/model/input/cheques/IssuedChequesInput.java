/*
 * Holds paging values, an account number and a from/to date pair, next to BaseInput's operation id
 * and extended properties. The second constructor also forwards a second-factor properties map to
 * BaseInput; otherwise both assign the same five fields. Dates are kept as Strings in whatever
 * format the caller supplies. Every field can be changed later through its setter.
 */
package com.obledor.android.core.model.input.cheques;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class IssuedChequesInput extends BaseInput {

    /**
     * Page size and index are boxed Integers and may be null; no range or zero check is made here.
     */
    private Integer pageSize;
    private Integer pageIndex;
    private String accountNumber;
    /**
     * dateFrom and dateTo are not parsed or compared, so a from date later than the to date is
     * stored as given.
     */
    private String dateFrom;
    private String dateTo;

    public IssuedChequesInput(Integer operationId, List<ExtendedPropertie> extendedPropertiesList,
                              Integer pageSize, Integer pageIndex, String accountNumber, String dateFrom, String dateTo) {
        super(operationId, extendedPropertiesList);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public IssuedChequesInput(Integer operationId, List<ExtendedPropertie> extendedPropertiesList,
                              HashMap<String, String> secondFactorAuthProperties,
                              Integer pageSize, Integer pageIndex, String accountNumber, String dateFrom, String dateTo) {
        // The field assignments are the same as in the first constructor; only the base call
        // differs.
        super(operationId, extendedPropertiesList, secondFactorAuthProperties);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public String getAccountNumber() {
        return accountNumber;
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
     * Prints the five fields declared here, with the Strings in quotes; base-class values are not
     * included.
     */
    @Override
    public String toString() {
        return "IssuedChequesInput{" +
                "pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                '}';
    }
}
