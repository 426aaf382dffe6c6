/*
 * Read-only result of a currency conversion, filled by Gson from the keys ConvertedAmount and
 * Rate.
 */
package ca.com.melvono.celero.objects.customerExchange;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeRateResponse implements Serializable {

    /**
     * These are primitive doubles, so a key missing from the JSON reads as 0.0 rather than null.
     */
    @SerializedName("ConvertedAmount")
    private double convertedAmount;
    @SerializedName("Rate")
    private double rate;

    public double getConvertedAmount() {
        return convertedAmount;
    }

    public double getRate() {
        return rate;
    }
}
