/*
 * Carries the fields of an e-transfer money request. Gson maps each field to the JSON key named in
 * its @SerializedName annotation, such as "InvoiceNumber" or "Amount". Callers fill it through the
 * setters and pass it to the presenter's request method. The model then sends this same object
 * unchanged as the body of the Retrofit call.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class ETransfersRequestInput extends BaseTransactionInput {

    @SerializedName(value = "InvoiceNumber")
    private String invoiceNumber;
    /**
     * A primitive double, so an amount that is never set is sent as 0.0 rather than being left
     * out.
     */
    @SerializedName(value = "Amount")
    private double amount;
    @SerializedName(value = "PaymentDueDate")
    private String paymentDueDate;
    @SerializedName(value = "ContactId")
    private String contactId;
    @SerializedName(value = "AccountNumber")
    private String accountNumber;
    @SerializedName(value = "ContactName")
    private String contactName;
    /**
     * The JSON key is "Email", not the field name; likewise the phone field is sent as
     * "MobilePhone".
     */
    @SerializedName(value = "Email")
    private String contactEmail;
    @SerializedName(value = "MobilePhone")
    private String contactPhone;
    @SerializedName(value = "Message")
    private String message;
    /**
     * Held as text, like the service charge field of the response.
     */
    @SerializedName(value = "ServiceCharge")
    private String serviceCharge;

    /**
     * Overrides the base type's accessor, so code that works with a BaseTransactionInput reads
     * this class's own field, which is serialized under "AccountNumber".
     */
    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    public double getAmount() {
        return amount;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * Paired with the getter above; both read and write only this class's field.
     */
    @Override
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
