package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body for resending a reminder; Type is a primitive int, so it is sent as 0 when not set.
 */
public class ResendReminderETransferRequest implements Serializable {

    @SerializedName("ReferenceNumber")
    private String referenceNumber;

    @SerializedName("Type")
    private int type;

    public ResendReminderETransferRequest(String referenceNumber, int type) {
        this.referenceNumber = referenceNumber;
        this.type = type;
    }
}
