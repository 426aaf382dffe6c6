/*
 * An IBAN and currency pair for a transaction side, read from lowercase keys, with no setters.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Account on either side of a transaction.
 */
public class TransactionAccount implements Serializable {

    private static final long serialVersionUID = -606962381249883999L;

    @SerializedName("iban")
    private String iban;
    @SerializedName("currency")
    private String currency;

    /**
     * Argument order is iban then currency; both are unchecked Strings, so neither the format nor
     * null is validated.
     */
    public TransactionAccount(String iban, String currency) {
        this.iban = iban;
        this.currency = currency;
    }

    public String getIban() {
        return iban;
    }

    public String getCurrency() {
        return currency;
    }
}
