package com.obledor.android.addons.crapayments.response;

import serialization.JsonFieldName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

public class CRAPaymentItem implements Serializable {

    @JsonFieldName("AccountName")
    private String accountName;
    /**
     * Boxed Double: null when absent, and unboxing to double without a check throws
     * NullPointerException. Floating point rounding applies to any arithmetic on it.
     */
    @JsonFieldName("Amount")
    private Double amount;
    @JsonFieldName("BusinessNumberName")
    private String businessNumberName;
    @JsonFieldName("ConfirmationNumber")
    private String confirmationNumber;
    @JsonFieldName("Currency")
    private String currency;
    /**
     * Unlike roles, this field has no explicit initializer, but Java defaults it to null all the
     * same, so both lists behave alike when missing.
     */
    @JsonFieldName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;
    @JsonFieldName("Id")
    private String id;
    @JsonFieldName("Nickname")
    private String nickname;
    @JsonFieldName("Payee")
    private String payee;
    /**
     * Kept as the raw string received; it is not parsed or validated here.
     */
    @JsonFieldName("PaymentDate")
    private String paymentDate;
    @JsonFieldName("Roles")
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
