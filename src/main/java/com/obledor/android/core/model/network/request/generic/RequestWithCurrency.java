/*
 * Request body carrying one currency identifier, sent under the key CurrencyId, on top of the
 * inherited extended-property list.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class RequestWithCurrency extends RequestObject {

    private static final long serialVersionUID = -734185469304401207L;
    @SerializedName("CurrencyId")
    private String currency;

    /**
     * Passes null to the parent, which replaces its default empty list, so getExtendedProperties
     * returns null for requests built this way.
     */
    public RequestWithCurrency(String currency) {
        super(null);
        this.currency = currency;
    }

    public RequestWithCurrency(List<ExtendedPropertie> extendedProperties, String currency) {
        super(extendedProperties);
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Shows only the currency, not the inherited properties.
     */
    @Override
    public String toString() {
        return "RequestWithCurrency{" +
                "currency='" + currency + '\'' +
                '}';
    }
}
