/*
 * Gson fills these fields from the pre-process reply. Every field stays null when the reply leaves
 * it out, but getSuccess turns a missing flag into false.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pre-process call: whether the images were accepted, the amount read from the
 * cheque, and the deposit id and reference the confirm call sends back.
 */
public class PreProcessMDCResponse {

    @SerializedName("Success")
    private Boolean success;
    @SerializedName("Message")
    private String message;
    @SerializedName("DepositId")
    private String depositId;
    @SerializedName("ReferenceNumber")
    private String referenceNumber;
    @SerializedName("ReadAmount")
    private Double readAmount;
    @SerializedName("CurrencyCode")
    private String currencyCode;

    /**
     * Gives false for a null flag, so callers never unbox null: null gives false, true gives true,
     * false gives false.
     */
    public Boolean getSuccess() {
        return success != null && success;
    }

    public String getMessage() {
        return message;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * Boxed value, so it is null when the reply carries no read amount.
     */
    public Double getReadAmount() {
        return readAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
