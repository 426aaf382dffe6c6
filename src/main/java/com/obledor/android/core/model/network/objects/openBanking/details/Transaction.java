/*
 * Represents one transaction entry as Gson binds it from camelCase keys. Each entry has an
 * identifier, a debtor and a creditor (each with a name string and an account object), an amount
 * object, two dates and a free-text remittance line. Dates stay as unparsed strings, so ordering
 * or grouping by date has to parse them elsewhere. The same type fills both the booked and pending
 * lists of ConsentAccountTransactions, and nothing in this class records which list an entry came
 * from.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable
{
    /**
     * transactionId is a String that may be null, and nothing in this class enforces its presence
     * or uniqueness.
     */
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * Debtor and creditor fields are independent, so either party's name or account may be null
     * while the other side is set; display code should not assume both sides are present.
     */
    @SerializedName("debtorName")
    private String debtorName;
    @SerializedName("debtorAccount")
    private TransactionAccount debtorAccount;
    @SerializedName("creditorName")
    private String creditorName;
    @SerializedName("creditorAccount")
    private TransactionAccount creditorAccount;
    @SerializedName("transactionAmount")
    private TransactionAmount transactionAmount;
    /**
     * bookingDate and valueDate come from separate keys, and either may be absent, leaving its
     * field null.
     */
    @SerializedName("bookingDate")
    private String bookingDate;
    @SerializedName("valueDate")
    private String valueDate;
    @SerializedName("remittanceInformationUnstructured")
    private String remittanceInformationUnstructured;

    /**
     * Takes nine positional arguments, five of them String, so debtorName and creditorName, or
     * bookingDate and valueDate, can be swapped without a compile error.
     */
    public Transaction(String transactionId, String debtorName,
                       TransactionAccount debtorAccount, String creditorName,
                       TransactionAccount creditorAccount, TransactionAmount transactionAmount,
                       String bookingDate, String valueDate, String remittanceInformationUnstructured)
    {

        this.transactionId = transactionId;
        this.debtorName = debtorName;
        this.debtorAccount = debtorAccount;
        this.creditorName = creditorName;
        this.creditorAccount = creditorAccount;
        this.transactionAmount = transactionAmount;
        this.bookingDate = bookingDate;
        this.valueDate = valueDate;
        this.remittanceInformationUnstructured = remittanceInformationUnstructured;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public TransactionAccount getCreditorAccount() {
        return creditorAccount;
    }

    public String getCreditorName() {
        return creditorName;
    }

    public TransactionAccount getDebtorAccount() {
        return debtorAccount;
    }

    public String getDebtorName() {
        return debtorName;
    }

    public String getRemittanceInformationUnstructured() {
        return remittanceInformationUnstructured;
    }

    public TransactionAmount getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCreditorAccount(TransactionAccount creditorAccount) {
        this.creditorAccount = creditorAccount;
    }

    public void setCreditorName(String creditorName) {
        this.creditorName = creditorName;
    }

    public void setDebtorAccount(TransactionAccount debtorAccount) {
        this.debtorAccount = debtorAccount;
    }

    public void setDebtorName(String debtorName) {
        this.debtorName = debtorName;
    }

    public void setRemittanceInformationUnstructured(String remittanceInformationUnstructured) {
        this.remittanceInformationUnstructured = remittanceInformationUnstructured;
    }

    public void setTransactionAmount(TransactionAmount transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * Nested account and amount objects print through their own toString. The remittance text is
     * printed inside quotes unchanged, so any quotes or line breaks it contains appear raw in the
     * output.
     */
    @Override
    public String toString() {
        return "Transaction{" +
                "transactionId='" + transactionId + '\'' +
                ", debtorName='" + debtorName + '\'' +
                ", debtorAccount=" + debtorAccount +
                ", creditorName='" + creditorName + '\'' +
                ", creditorAccount=" + creditorAccount +
                ", transactionAmount=" + transactionAmount +
                ", bookingDate='" + bookingDate + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", remittanceInformationUnstructured='" + remittanceInformationUnstructured + '\'' +
                '}';
    }
}
