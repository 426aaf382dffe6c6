/*
 * Flattens the details of one account transaction from an open banking consent into eleven fields
 * covering both parties, their accounts, the amount, two dates and several reference values. It is
 * built either from all values at once or by copying each field from the result inside a
 * ResponseGetConsentAccountTransactionDetail; in both cases error, status, extended properties and
 * headers go to BaseOutput. Dates stay the strings they arrive as, and nothing is parsed or
 * checked here. After construction each field can be read and replaced on its own.
 */
package com.obledor.android.core.model.output.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAccount;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAmount;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetConsentAccountTransactionDetailsOutput extends BaseOutput {

    private String transactionId;
    private String debtorName;
    /**
     * Debtor and creditor accounts hold the TransactionAccount references passed in; no copy is
     * made here.
     */
    private TransactionAccount debtorAccount;
    private String creditorName;
    private TransactionAccount creditorAccount;
    private String mandateId;
    /**
     * Kept as the TransactionAmount object given rather than reduced to a number.
     */
    private TransactionAmount transactionAmount;
    /**
     * Booking and value dates are plain strings, so whatever format the source uses passes through
     * unchanged, and no order between the two is enforced.
     */
    private String bookingDate;
    private String valueDate;
    private String remittanceInformationUnstructured;
    private String bankTransactionCode;

    /**
     * Arguments follow field order after the four BaseOutput values; debtorName and creditorName,
     * and bookingDate and valueDate, are both String pairs, so swapping either pair still compiles
     * and callers must keep positions aligned.
     */
    public GetConsentAccountTransactionDetailsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, List<String>> headers, String transactionId, String debtorName, TransactionAccount debtorAccount, String creditorName, TransactionAccount creditorAccount, String mandateId, TransactionAmount transactionAmount, String bookingDate, String valueDate, String remittanceInformationUnstructured, String bankTransactionCode) {
        super(error, status, extendedPropertiesList, headers);
        this.transactionId = transactionId;
        this.debtorName = debtorName;
        this.debtorAccount = debtorAccount;
        this.creditorName = creditorName;
        this.creditorAccount = creditorAccount;
        this.mandateId = mandateId;
        this.transactionAmount = transactionAmount;
        this.bookingDate = bookingDate;
        this.valueDate = valueDate;
        this.remittanceInformationUnstructured = remittanceInformationUnstructured;
        this.bankTransactionCode = bankTransactionCode;
    }

    /**
     * Reads the nested result for extended properties first, then copies its eleven values one by
     * one; a null result fails in the super call before any field is set. Values are matched by
     * getter name, so a new field needs a line here as well as in the other constructor, the
     * accessors and toString.
     */
    public GetConsentAccountTransactionDetailsOutput(ResponseGetConsentAccountTransactionDetail response){
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        ResponseGetConsentAccountTransactionDetail.ConsentAccountTransactionDetailResult result = response.getResult();
        this.transactionId = result.getTransactionId();
        this.debtorName = result.getDebtorName();
        this.debtorAccount = result.getDebtorAccount();
        this.creditorName = result.getCreditorName();
        this.creditorAccount = result.getCreditorAccount();
        this.mandateId = result.getMandateId();
        this.transactionAmount = result.getTransactionAmount();
        this.bookingDate = result.getBookingDate();
        this.valueDate = result.getValueDate();
        this.remittanceInformationUnstructured = result .getRemittanceInformationUnstructured();
        this.bankTransactionCode = result.getBankTransactionCode();
    }

    public String getBankTransactionCode() {
        return bankTransactionCode;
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

    public String getMandateId() {
        return mandateId;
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

    /**
     * Each setter replaces one field without touching BaseOutput state, so error and status stay
     * as constructed.
     */
    public void setBankTransactionCode(String bankTransactionCode) {
        this.bankTransactionCode = bankTransactionCode;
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

    public void setMandateId(String mandateId) {
        this.mandateId = mandateId;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the account and amount objects use
        // their own toString; a null string prints as 'null'.
        return "GetConsentAccountTransactionDetailsOutput{" +
                "transactionId='" + transactionId + '\'' +
                ", debtorName='" + debtorName + '\'' +
                ", debtorAccount=" + debtorAccount +
                ", creditorName='" + creditorName + '\'' +
                ", creditorAccount=" + creditorAccount +
                ", mandateId='" + mandateId + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", bookingDate='" + bookingDate + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", remittanceInformationUnstructured='" + remittanceInformationUnstructured + '\'' +
                ", bankTransactionCode='" + bankTransactionCode + '\'' +
                '}';
    }
}
