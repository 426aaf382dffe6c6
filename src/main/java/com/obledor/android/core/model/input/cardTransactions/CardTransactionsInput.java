/*
 * Bundles what a card transaction query needs: the card number, a from date and a to date as
 * strings, and paging by index and size. Both constructors hand the id and extended properties to
 * BaseInput, the longer one adding a parameters map, and then set the same five fields. The fields
 * stay mutable through setters. The fields and accessors match CardAccountTransactionsInput one
 * for one, though the two classes share no type beyond BaseInput.
 */
package com.obledor.android.core.model.input.cardTransactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardTransactionsInput extends BaseInput {
    private String cardNumber;
    private String dateFrom;
    private String dateTo;
    private Integer pageIndex;

    private Integer pageSize;

    /**
     * Values are stored exactly as given: neither the dates nor the paging numbers are checked, so
     * a null, negative or zero page size passes through unchanged.
     */
    public CardTransactionsInput(Integer id, List<ExtendedPropertie> extendedProperties, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(id, extendedProperties);
        this.cardNumber = cardNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public CardTransactionsInput(Integer id, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(id, extendedProperties, parameters);
        this.cardNumber = cardNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getCardNumber() {
        return cardNumber;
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

    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public void setDateFrom(String dateFrom)
    {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo)
    {
        this.dateTo = dateTo;
    }

    public void setPageIndex(Integer pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
    }

    /**
     * Only the five fields of this class are printed, each string wrapped in single quotes and
     * each Integer printed as a number or as null.
     */
    @Override
    public String toString() {
        return "CardAccountTransactionsInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
