/*
 * Holds the pre-process fields under the JSON names in their annotations. Every field is set once
 * in the constructor, and there are no setters.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the mobile deposit pre-process call: the cheque's two sides (Base64 images), the
 * account to deposit to and the amount the user typed.
 */
public class PreProcessMDCRequest {

    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("Amount")
    private Double amount;
    /**
     * The image strings are stored and sent as given; no encoding or size check happens here.
     */
    @SerializedName("FrontImage")
    private String frontImage;
    @SerializedName("BackImage")
    private String backImage;

    /**
     * Arguments are not checked, so null values reach the request as they are.
     */
    public PreProcessMDCRequest(String deviceId, String accountId, Double amount, String frontImage, String backImage) {
        this.deviceId = deviceId;
        this.accountId = accountId;
        this.amount = amount;
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAccountId() {
        return accountId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getBackImage() {
        return backImage;
    }
}
