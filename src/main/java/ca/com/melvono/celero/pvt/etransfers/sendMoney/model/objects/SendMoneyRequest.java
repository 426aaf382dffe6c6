package ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * Body for sending money, serialized by the JsonFieldName keys. Amount and serviceCharge are boxed
 * Doubles, so either may be null when sent.
 */
public class SendMoneyRequest implements Serializable {

    @JsonFieldName("AccountNumber")
    private String accountNumber;

    @JsonFieldName("ContactId")
    private String contactId;

    @JsonFieldName("ContactName")
    private String contactName;

    @JsonFieldName("Email")
    private String email;

    @JsonFieldName("MobilePhone")
    private String mobilePhone;

    @JsonFieldName("Amount")
    private Double amount;

    @JsonFieldName("ServiceCharge")
    private Double serviceCharge;

    @JsonFieldName("Message")
    private String message;

    @JsonFieldName("SecurityQuestion")
    private String securityQuestion;

    @JsonFieldName("HasAutoDeposit")
    private boolean hasAutoDeposit;

    /**
     * The Java field name differs from its JSON key. Renaming the field does not change what is
     * sent.
     */
    @JsonFieldName("ThreatMetrixDeviceId")
    private String threadMatrixDeviceID;

    @JsonFieldName("ContactLegalName")
    private String contactLegalName;

    /**
     * The service charge is not a constructor argument. It stays null unless setServiceCharge is
     * called before sending.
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

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
