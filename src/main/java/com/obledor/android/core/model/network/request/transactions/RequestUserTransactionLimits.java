/*
 * Models a request for a user's transaction limits, keyed by a transaction id, a currency, an
 * asset impact type and an account number. Gson writes them under the capitalized keys declared on
 * each field, together with the extended properties passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestUserTransactionLimits extends RequestObject {

    @SerializedName("TransactionId")
    private Integer transactionId;

    @SerializedName("Currency")
    private String currency;

    /**
     * Stored boxed so it can be null, while the getter and setter below use the primitive byte, so
     * any value set through them lies in -128 to 127.
     */
    @SerializedName("AssetImpactTypeId")
    private Byte assetImpactTypeId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    public RequestUserTransactionLimits(List<ExtendedPropertie> extendedProperties, Integer transactionId, String currency, Byte assetImpactTypeId, String accountNumber) {
        super(extendedProperties);
        this.transactionId = transactionId;
        this.currency = currency;
        this.assetImpactTypeId = assetImpactTypeId;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Auto-unboxes the Byte field, so calling this while the field is null throws a
     * NullPointerException; a null given to the constructor can be stored but not read back here.
     */
    public byte getAssetImpactTypeId() {
        return assetImpactTypeId;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAssetImpactTypeId(byte assetImpactTypeId) {
        this.assetImpactTypeId = assetImpactTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "RequestUserTransactionLimits{" +
                "transactionId=" + transactionId +
                ", currency='" + currency + '\'' +
                ", assetImpactTypeId=" + assetImpactTypeId +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }

}
