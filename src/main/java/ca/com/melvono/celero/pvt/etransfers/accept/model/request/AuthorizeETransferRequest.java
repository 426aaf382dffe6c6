package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body that sends the answer to the transfer's security question, keyed by TransferId.
 */
public class AuthorizeETransferRequest implements Serializable {

    @SerializedName("TransferId")
    private String transferId;

    @SerializedName("Answer")
    private String answer;

    public AuthorizeETransferRequest(String transferId, String answer) {
        this.transferId = transferId;
        this.answer = answer;
    }
}
