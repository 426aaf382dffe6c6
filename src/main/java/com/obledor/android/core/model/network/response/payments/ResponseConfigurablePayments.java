/*
 * Models a payment reply. The envelope, including an isOK flag, goes to ResponseObject through its
 * five-argument constructor, and the "Result" object becomes a ResponseConfigurablePaymentsResult.
 * That result holds code, payment id, date, client notification and recharge code as strings, each
 * mapped from its JSON key by SerializedName. Extended properties are kept by the
 * ResponseResultObject parent. Nothing here parses or checks any of the strings; callers receive
 * them exactly as they arrived.
 */
package com.obledor.android.core.model.network.response.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseConfigurablePayments extends ResponseObject {

    private static final long serialVersionUID = 8020047419400155254L;

    @SerializedName("Result")
    private ResponseConfigurablePaymentsResult result;

    /**
     * Uses the shorter parent constructor, which takes an explicit isOK flag instead of the
     * status, progress, validity and extra-info arguments the password-recovery responses pass.
     */
    public ResponseConfigurablePayments(ErrorObj error, List<ApiMessages> msg, Boolean isOK, MetaInfoObj metaInfo, String message, ResponseConfigurablePaymentsResult result) {
        super(error, msg, isOK, metaInfo, message);
        this.result = result;
    }

    public ResponseConfigurablePaymentsResult getResult() {
        return result;
    }

    public void setResult(ResponseConfigurablePaymentsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntities{" +
                "Result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so direct construction needs an enclosing
     * ResponseConfigurablePayments instance.
     */
    public class ResponseConfigurablePaymentsResult extends ResponseResultObject{

        /**
         * Extended properties go to the parent result type. Every other argument is stored as
         * given, so a null argument makes the matching getter return null.
         */
        public ResponseConfigurablePaymentsResult(List<ExtendedPropertie> extendedProperties, String code, String paymentID, String date, String clientNotification, String rechargeCode) {
            super(extendedProperties);
            this.code = code;
            this.paymentID = paymentID;
            this.date = date;
            this.clientNotification = clientNotification;
            this.rechargeCode = rechargeCode;
        }

        private static final long serialVersionUID = 8975192032106073148L;

        @SerializedName("Code")
        private String code;

        @SerializedName("PaymentID")
        private String paymentID;

        /**
         * Kept as the raw JSON string; any parsing or formatting of the date is left to the
         * caller.
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("ClientNotification")
        private String clientNotification;

        /**
         * Read from the "RechargeCode" JSON key and, like the other fields, stored without any
         * validation.
         */
        @SerializedName("RechargeCode")
        private String rechargeCode;

        public String getClientNotification() {
            return clientNotification;
        }

        public String getCode() {
            return code;
        }

        public String getDate() {
            return date;
        }

        public String getPaymentID() {
            return paymentID;
        }

        public String getRechargeCode() {
            return rechargeCode;
        }

        public void setClientNotification(String clientNotification) {
            this.clientNotification = clientNotification;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPaymentID(String paymentID) {
            this.paymentID = paymentID;
        }

        public void setRechargeCode(String rechargeCode) {
            this.rechargeCode = rechargeCode;
        }

        @Override
        public String toString() {
            // Each string field is printed in single quotes, so null values appear as 'null'; the
            // parent's extended properties are not included.
            return "ResponseConfigurablePaymentsResult{" +
                    "code='" + code + '\'' +
                    ", paymentID='" + paymentID + '\'' +
                    ", date='" + date + '\'' +
                    ", clientNotification='" + clientNotification + '\'' +
                    ", rechargeCode='" + rechargeCode + '\'' +
                    '}';
        }
    }
}
