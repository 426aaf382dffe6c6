/*
 * Response to a bill payments call, parsed by Gson. It holds an overall message, a success flag
 * and a list of BillPaymentStatus entries.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillPaymentsRestResponse implements Serializable {

    @SerializedName("Message")
    private String Message;
    /**
     * This is a primitive, so it reads false when the JSON has no Success key.
     */
    @SerializedName("Success")
    private boolean Success;
    /**
     * This field has no setter and stays null if the key is absent from the JSON.
     */
    @SerializedName("BillPaymentStatus")
    private List<BillPaymentStatus> billPaymentStatus;

    public List<BillPaymentStatus> getBillPaymentStatus() {
        return billPaymentStatus;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
