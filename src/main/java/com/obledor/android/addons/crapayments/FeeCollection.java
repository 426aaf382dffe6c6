/*
 * Gson model of a fee holding an amount, a currency string and a list of RoleItem entries, each
 * read from the JSON key named in its annotation.
 */
package com.obledor.android.addons.crapayments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeeCollection implements Serializable {

    @SerializedName("Amount")
    private Double Amount;

    @SerializedName("Currency")
    private String Currency;

    @SerializedName("Roles")
    private List<RoleItem> Roles;

    public Double getAmount() {
        return Amount;
    }

    /**
     * The fields start with a capital letter, so the lowercase parameters do not shadow them and
     * no this is needed.
     */
    public void setAmount(Double amount) {
        Amount = amount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public List<RoleItem> getRoles() {
        return Roles;
    }

    public void setRoles(List<RoleItem> roles) {
        Roles = roles;
    }

}
