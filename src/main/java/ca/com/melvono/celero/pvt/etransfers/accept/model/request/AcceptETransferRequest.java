package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import bc.c_2;

import java.io.Serializable;

/**
 * Body for accepting an e-transfer. The c_2 names are the wire keys, so renaming a field changes
 * nothing on the wire.
 */
public class AcceptETransferRequest implements Serializable {

    @c_2("TransferId")
    private String transferId;

    @c_2("Sender")
    private String sender;

    @c_2("Amount")
    private Double amount;

    @c_2("AccountNumber")
    private String accountNumber;

    @c_2("AccountDescription")
    private String accountDescription;

    @c_2("Message")
    private String message;


    /**
     * The wire key is ThreatMetrixSessionId even though the Java field has a different spelling;
     * the key, not the field name, is what gets sent.
     */
    @c_2("ThreatMetrixSessionId")
    private String threadMatrixSessionId;

    public AcceptETransferRequest(String transferId, String sender, Double amount, String accountNumber, String accountDescription, String message, String threadMatrixSessionId) {
        this.transferId = transferId;
        this.sender = sender;
        this.amount = amount;
        this.accountNumber = accountNumber;
        this.accountDescription = accountDescription;
        this.message = message;
        this.threadMatrixSessionId = threadMatrixSessionId;
    }
}
