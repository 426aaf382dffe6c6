/*
 * An IBAN and currency pair mapped from lowercase keys, with no setters.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account whose transactions are listed.
 */
public class Account implements Serializable {

    private static final long serialVersionUID = -2424176914592018109L;

    @SerializedName("iban")
    private String iban;
    @SerializedName("currency")
    private String currency;

    /**
     * Both arguments are Strings, iban first; swapping them compiles, and the IBAN is stored as
     * given.
     */
    public Account(String iban, String currency) {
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
