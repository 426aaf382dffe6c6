package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * Body sent when cancelling an e-transfer. It has no getters, so its fields are read only through
 * the JsonFieldName keys on serialisation.
 */
public class ETransferCancelRequest implements Serializable {
    public ETransferCancelRequest(String transactionDate, String transactionType, String contactName,
                                  String contactEmail, String contactPhone, Double amount, String status, String message,
                                  String customerName, String customerAccount) {
        this.transactionDate = transactionDate;
        this.transactionType = transactionType;
        this.contactName = contactName;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.amount = amount;
        this.status = status;
        this.message = message;
        this.customerName = customerName;
        this.customerAccount = customerAccount;
    }

    @JsonFieldName("TransactionDate")
    private String transactionDate;

    @JsonFieldName("TransactionType")
    private String transactionType;

    @JsonFieldName("ContactName")
    private String contactName;

    @JsonFieldName("ContactEmail")
    private String contactEmail;

    @JsonFieldName("ContactPhone")
    private String contactPhone;

    /**
     * Amount is a boxed Double, so it may be null, unlike the primitive amount in
     * ETransferEditRequestInput.
     */
    @JsonFieldName("Amount")
    private Double amount;

    @JsonFieldName("Status")
    private String status;

    @JsonFieldName("Message")
    private String message;

    @JsonFieldName("CustomerName")
    private String customerName;

    @JsonFieldName("CustomerAccount")
    private String customerAccount;

}
