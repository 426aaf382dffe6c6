/*
 * Models one payment entry as Gson decodes it from JSON: each annotated field receives the value
 * under its key, and the getters and setters only read and write those fields, with no check or
 * conversion. Serializable lets the object, together with its ExtendedPropertie and RoleItem
 * lists, pass through Java serialization.
 */
package com.obledor.android.addons.crapayments.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

public class CRAPaymentItem implements Serializable {

    @SerializedName("AccountName")
    private String accountName;
    /**
     * Boxed Double, null when Amount is missing, and subject to binary floating-point rounding, so
     * 0.1 + 0.2 sums to 0.30000000000000004; round or format before comparing displayed totals.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("BusinessNumberName")
    private String businessNumberName;
    /**
     * Kept as a String exactly as received; nothing here requires it to be present.
     */
    @SerializedName("ConfirmationNumber")
    private String confirmationNumber;
    @SerializedName("Currency")
    private String currency;
    /**
     * Unlike roles, this list has no explicit initializer, but both start as null and stay null
     * when their key is absent.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;
    @SerializedName("Id")
    private String id;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Payee")
    private String payee;
    /**
     * Raw date text from the JSON; no parsing or format check happens here.
     */
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("Roles")
    private List<RoleItem> roles = null;

    public String getAccountName() {
        return accountName;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBusinessNumberName() {
        return businessNumberName;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPayee() {
        return payee;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public List<RoleItem> getRoles() {
        return roles;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBusinessNumberName(String businessNumberName) {
        this.businessNumberName = businessNumberName;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setRoles(List<RoleItem> roles) {
        this.roles = roles;
    }

}
