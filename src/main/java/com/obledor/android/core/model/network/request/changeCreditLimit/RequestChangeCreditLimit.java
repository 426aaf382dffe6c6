/*
 * Request body for changing a card's credit limit, carrying the card number, the requested limit,
 * the previous limit and the currency. Gson takes the JSON keys from the @SerializedName
 * annotations, and the constructor passes the extended properties to the RequestObject superclass.
 * Both limits are kept as strings exactly as the caller supplies them, so no numeric parsing,
 * rounding or comparison of old against new happens here.
 */
package com.obledor.android.core.model.network.request.changeCreditLimit;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestChangeCreditLimit extends RequestObject {

    private static final long serialVersionUID = 8011947206374188885L;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("Limit")
    private String limit;
    @SerializedName("OldLimit")
    private String oldLimit;
    @SerializedName("Currency")
    private String currency;

    /**
     * Argument order is card number, new limit, old limit, currency; limit and oldLimit share a
     * type, so swapping them still compiles but sends the values the wrong way round.
     */
    public RequestChangeCreditLimit(String cardNumber, String limit, String oldLimit, String currency, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
        this.currency = currency;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLimit() {
        return limit;
    }

    public String getOldLimit() {
        return oldLimit;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOldLimit(String oldLimit) {
        this.oldLimit = oldLimit;
    }

    @Override
    public String toString() {
        // Omits the extended properties kept by the superclass.
        return "RequestChangeCreditLimit{" +
                "cardNumber='" + cardNumber + '\'' +
                ", limit='" + limit + '\'' +
                ", oldLimit='" + oldLimit + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
