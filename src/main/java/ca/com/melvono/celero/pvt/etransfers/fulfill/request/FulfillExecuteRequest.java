/*
 * Holds the fields of an e-Transfer fulfil execution request, filled through setters and turned
 * into JSON by Gson under the PascalCase keys given by each @SerializedName. The class has only
 * setters, so no Java code reads the fields back; Gson reads them reflectively, which is why
 * unused warnings are suppressed.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FulfillExecuteRequest {

    @SerializedName("TransferId")
    private String transferId;

    @SerializedName("RequestDate")
    private String requestDate;

    @SerializedName("SendBy")
    private String sendBy;

    /**
     * Amount and service charge are kept as strings, so the caller fixes their text format before
     * setting them, and Gson sends them as JSON strings.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("ServiceCharge")
    private String serviceCharge;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("EndToEndIdentification")
    private String endToEndIdentification;

    @SerializedName("Message")
    private String message;

    @SerializedName("Sender")
    private String sender;

    /**
     * Serialized under the key ThreatMetrixSessionId whatever the Java field is called; its setter
     * uses the field's spelling.
     */
    @SerializedName("ThreatMetrixSessionId")
    private String threadMatrixSessionId;

    public void setAccountNumber( String accountNumber ) {
        this.accountNumber = accountNumber;
    }

    public void setAmount( String amount ) {
        this.amount = amount;
    }


    public void setEndToEndIdentification( String endToEndIdentification ) {
        this.endToEndIdentification = endToEndIdentification;
    }

    public void setMessage( String message ) {
        this.message = message;
    }

    public void setRequestDate( String requestDate ) {
        this.requestDate = requestDate;
    }

    public void setSendBy( String sendBy ) {
        this.sendBy = sendBy;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setServiceCharge( String serviceCharge ) {
        this.serviceCharge = serviceCharge;
    }

    public void setThreadMatrixSessionId(String threadMatrixSessionId) {this.threadMatrixSessionId = threadMatrixSessionId;}

    public void setTransferId( String transferId ) {
        this.transferId = transferId;
    }
}
