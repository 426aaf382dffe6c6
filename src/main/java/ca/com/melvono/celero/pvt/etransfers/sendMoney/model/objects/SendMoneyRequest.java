/*
 * Holds every value for one send-money call, which SendMoneyPresenter hands to SendMoneyModel for
 * api.sendMoney. The constructor sets all fields except serviceCharge, which stays null until
 * setServiceCharge is called.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body for sending money, serialized by the SerializedName keys. Amount and serviceCharge are boxed
 * Doubles, so either may be null when sent.
 */
public class SendMoneyRequest implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("ContactId")
    private String contactId;

    @SerializedName("ContactName")
    private String contactName;

    @SerializedName("Email")
    private String email;

    @SerializedName("MobilePhone")
    private String mobilePhone;

    @SerializedName("Amount")
    private Double amount;

    @SerializedName("ServiceCharge")
    private Double serviceCharge;

    @SerializedName("Message")
    private String message;

    @SerializedName("SecurityQuestion")
    private String securityQuestion;

    /**
     * A primitive, so it is always written as true or false, unlike the nullable fields around it.
     */
    @SerializedName("HasAutoDeposit")
    private boolean hasAutoDeposit;

    /**
     * The server sees the JSON key ThreatMetrixDeviceId; the Java field name differs from it.
     */
    @SerializedName("ThreatMetrixDeviceId")
    private String threadMatrixDeviceID;

    @SerializedName("ContactLegalName")
    private String contactLegalName;

    /**
     * Arguments are positional and include several adjacent Strings, so swapping email and
     * mobilePhone or message and securityQuestion still compiles without warning.
     */
    public SendMoneyRequest(String accountNumber, String contactId, String contactName, String email, String mobilePhone, Double amount, String message, String securityQuestion, boolean hasAutoDeposit, String threadMatrixDeviceID, String contactLegalName) {
        this.accountNumber = accountNumber;
        this.contactId = contactId;
        this.contactName = contactName;
        this.email = email;
        this.mobilePhone = mobilePhone;
        this.amount = amount;
        this.message = message;
        this.securityQuestion = securityQuestion;
        this.hasAutoDeposit = hasAutoDeposit;
        this.threadMatrixDeviceID = threadMatrixDeviceID;
        this.contactLegalName = contactLegalName;
    }

    /**
     * The only way to set serviceCharge, since the constructor does not take it.
     */
    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
