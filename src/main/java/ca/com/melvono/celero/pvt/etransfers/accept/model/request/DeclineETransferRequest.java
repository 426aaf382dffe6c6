package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body for declining an e-transfer. It carries the reason, plus the amount and sender alongside
 * the id.
 */
public class DeclineETransferRequest implements Serializable {

    @SerializedName("TransferId")
    private String transferId;

    @SerializedName("DeclineReason")
    private String declineReason;

    @SerializedName("Amount")
    private Double amount;

    @SerializedName("Sender")
    private String sender;

    public DeclineETransferRequest(String transferId, String declineReason, Double amount, String sender) {
        this.transferId = transferId;
        this.declineReason = declineReason;
        this.amount = amount;
        this.sender = sender;
    }
}
