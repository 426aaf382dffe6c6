/*
 * Holds the request values for fetching a card's transactions over a date range, one page at a
 * time: a card number, start and end dates, and a page index and size. Both constructors pass the
 * shared id and extended properties to BaseInput and then store the five values. The longer
 * constructor also passes a parameters map. Setters let a caller change any of the five values
 * afterwards, and toString prints only these five.
 */
package com.obledor.android.core.model.input.cardAccount;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardAccountTransactionsInput extends BaseInput {
    private String cardNumber;
    private String dateFrom;
    private String dateTo;
    private Integer pageIndex;
    private Integer pageSize;

    /**
     * Dates are kept as plain strings with no parsing, so their format, and whether dateFrom comes
     * before dateTo, are left to whoever builds or reads the object; the Integer paging fields may
     * also be null.
     */
    public CardAccountTransactionsInput(Integer id, List<ExtendedPropertie> extendedProperties, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(id, extendedProperties);
        this.cardNumber = cardNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public CardAccountTransactionsInput(Integer id, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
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
     * Only this class's fields are printed; nothing held by BaseInput, such as the id, appears in
     * the text.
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
