/*
 * Receives the result of executing an e-Transfer fulfilment, filled by Gson from the Success,
 * ConfirmationNumber and ServiceCharge keys and read through getters.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExecuteFulfillETransferResult implements Serializable {

    /**
     * A missing Success key leaves this false, and a missing ServiceCharge key leaves that Double
     * null.
     */
    @SerializedName("Success")
    private boolean Success;

    @SerializedName("ConfirmationNumber")
    private String confirmationNumber;

    @SerializedName("ServiceCharge")
    private Double serviceCharge;


    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public boolean isSuccess() {
        return Success;
    }
}
