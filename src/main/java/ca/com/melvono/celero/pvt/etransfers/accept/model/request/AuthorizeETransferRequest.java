package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import bc.c_2;

import java.io.Serializable;

/**
 * Body that sends the answer to the transfer's security question, keyed by TransferId.
 */
public class AuthorizeETransferRequest implements Serializable {

    @c_2("TransferId")
    private String transferId;

    @c_2("Answer")
    private String answer;

    public AuthorizeETransferRequest(String transferId, String answer) {
        this.transferId = transferId;
        this.answer = answer;
    }
}
