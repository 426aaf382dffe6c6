/*
 * Bundles what is sent to fetch one transaction's detail under a consent: token, account,
 * transaction id, a request UUID, consent id, bank id and bank name. The class has only one
 * constructor. It takes an extended-property list and forwards it to RequestObject before setting
 * the seven fields, so a caller without extended properties must still supply that argument. Each
 * field maps to the JSON key in its @SerializedName annotation.
 */
package com.obledor.android.core.model.network.request.openBanking.details;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.UUID;

public class RequestGetConsentAccountTransactionDetail extends RequestObject {

    @SerializedName("Token")
    private String token;
    @SerializedName("Account")
    private String account;
    @SerializedName("TransactionId")
    private String transactionId;
    /**
     * This key is lowercase "requestId", while the keys around it are capitalized. Changing the
     * annotation to match them would change the JSON name that is sent.
     */
    @SerializedName("requestId")
    private UUID requestId;
    @SerializedName("ConsentId")
    private String consentId;
    @SerializedName("BankId")
    private Integer bankId;
    @SerializedName("BankName")
    private String bankName;

    /**
     * Assigns every argument as given with no defaults, and accepts null for bankId since it is an
     * Integer.
     */
    public RequestGetConsentAccountTransactionDetail(List<ExtendedPropertie> extendedProperties, String token, String account, String transactionId, UUID requestId, String consentId, Integer bankId, String bankName) {
        super(extendedProperties);
        this.token = token;
        this.account = account;
        this.transactionId = transactionId;
        this.requestId = requestId;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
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

    public UUID getRequestId() {
        return requestId;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAccount(String account) {
        this.account = account;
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

    /**
     * Replaces the UUID outright. Nothing in this class generates one, so a fresh id must come
     * from the caller, for example UUID.randomUUID().
     */
    public void setRequestId(UUID requestId) {
        this.requestId = requestId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Prints requestId through UUID.toString without quotes, and bankId also unquoted, while
        // the string fields are quoted.
        return "RequestGetConsentAccountTransactionDetail{" +
                "token='" + token + '\'' +
                ", account='" + account + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", requestId=" + requestId +
                ", consentId='" + consentId + '\'' +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
