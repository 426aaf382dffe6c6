/*
 * A currency and amount pair mapped from lowercase keys and fixed after creation.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Amount of a transaction.
 */
public class TransactionAmount implements Serializable {

    private static final long serialVersionUID = 1807470512999650861L;

    @SerializedName("currency")
    private String currency;
    @SerializedName("amount")
    private String amount;

    /**
     * Currency comes first, the reverse of Account's iban/currency shape; the amount stays text,
     * so parse it before arithmetic.
     */
    public TransactionAmount(String currency, String amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }
}
