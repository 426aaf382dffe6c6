/*
 * Per-payment result read from a bill payments response: a payment id and a status string. The
 * class has no constructor or setters, so Gson fills these values when the response is parsed.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPaymentStatus implements Serializable {
    @SerializedName("BillPaymentId")
    private String billPaymentId;
    @SerializedName("Status")
    private String status;

    public String getBillPaymentId() {
        return billPaymentId;
    }

    public String getStatus() {
        return status;
    }
}
