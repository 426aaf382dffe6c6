/*
 * Holds one currency exchange quote as mapped from JSON: country, currency code and description,
 * buy and sell rates, and the date and hour of the quote. Date and hour are separate Strings kept
 * as received, so treating them as one point in time falls to the caller. The class is
 * Serializable and fixes its version so that stored instances stay readable across compatible
 * changes.
 */
package com.obledor.android.core.model.network.objects.exchanges;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

public class Exchange implements Serializable {

    private static final long serialVersionUID = -8881745375262542702L;

    @SerializedName("Country")
    private String country;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("CurrencyDescription")
    private String currencyDescription;

    @SerializedName("Date")
    private String date;

    /**
     * A boxed Double rather than a double, so this rate can hold null. Unboxing the result of
     * getExchangeBuy or getExchangeSell into a double at a caller then throws
     * NullPointerException.
     */
    @SerializedName("ExchangeBuy")
    private Double exchangeBuy;

    @SerializedName("ExchangeSell")
    private Double exchangeSell;

    @SerializedName("Hour")
    private String hour;

    /**
     * The two rates sit between date and hour in the argument list, and the five String parameters
     * around them can be swapped without a compile error.
     */
    public Exchange(String country, String currency, String currencyDescription, String date,
                    Double exchangeBuy, Double exchangeSell, String hour) {
        this.country = country;
        this.currency = currency;
        this.currencyDescription = currencyDescription;
        this.date = date;
        this.exchangeBuy = exchangeBuy;
        this.exchangeSell = exchangeSell;
        this.hour = hour;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public String getDate() {
        return date;
    }

    public Double getExchangeBuy() {
        return exchangeBuy;
    }

    public Double getExchangeSell() {
        return exchangeSell;
    }

    public String getHour() {
        return hour;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Null is accepted here and leaves the rate in the same state as one the JSON left null.
     */
    public void setExchangeBuy(Double exchangeBuy) {
        this.exchangeBuy = exchangeBuy;
    }

    public void setExchangeSell(Double exchangeSell) {
        this.exchangeSell = exchangeSell;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    @Override
    public String toString() {
        // Numeric rates print unquoted, and a null rate prints as "null"; the hour is passed to
        // StringAppender.appendStrings with the closing text.
        return StringAppender.appendStrings(new StringBuilder("Exchange{country='").append(country)
                .append("', currency='").append(currency).append("', currencyDescription='")
                .append(currencyDescription).append("', date='").append(date).append("', exchangeBuy=")
                .append(exchangeBuy).append(", exchangeSell=").append(exchangeSell).append(", hour='"),
                hour, "'}");
    }
}
