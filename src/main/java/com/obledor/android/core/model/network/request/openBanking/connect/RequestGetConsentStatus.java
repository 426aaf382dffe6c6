/*
 * Carries the token, consent id, bank id and bank name sent to ask for a consent's status. Each
 * field is written to JSON under the capitalized key in its @SerializedName annotation. The class
 * extends RequestObject, and callers choose between a constructor that passes an extended-property
 * list up to it and one that relies on its no-argument constructor. The setters let any field
 * change after construction.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetConsentStatus extends RequestObject {

    @SerializedName("Token")
    private String token;
    @SerializedName("ConsentId")
    private String consentId;
    @SerializedName("BankId")
    private String bankId;
    @SerializedName("BankName")
    private String bankName;

    /**
     * Calls RequestObject's no-argument constructor implicitly, so the inherited state is whatever
     * that constructor sets.
     */
    public RequestGetConsentStatus(String token, String consentId, String bankId, String bankName) {
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Passes extendedProperties to RequestObject first, then assigns the same four fields as the
     * shorter constructor.
     */
    public RequestGetConsentStatus(List<ExtendedPropertie> extendedProperties, String token, String consentId, String bankId, String bankName) {
        super(extendedProperties);
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getToken() {
        return token;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists the four fields in declaration order and wraps each value in single quotes, so a
        // null field prints as 'null' with the quotes kept.
        return "RequestGetConsentStatus{" +
                "token='" + token + '\'' +
                ", consentId='" + consentId + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
