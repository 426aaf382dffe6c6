/*
 * Collects the filters, paging and sort order for reading cart transactions. These are a from date
 * and an until date, a transaction type, a channel and an account, a page size and number, a field
 * to order by, and a descending flag. The no-argument constructor leaves every field null, so a
 * caller can fill in only the fields it needs through setters. The two full constructors pass the
 * id and extended properties to BaseInput, plus a parameters map in the second, and set all nine
 * fields.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CartTransactionsPresenterGetCartInput extends BaseInput {
    /**
     * Nothing checks that from is before until, or that either one is set.
     */
    private Date from;
    private Date until;
    private String transactionType;
    private String channel;
    private String account;
    /**
     * Paging uses a page number here; the code does not fix whether the first page is 0 or 1.
     */
    private Integer pageSize;
    private Integer pageNumber;
    private String orderBy;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when unset.
     * Unboxing a null value in a plain if throws NullPointerException.
     */
    private Boolean orderDescending;

    public CartTransactionsPresenterGetCartInput() {
    }

    /**
     * Arguments are stored as given, with no range checks, so a null or zero pageSize reaches
     * whoever reads this object.
     */
    public CartTransactionsPresenterGetCartInput(Integer id, List<ExtendedPropertie> extendedProperties, Date from, Date until, String transactionType, String channel, String account, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(id, extendedProperties);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public CartTransactionsPresenterGetCartInput(Integer id, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, Date from, Date until, String transactionType, String channel, String account, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(id, extendedProperties, parameters);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public String getAccount() {
        return account;
    }

    public String getChannel() {
        return channel;
    }

    public Date getFrom() {
        return from;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public Date getUntil() {
        return until;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUntil(Date until) {
        this.until = until;
    }

    /**
     * Dates are printed with Date.toString, which uses the default time zone, while strings are
     * wrapped in single quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "CartTransactionsPresenterGetCartInput{" +
                "from=" + from +
                ", until=" + until +
                ", transactionType='" + transactionType + '\'' +
                ", channel='" + channel + '\'' +
                ", account='" + account + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
