/*
 * Holds two filters, a loan type id and a currency id, sent under the JSON keys LoanTypeId and
 * CurrencyId. They travel alongside the extended-property list passed to RequestObject, and
 * toString lists both for debugging.
 */
package com.obledor.android.core.model.network.request.loans.loanProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.StringAppender;

import java.util.List;

public class RequestLoanProducts extends RequestObject {

    private static final long serialVersionUID = -6955835477430511522L;

    @SerializedName("LoanTypeId")
    private String loanTypeId;

    @SerializedName("CurrencyId")
    private String currencyId;

    /**
     * Both ids are Strings, in the order loan type then currency. Swapping them still compiles and
     * sends each value under the other key, so every call site must keep this order.
     */
    public RequestLoanProducts(List<ExtendedPropertie> list, String loanTypeId, String currencyId) {
        super(list);
        this.loanTypeId = loanTypeId;
        this.currencyId = currencyId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    @Override
    public String toString() {
        return StringAppender.appendStrings(new StringBuilder("RequestLoanProducts{loanTypeId='").append(loanTypeId).append("', currencyId='"), currencyId, "'}");
    }
}
