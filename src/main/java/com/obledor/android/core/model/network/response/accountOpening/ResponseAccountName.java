package com.obledor.android.core.model.network.response.accountOpening;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Response object for Account name verification.
 */
public class ResponseAccountName extends ResponseObject {

    /**
     * The class is serializable, so changing this value breaks reading of earlier serialized
     * forms.
     */
    private static final long serialVersionUID = -5229301529300714644L;

    /**
     * Serialized under the key "Result" and set as given, so it may be null.
     */
    @SerializedName("Result")
    private AccountOpeningAccountNameOut result;

    /**
     * ResponseAccountName Object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseAccountName(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, AccountOpeningAccountNameOut result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        this.result = result;
    }

    /**
     * Get the Result of the response
     *
     * @return AccountOpeningAccountNameOut object @see AccountOpeningAccountNameOut
     */
    public AccountOpeningAccountNameOut getResult() {
        return result;
    }

    /**
     * Set the result of the response
     *
     * @param result object @see AccountOpeningAccountNameOut
     */
    public void setResult(AccountOpeningAccountNameOut result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAccountName{" +
                "result=" + result +
                '}';
    }

    /**
     * Class AccountOpeningAccountNameOut - Result of account name
     */
    public static class AccountOpeningAccountNameOut extends ResponseResultObject {

        /**
         * This is a separate serial version for the nested result type, kept apart from the outer
         * one.
         */
        private static final long serialVersionUID = -6329034250516243815L;

        /**
         * The process id is held as a BigDecimal, so a large or fractional value from the response
         * is kept exactly.
         */
        @SerializedName("ProcessId")
        public BigDecimal processId;

        @SerializedName("CustomerIdNumber")
        public String customerIdNumber;

        /**
         * AccountOpeningAccountNameOut Object constructor
         *
         * @param extendedProperties
         * @param processId
         * @param customerIdNumber
         */
        public AccountOpeningAccountNameOut(List<ExtendedPropertie> extendedProperties, BigDecimal processId, String customerIdNumber) {
            super(extendedProperties);
            this.processId = processId;
            this.customerIdNumber = customerIdNumber;
        }

        /**
         * Get customer ID Number
         *
         * @return CustomerIdNumber String
         */
        public String getCustomerIdNumber() {
            return customerIdNumber;
        }

        /**
         * Get the processId
         *
         * @return BigDecimal object @see BigDecimal
         */
        public BigDecimal getProcessId() {
            return processId;
        }

        /**
         * Set customer ID Number
         *
         * @param customerIdNumber String
         */
        public void setCustomerIdNumber(String customerIdNumber) {
            this.customerIdNumber = customerIdNumber;
        }

        /**
         * Set the processId
         *
         * @param processId BigDecimal object @see BigDecimal
         */
        public void setProcessId(BigDecimal processId) {
            this.processId = processId;
        }

        @Override
        public String toString() {
            // The labels here use the JSON key names, and null fields print as the text null.
            return "AccountOpeningAccountNameOut{" +
                    "ProcessId='" + processId + '\'' +
                    ", CustomerIdNumber='" + customerIdNumber + '\'' +
                    '}';
        }
    }
}
