package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body that fetches a pending transfer by TransferId before it is accepted.
 */
public class ReceiveETransferRequest implements Serializable {

    @SerializedName("TransferId")
    private String transferId;


    public ReceiveETransferRequest(String transferId) {
        this.transferId = transferId;
    }
}
