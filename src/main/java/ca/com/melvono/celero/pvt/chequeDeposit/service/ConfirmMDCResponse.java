package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the confirm call: the deposit status code and its confirmation number.
 */
public class ConfirmMDCResponse {

    /**
     * Gson fills these fields from the confirm reply; both stay null when the reply leaves them
     * out.
     */
    @SerializedName("ResultCode")
    private String resultCode;
    @SerializedName("ConfirmationNumber")
    private String confirmationNumber;

    public String getResultCode() {
        return resultCode;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }
}
