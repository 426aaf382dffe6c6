package ca.com.melvono.celero.pvt.etransfers.fulfill.request;

import bc.c_2;

@SuppressWarnings("unused")
public class FulfillExecuteRequest {

    @c_2("TransferId")
    private String transferId;

    @c_2("RequestDate")
    private String requestDate;

    @c_2("SendBy")
    private String sendBy;

    @c_2("Amount")
    private String amount;

    @c_2("ServiceCharge")
    private String serviceCharge;

    @c_2("AccountNumber")
    private String accountNumber;

    @c_2("EndToEndIdentification")
    private String endToEndIdentification;

    @c_2("Message")
    private String message;

    @c_2("Sender")
    private String sender;

    /**
     * The Java field name differs from the serialized key; only the annotation value decides what
     * the server receives.
     */
    @c_2("ThreatMetrixSessionId")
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

    /**
     * The setter follows the field's spelling, not the serialized key.
     */
    public void setThreadMatrixSessionId(String threadMatrixSessionId) {this.threadMatrixSessionId = threadMatrixSessionId;}

    public void setTransferId( String transferId ) {
        this.transferId = transferId;
    }
}
