/*
 * Describes one account covered by an open-banking consent: its resource id, IBAN, currency, name,
 * product, cash account type and status as strings, plus its links and a list of balances, all
 * read by Gson from camelCase JSON keys. OpenBankConsentDetail holds a list of these, and each one
 * holds LinksAccount and AccountBalance objects, so toString here prints that whole nested
 * content.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenBankingConsentAccount implements Serializable {
    @SerializedName("resourceId")
    private String resourceId;
    /**
     * The JSON key is iban, while the field and its accessors getiBAN and setiBAN use iBAN. The
     * annotation is what binds them, so it must keep the lower-case key.
     */
    @SerializedName("iban")
    private String iBAN;
    @SerializedName("currency")
    private String currency;
    @SerializedName("name")
    private String name;
    @SerializedName("product")
    private String product;
    @SerializedName("cashAccountType")
    private String cashAccountType;
    @SerializedName("status")
    private String status;

    /**
     * Bound to the _links key, this holds the balances and transactions links for this account.
     */
    @SerializedName("_links")
    private LinksAccount links;

    /**
     * The constructor replaces the initializer's empty list with its argument, so lstBalance is
     * null when null is passed in. The getter returns the list itself, not a copy, so changes made
     * by a caller show up in this account.
     */
    @SerializedName("lstBalance")
    private ArrayList<AccountBalance> lstBalance = new ArrayList<>();

    public OpenBankingConsentAccount(String resourceId, String iBAN, String currency, String name, String product, String cashAccountType, String status, LinksAccount links, ArrayList<AccountBalance> lstBalance) {
        this.resourceId = resourceId;
        this.iBAN = iBAN;
        this.currency = currency;
        this.name = name;
        this.product = product;
        this.cashAccountType = cashAccountType;
        this.status = status;
        this.links = links;
        this.lstBalance = lstBalance;
    }

    public String getCashAccountType() {
        return cashAccountType;
    }

    public String getCurrency() {
        return currency;
    }

    public LinksAccount getLinks() {
        return links;
    }

    public ArrayList<AccountBalance> getLstBalance() {
        return lstBalance;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getStatus() {
        return status;
    }

    public String getiBAN() {
        return iBAN;
    }

    public void setCashAccountType(String cashAccountType) {
        this.cashAccountType = cashAccountType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLinks(LinksAccount links) {
        this.links = links;
    }

    public void setLstBalance(ArrayList<AccountBalance> lstBalance) {
        this.lstBalance = lstBalance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setiBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    @Override
    public String toString() {
        return "OpenBankingConsentAccount{" +
                "resourceId='" + resourceId + '\'' +
                ", iBAN='" + iBAN + '\'' +
                ", currency='" + currency + '\'' +
                ", name='" + name + '\'' +
                ", product='" + product + '\'' +
                ", cashAccountType='" + cashAccountType + '\'' +
                ", status='" + status + '\'' +
                ", links=" + links +
                ", lstBalance=" + lstBalance +
                '}';
    }
}
