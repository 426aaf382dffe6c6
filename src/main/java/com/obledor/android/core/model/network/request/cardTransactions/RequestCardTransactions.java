/*
 * Carries the parameters for a card transaction query: a card number, a date range held as plain
 * strings, and a page index and size, plus the extended properties handed to RequestObject. Gson
 * writes each field under the key in its SerializedName annotation. toString builds a readable
 * dump by chaining a StringBuilder and handing the last Integer, with the closing brace, to
 * IntegerCharAppender.
 */
package com.obledor.android.core.model.network.request.cardTransactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.IntegerCharAppender;

import java.util.List;

public class RequestCardTransactions extends RequestObject {

    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("DateFrom")
    private String dateFrom;
    @SerializedName("DateTo")
    private String dateTo;
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * Extended properties come first here, ahead of the card and query fields. Values are stored
     * as given, with no check on the date text format, the order of the two dates or the paging
     * numbers.
     */
    public RequestCardTransactions(List<ExtendedPropertie> extendedProperties, String cardNumber,
                                   String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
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

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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
        // pageSize is the only field not appended directly; it goes to appendInteger together with
        // the builder and '}'.
        return IntegerCharAppender.appendInteger(new StringBuilder("RequestCardTransactions{cardNumber='")
                .append(cardNumber)
                .append("', dateFrom='").append(dateFrom)
                .append("', dateTo='").append(dateTo)
                .append("', pageIndex=").append(pageIndex)
                .append(", pageSize="), pageSize, '}');
    }
}
