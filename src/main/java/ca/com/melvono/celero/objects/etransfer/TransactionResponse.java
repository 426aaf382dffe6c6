package ca.com.melvono.celero.objects.etransfer;

import json.JsonFieldName;

import java.io.Serializable;
import java.util.List;

/**
 * E-transfer record read from JSON. Flags and amount are boxed, so a key the server omits stays
 * null and callers must check before unboxing.
 */
public class TransactionResponse implements Serializable {
    @JsonFieldName("AccountNumber")
    private String accountNumber;

    @JsonFieldName("AllowCancel")
    private Boolean allowCancel;

    @JsonFieldName("AllowEdit")
    private Boolean allowEdit;

    @JsonFieldName("AllowReNotify")
    private Boolean allowReNotify;

    @JsonFieldName("Amount")
    private Double amount;

    @JsonFieldName("ConfirmationNumber")
    private String confirmationNumber;

    @JsonFieldName("Contacts")
    private List<Contact> contacts;

    @JsonFieldName("Currency")
    private String currency;

    @JsonFieldName("CustomerAccount")
    private String customerAccount;

    @JsonFieldName("CustomerName")
    private String customerName;

    @JsonFieldName("Id")
    private String id;

    /**
     * The field name differs from the getter and the JSON key "IsPending"; mapping goes by the
     * annotation, so renaming the field alone does not change the wire format.
     */
    @JsonFieldName("IsPending")
    private Boolean isPeding;

    @JsonFieldName("Message")
    private String message;

    @JsonFieldName("Status")
    private String status;

    @JsonFieldName("TransactionDate")
    private String transactionDate;

    @JsonFieldName("Type")
    private String type;

    @JsonFieldName("TypeEnum")
    private Integer typeEnum;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getAllowCancel() {
        return allowCancel;
    }

    public Boolean getAllowEdit() {
        return allowEdit;
    }

    public Boolean getAllowReNotify() {
        return allowReNotify;
    }

    public Double getAmount() {
        return amount;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getPeding() {
        return isPeding;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getType() {
        return type;
    }

    public Integer getTypeEnum() {
        return typeEnum;
    }

    /**
     * Only the account and confirmation numbers can be changed after mapping; everything else is
     * fixed by the server reply.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }
}
