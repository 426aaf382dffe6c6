/*
 * A currency and amount pair read from lowercase JSON keys, unlike the capitalised keys of the
 * other objects.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Amount of an account balance.
 */
public class AccountBalanceAmount implements Serializable {

    private static final long serialVersionUID = 1117897062789156706L;

    @SerializedName("currency")
    private String currency;
    /**
     * The amount is kept as text, so its decimal digits are exactly as sent; parse it before doing
     * arithmetic.
     */
    @SerializedName("amount")
    private String amount;

    public AccountBalanceAmount(String currency, String amount) {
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
