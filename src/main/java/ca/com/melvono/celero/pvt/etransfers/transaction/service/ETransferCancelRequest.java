/*
 * Carries the fields of an e-transfer cancellation body, set once through the constructor and
 * written out under capitalised JSON keys.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body sent when cancelling an e-transfer. It has no getters, so its fields are read only through
 * the SerializedName keys on serialisation.
 */
public class ETransferCancelRequest implements Serializable {
    /**
     * Arguments are stored as given, with no checks, so any of them may be null. Most are plain
     * strings, so a caller that swaps two of them is not caught by the compiler, and argument
     * order must match this list.
     */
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

    @SerializedName("TransactionDate")
    private String transactionDate;

    @SerializedName("TransactionType")
    private String transactionType;

    @SerializedName("ContactName")
    private String contactName;

    @SerializedName("ContactEmail")
    private String contactEmail;

    @SerializedName("ContactPhone")
    private String contactPhone;

    /**
     * Amount is a boxed Double, so a null amount stays null and does not become 0.0.
     */
    @SerializedName("Amount")
    private Double amount;

    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("CustomerAccount")
    private String customerAccount;

}
