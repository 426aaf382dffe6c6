package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import bc.c_2;

import java.io.Serializable;

/**
 * Body for declining an e-transfer. It carries the reason, plus the amount and sender alongside
 * the id.
 */
public class DeclineETransferRequest implements Serializable {

    @c_2("TransferId")
    private String transferId;

    @c_2("DeclineReason")
    private String declineReason;

    @c_2("Amount")
    private Double amount;

    @c_2("Sender")
    private String sender;

    public DeclineETransferRequest(String transferId, String declineReason, Double amount, String sender) {
        this.transferId = transferId;
        this.declineReason = declineReason;
        this.amount = amount;
        this.sender = sender;
    }
}
