package ca.com.melvono.celero.pvt.etransfers.accept.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body for accepting an e-transfer. The SerializedName values are the wire keys, so renaming a
 * field changes nothing on the wire.
 */
public class AcceptETransferRequest implements Serializable {

    @SerializedName("TransferId")
    private String transferId;

    @SerializedName("Sender")
    private String sender;

    @SerializedName("Amount")
    private Double amount;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("AccountDescription")
    private String accountDescription;

    @SerializedName("Message")
    private String message;


    /**
     * The wire key is ThreatMetrixSessionId even though the Java field has a different spelling;
     * the key, not the field name, is what gets sent.
     */
    @SerializedName("ThreatMetrixSessionId")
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
