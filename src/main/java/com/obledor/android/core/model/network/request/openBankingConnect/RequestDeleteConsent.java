/*
 * Carries a token, a list of consent ids, and the bank id and name sent to delete consents. It
 * implements Serializable directly instead of extending RequestObject, so it has no extended
 * properties and only one constructor. Gson writes the list as a JSON array under ListOfConsents.
 */
package com.obledor.android.core.model.network.request.openBankingConnect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDeleteConsent implements Serializable {

    @SerializedName("Token")
    private String token;
    @SerializedName("ListOfConsents")
    private List<String> consents;
    @SerializedName("BankId")
    private Integer bankId;
    @SerializedName("BankName")
    private String bankName;

    public RequestDeleteConsent(String token, List<String> consents, Integer bankId, String bankName) {
        this.token = token;
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // change what this request sends.
        this.consents = consents;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public List<String> getConsents() {
        return consents;
    }

    public String getToken() {
        return token;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsents(List<String> consents) {
        this.consents = consents;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString unquoted, so consents a and b appear as
        // consents=[a, b].
        return "RequestDeleteConsent{" +
                "token='" + token + '\'' +
                ", consents=" + consents +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
