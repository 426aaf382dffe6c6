/*
 * Carries the confirm call's fields under the JSON names in their annotations. Every field is set
 * once in the constructor, and there are no setters, so a request does not change after it is
 * built.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the confirm call: the pre-processed deposit (id and reference), the account, and both
 * the typed and the read amount.
 */
public class ConfirmMDCRequest {

    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("DepositId")
    private String depositId;
    @SerializedName("ReferenceNumber")
    private String referenceNumber;
    /**
     * Amount and ReadAmount are boxed Double fields, so either one can be null if null was passed
     * in.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("ReadAmount")
    private Double readAmount;
    @SerializedName("CurrencyCode")
    private String currencyCode;

    /**
     * Nothing is checked here; each argument, null included, goes to its field as given.
     */
    public ConfirmMDCRequest(String deviceId, String accountId, String depositId, String referenceNumber, Double amount,
                             Double readAmount, String currencyCode) {
        this.deviceId = deviceId;
        this.accountId = accountId;
        this.depositId = depositId;
        this.referenceNumber = referenceNumber;
        this.amount = amount;
        this.readAmount = readAmount;
        this.currencyCode = currencyCode;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public Double getAmount() {
        return amount;
    }
}
