/*
 * Describes a request for one account's transactions under a consent: token, account, consent id,
 * an AccountTransactionParameters object, and the bank id and name. Gson writes the parameters
 * object as a nested JSON value under TransactionParameters. The other fields take the capitalized
 * keys in their @SerializedName annotations. Both constructors set the same six fields, but only
 * the second passes an extended-property list up to RequestObject.
 */
package com.obledor.android.core.model.network.request.openBanking.details;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountTransactionParameters;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetConsentAccountTransactions extends RequestObject {

    @SerializedName("Token")
    private String token;
    @SerializedName("Account")
    private String account;
    @SerializedName("ConsentId")
    private String consentId;
    /**
     * The field name accountTransactionParameters differs from its JSON key TransactionParameters.
     * Renaming the field leaves the key that is sent unchanged, while editing the annotation
     * changes it.
     */
    @SerializedName("TransactionParameters")
    private AccountTransactionParameters accountTransactionParameters;
    @SerializedName("BankId")
    private Integer bankId;
    @SerializedName("BankName")
    private String bankName;

    /**
     * Relies on RequestObject's no-argument constructor for the inherited state.
     */
    public RequestGetConsentAccountTransactions(String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
        this.token = token;
        this.account = account;
        this.consentId = consentId;
        this.accountTransactionParameters = accountTransactionParameters;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public RequestGetConsentAccountTransactions(List<ExtendedPropertie> extendedProperties, String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
        super(extendedProperties);
        this.token = token;
        this.account = account;
        this.consentId = consentId;
        this.accountTransactionParameters = accountTransactionParameters;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns the stored object itself, so changes made through the returned reference show up in
     * this request.
     */
    public AccountTransactionParameters getAccountTransactionParameters() {
        return accountTransactionParameters;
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

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Stores the reference as given, and passing null leaves the request with no transaction
     * parameters.
     */
    public void setAccountTransactionParameters(AccountTransactionParameters accountTransactionParameters) {
        this.accountTransactionParameters = accountTransactionParameters;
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

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Embeds the parameters object's own toString output unquoted, so that part's format comes
        // from AccountTransactionParameters; a null object prints as null.
        return "RequestGetConsentAccountTransactions{" +
                "token='" + token + '\'' +
                ", account='" + account + '\'' +
                ", consentId='" + consentId + '\'' +
                ", accountTransactionParameters=" + accountTransactionParameters +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
