/*
 * Holds the editable fields of an e-transfer request for the edit call, filled through setters and
 * serialised under the capitalised keys in its annotations.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class ETransferEditRequestInput extends BaseTransactionInput {

    /**
     * The request id is written under the key TransferId.
     */
    @SerializedName("TransferId")
    private String requestId;

    @SerializedName("Message")
    private String message;

    /**
     * A primitive double, so an amount that is never set is sent as 0.0 and is not left out.
     */
    @SerializedName("Amount")
    private double amount;

    @SerializedName("ServiceCharge")
    private String serviceCharge;

    @SerializedName("InvoiceNumber")
    private String invoiceNumber;

    @SerializedName("PaymentDueDate")
    private String paymentDueDate;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The no-argument constructor leaves every string field null and the amount at zero.
     */
    public ETransferEditRequestInput() {
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    public double getAmount() {
        return amount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    /**
     * Both account number accessors override BaseTransactionInput and use this class's own field,
     * the one annotated with the AccountNumber key.
     */
    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
