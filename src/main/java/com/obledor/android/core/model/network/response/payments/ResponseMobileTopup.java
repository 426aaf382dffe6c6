/*
 * Models a mobile top-up reply whose "Result" object becomes a ResponseMobileTopupResult. That
 * result holds code, payment id, date, client notification and recharge code as strings, plus
 * extended properties kept by ResponseResultObject. The envelope, including an isOK flag, goes to
 * ResponseObject through its five-argument constructor. Its JSON keys match those of
 * ResponseConfigurablePaymentsResult, but it is a separate type, so a change to one does not carry
 * over to the other.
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

public class ResponseMobileTopup extends ResponseObject {

    private static final long serialVersionUID = -5449948898448956975L;
    @SerializedName("Result")
    private ResponseMobileTopupResult result;

    /**
     * Passes error, messages, the isOK flag, meta info and message to the parent in that order,
     * then stores the result as given.
     */
    public ResponseMobileTopup(ErrorObj error, List<ApiMessages> msg, Boolean isOK, MetaInfoObj metaInfo, String message, ResponseMobileTopupResult result) {
        super(error, msg, isOK, metaInfo, message);
        this.result = result;
    }

    public ResponseMobileTopupResult getResult() {
        return result;
    }

    public void setResult(ResponseMobileTopupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseMobileTopup{" +
                "Result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so direct construction needs an enclosing ResponseMobileTopup
     * instance.
     */
    public class ResponseMobileTopupResult extends ResponseResultObject {

        /**
         * Extended properties go to the parent result type. The five strings are assigned
         * unchanged, so a null argument leaves the matching getter returning null.
         */
        public ResponseMobileTopupResult(List<ExtendedPropertie> extendedProperties, String code, String paymentID, String date, String clientNotification, String rechargeCode) {
            super(extendedProperties);
            this.code = code;
            this.paymentID = paymentID;
            this.date = date;
            this.clientNotification = clientNotification;
            this.rechargeCode = rechargeCode;
        }

        private static final long serialVersionUID = -324659224634089507L;

        @SerializedName("Code")
        private String code;

        @SerializedName("PaymentID")
        private String paymentID;

        /**
         * Kept as the raw string from the "Date" key; nothing here parses it.
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("ClientNotification")
        private String clientNotification;

        /**
         * Read from "RechargeCode" and stored verbatim, with no check on its format or length.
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
            // Single-quotes each string field, so nulls print as 'null'; the parent's extended
            // properties do not appear.
            return "ResponseMobileTopupResult{" +
                    "code='" + code + '\'' +
                    ", paymentID='" + paymentID + '\'' +
                    ", date='" + date + '\'' +
                    ", clientNotification='" + clientNotification + '\'' +
                    ", rechargeCode='" + rechargeCode + '\'' +
                    '}';
        }
    }
}
