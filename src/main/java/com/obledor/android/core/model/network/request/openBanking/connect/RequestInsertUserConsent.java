/*
 * Carries the consent id and the bank id and name sent to record a user's consent, under the
 * capitalized JSON keys from @SerializedName. Here bankId stays an Integer through its getter and
 * setter, so null passes through without unboxing. Callers choose whether to hand an
 * extended-property list to RequestObject.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestInsertUserConsent extends RequestObject {

    @SerializedName("ConsentId")
    private String consentId;
    @SerializedName("BankId")
    private Integer bankId;
    @SerializedName("BankName")
    private String bankName;

    /**
     * Leaves the inherited state to RequestObject's no-argument constructor.
     */
    public RequestInsertUserConsent(String consentId, Integer bankId, String bankName) {
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public RequestInsertUserConsent(List<ExtendedPropertie> extendedProperties, String consentId, Integer bankId, String bankName) {
        super(extendedProperties);
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getConsentId() {
        return consentId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    @Override
    public String toString() {
        // Quotes the string fields but prints bankId bare. For example, consent abc, bank 3 and
        // name X give RequestInsertUserConsent{consentId='abc', bankId=3, bankName='X'}.
        return "RequestInsertUserConsent{" +
                "consentId='" + consentId + '\'' +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
