package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import bc.c_2;

import java.io.Serializable;

/**
 * Body that fetches a pending transfer by TransferId before it is accepted.
 */
public class ReceiveETransferRequest implements Serializable {

    @c_2("TransferId")
    private String transferId;


    public ReceiveETransferRequest(String transferId) {
        this.transferId = transferId;
    }
}
