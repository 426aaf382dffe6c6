/*
 * Holds the reply describing one transaction of a consented account. The result, read from
 * "Result", is a static nested class with eleven mapped fields. These are two ids, debtor and
 * creditor names with their TransactionAccount objects, a TransactionAmount, booking and value
 * dates kept as raw strings, remittance text and a transaction code. The four outer constructors
 * match those of the other open banking responses and differ only in which ResponseObject
 * constructor they call.
 */
package com.obledor.android.core.model.network.response.openBanking.details;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAccount;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAmount;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.HashMap;
import java.util.List;

public class ResponseGetConsentAccountTransactionDetail extends ResponseObject
{
    /**
     * Null until it is set by a constructor, by setResult or by Gson reading "Result".
     */
    @SerializedName("Result")
    private ConsentAccountTransactionDetailResult result;

    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, ConsentAccountTransactionDetailResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version);
        this.result = result;
    }

    /**
     * Forwards a headers map of name to list of values on top of the first constructor's
     * arguments.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, HashMap<String, List<String>> headers, ConsentAccountTransactionDetailResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version, headers);
        this.result = result;
    }

    /**
     * The argument order changes here: success directly follows messages, and there is no desc or
     * version.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, ProgressObj progress, ConsentAccountTransactionDetailResult result) {
        super(error, messages, success, meta, correlationId, progress);
        this.result = result;
    }

    /**
     * Shortest form, in which only error, messages, success, meta and correlation id reach the
     * superclass.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, ConsentAccountTransactionDetailResult result) {
        super(error, messages, success, meta, correlationId);
        this.result = result;
    }

    public ConsentAccountTransactionDetailResult getResult() {
        return result;
    }

    public void setResult(ConsentAccountTransactionDetailResult result) {
        this.result = result;
    }

    public static class ConsentAccountTransactionDetailResult extends ResponseResultObject
    {
        /**
         * Each annotation fixes the JSON key, so renaming a Java field alone keeps the binding
         * intact, while changing the annotation string changes which key is read.
         */
        @SerializedName("transactionId")
        private String transactionId;

        @SerializedName("debtorName")
        private String debtorName;

        /**
         * Each side, debtor and creditor, pairs a plain name string with a structured
         * TransactionAccount, and either part is null on its own when the JSON omits it.
         */
        @SerializedName("debtorAccount")
        private TransactionAccount debtorAccount;

        @SerializedName("creditorName")
        private String creditorName;

        @SerializedName("creditorAccount")
        private TransactionAccount creditorAccount;

        /**
         * Kept as an opaque string and not interpreted anywhere in this class.
         */
        @SerializedName("mandateId")
        private String mandateId;

        /**
         * The amount arrives as a TransactionAmount object rather than a number, so any arithmetic
         * has to go through that type.
         */
        @SerializedName("transactionAmount")
        private TransactionAmount transactionAmount;

        /**
         * Both dates are stored exactly as received. Parsing and comparison are left to callers,
         * and a malformed value is not rejected here.
         */
        @SerializedName("bookingDate")
        private String bookingDate;

        @SerializedName("valueDate")
        private String valueDate;

        /**
         * Free text kept as one unparsed string.
         */
        @SerializedName("remittanceInformationUnstructured")
        private String remittanceInformationUnstructured;

        /**
         * Stored as the raw string from the reply, with no lookup or validation.
         */
        @SerializedName("bankTransactionCode")
        private String bankTransactionCode;

        /**
         * Takes the extended properties first, then the eleven values in the order the fields are
         * declared. Since most of them are Strings, swapping two adjacent string arguments still
         * compiles.
         */
        public ConsentAccountTransactionDetailResult(List<ExtendedPropertie> extendedProperties, String transactionId, String debtorName, TransactionAccount debtorAccount, String creditorName, TransactionAccount creditorAccount, String mandateId, TransactionAmount transactionAmount, String bookingDate, String valueDate, String remittanceInformationUnstructured, String bankTransactionCode) {
            super(extendedProperties);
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

        /**
         * String fields are quoted, so a missing bookingDate prints as bookingDate='null', while
         * the two accounts and the amount use their own toString.
         */
        @Override
        public String toString() {
            return "ConsentAccountTransactionDetailResult{" +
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

    /**
     * Output holds only the result, so with the result unset it reads
     * ResponseGetConsentAccountTransactionDetail{result=null}.
     */
    @Override
    public String toString() {
        return "ResponseGetConsentAccountTransactionDetail{" +
                "result=" + result +
                '}';
    }
}
