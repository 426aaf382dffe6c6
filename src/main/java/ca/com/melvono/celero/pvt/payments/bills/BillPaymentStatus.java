package ca.com.melvono.celero.pvt.payments.bills;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * The status of one payment, matched by BillPaymentId in a response list.
 */
public class BillPaymentStatus implements Serializable {
    @JsonFieldName("BillPaymentId")
    private String billPaymentId;
    @JsonFieldName("Status")
    private String status;

    public String getBillPaymentId() {
        return billPaymentId;
    }

    public String getStatus() {
        return status;
    }
}
