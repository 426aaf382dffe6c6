/*
 * Request body carrying one request id, which Gson writes under the JSON key RequestId when the
 * object is serialized.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ETransferOutgoingRequestInput implements Serializable {

    @SerializedName("RequestId")
    private String requestId;

    public ETransferOutgoingRequestInput(String requestId) {
        this.requestId = requestId;
    }
}
