/*
 * Gson target for one transaction record. It holds cancel, edit and re-notify flags, the amount
 * and currency, the account and customer details, status, message and date, and a nested list of
 * Contact entries. Every field is a boxed type, so a key absent from the JSON leaves null, and a
 * caller that unboxes a Boolean or Double must check for that first. Only the account number and
 * confirmation number have setters; every other value is fixed by deserialization.
 */
package ca.com.melvono.celero.objects.etransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionResponse implements Serializable {
    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("AllowCancel")
    private Boolean allowCancel;

    @SerializedName("AllowEdit")
    private Boolean allowEdit;

    @SerializedName("AllowReNotify")
    private Boolean allowReNotify;

    @SerializedName("Amount")
    private Double amount;

    @SerializedName("ConfirmationNumber")
    private String confirmationNumber;

    @SerializedName("Contacts")
    private List<Contact> contacts;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("CustomerAccount")
    private String customerAccount;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("Id")
    private String id;

    /**
     * The JSON key is IsPending, while the field and its getter getPeding keep their own spelling.
     * The annotation fixes the key, so renaming the Java side does not change the mapping.
     */
    @SerializedName("IsPending")
    private Boolean isPeding;

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    @SerializedName("TransactionDate")
    private String transactionDate;

    @SerializedName("Type")
    private String type;

    /**
     * A numeric code that sits beside the string Type. The two come from separate keys, and
     * nothing here keeps them in agreement.
     */
    @SerializedName("TypeEnum")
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

    /**
     * Returns the stored list itself, so a caller's changes show in this object, and it is null
     * when the Contacts key was absent.
     */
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
     * Account number and confirmation number are the only values that can be changed after
     * deserialization.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }
}
