/*
 * Gson model with the same three JSON keys as FeeCollection (Amount, Currency and Roles), but with
 * lowercase field names. The annotations fix the keys, so field names play no part in the mapping.
 */
package com.obledor.android.addons.crapayments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeeItem implements Serializable{

    @SerializedName("Amount")
    private Double amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Roles")
    private List<RoleItem> roles = null;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object. It is null when the JSON had no Roles key.
     */
    public List<RoleItem> getRoles() {
        return roles;
    }

    public void setRoles(List<RoleItem> roles) {
        this.roles = roles;
    }

}
