/*
 * Models the JSON reply to a utility top-up payment. The outer object passes the shared envelope
 * fields to the ResponseObject constructor and holds one "Result" object. That nested object
 * carries five string fields, which Gson maps from "Code", "PaymentID", "Date",
 * "ClientNotification" and "RechargeCode". Every value, the date included, stays a raw string, so
 * any parsing or formatting happens in the code that reads it. Callers reach the fields through
 * getResult(), which may be null if no result was set.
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

public class ResponseUtilityTopup extends ResponseObject {

    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private ResponseUtilityTopupResult result;

    public ResponseUtilityTopup(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, ResponseUtilityTopupResult result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public ResponseUtilityTopupResult getResult() {
        return result;
    }

    public void setResult(ResponseUtilityTopupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseUtilityTopup{" +
                "Result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building one with its constructor needs an enclosing
     * ResponseUtilityTopup instance. The extended properties go to ResponseResultObject.
     */
    public class ResponseUtilityTopupResult extends ResponseResultObject {

        private static final long serialVersionUID = 652588452213238245L;
        @SerializedName("Code")
        private String code;
        @SerializedName("PaymentID")
        private String paymentID;
        /**
         * Kept as the text the server sent, because no date parsing happens in this class. Its
         * format is whatever the "Date" key held.
         */
        @SerializedName("Date")
        private String date;
        @SerializedName("ClientNotification")
        private String clientNotification;
        /**
         * Gson reads it from "RechargeCode", so renaming the field leaves parsing unchanged, but
         * editing the annotation changes which key is read.
         */
        @SerializedName("RechargeCode")
        private String rechargeCode;

        /**
         * Assigns each argument unchanged, with no null checks, so any of the five strings may be
         * null.
         */
        public ResponseUtilityTopupResult(List<ExtendedPropertie> extendedProperties, String code, String paymentID, String date, String clientNotification, String rechargeCode) {
            super(extendedProperties);
            this.code = code;
            this.paymentID = paymentID;
            this.date = date;
            this.clientNotification = clientNotification;
            this.rechargeCode = rechargeCode;
        }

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

        /**
         * Quotes each string field, so a null field prints as 'null' inside the quotes rather than
         * disappearing.
         */
        @Override
        public String toString() {
            return "ResponseUtilityTopupResult{" +
                    "code='" + code + '\'' +
                    ", paymentID='" + paymentID + '\'' +
                    ", date='" + date + '\'' +
                    ", clientNotification='" + clientNotification + '\'' +
                    ", rechargeCode='" + rechargeCode + '\'' +
                    '}';
        }
    }
}
