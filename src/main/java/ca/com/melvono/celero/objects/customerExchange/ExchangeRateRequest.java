/*
 * Request body for a currency conversion. Gson serializes it with the capitalised keys
 * FromCurrency, ToCurrency and Amount, and Serializable lets it also travel in a Bundle or an
 * Intent.
 */
package ca.com.melvono.celero.objects.customerExchange;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks the exchange service how much an amount in one currency is worth in another.
 */
public class ExchangeRateRequest implements Serializable {

    @SerializedName("FromCurrency")
    private String fromCurrency;
    @SerializedName("ToCurrency")
    private String toCurrency;
    /**
     * A boxed Double, so the amount may be null, and Gson leaves null fields out by default.
     */
    @SerializedName("Amount")
    private Double amount;

    public ExchangeRateRequest(String fromCurrency, String toCurrency, Double amount) {
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
        this.amount = amount;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public Double getAmount() {
        return amount;
    }
}
