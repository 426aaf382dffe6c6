/*
 * Models a reply whose "Result" object carries a "TotalResults" count and an "Options" array of
 * PaymentOption. The envelope, including an isOK flag, goes to ResponseObject through its
 * five-argument constructor, and extended properties go to ResponseResultObject. Callers read
 * getResult, then getPaymentOptions and getTotalResults. The two values are stored separately and
 * never checked against each other.
 */
package com.obledor.android.core.model.network.response.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentEntitiesOptions extends ResponseObject {

    private static final long serialVersionUID = 797982335636410527L;

    @SerializedName("Result")
    private ResponsePaymentEntitiesOptionsResult result;

    /**
     * Passes error, messages, the isOK flag, meta info and message to the parent, then keeps the
     * result without copying it.
     */
    public ResponsePaymentEntitiesOptions(ErrorObj error, List<ApiMessages> msg, Boolean isOK, MetaInfoObj metaInfo, String message, ResponsePaymentEntitiesOptionsResult result) {
        super(error, msg, isOK, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentEntitiesOptionsResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesOptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntitiesOptions{" +
                "Result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so direct construction needs an enclosing
     * ResponsePaymentEntitiesOptions instance.
     */
    public class ResponsePaymentEntitiesOptionsResult extends ResponseResultObject {
        public ResponsePaymentEntitiesOptionsResult(List<ExtendedPropertie> extendedProperties, Integer totalResults, List<PaymentOption> paymentOptions) {
            super(extendedProperties);
            this.totalResults = totalResults;
            this.paymentOptions = paymentOptions;
        }

        private static final long serialVersionUID = -8395694186569795453L;

        /**
         * Taken from "TotalResults" as reported; nothing here compares it with the size of
         * paymentOptions.
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        /**
         * The JSON key is "Options" while the accessors say paymentOptions. The empty-list
         * initializer is overwritten by the constructor's argument, so a null argument leaves the
         * field null.
         */
        @SerializedName("Options")
        private List<PaymentOption> paymentOptions = new ArrayList<>();

        public List<PaymentOption> getPaymentOptions() {
            return paymentOptions;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setPaymentOptions(List<PaymentOption> paymentOptions) {
            this.paymentOptions = paymentOptions;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        @Override
        public String toString() {
            // Prints the count and the options through each PaymentOption's toString; the parent's
            // extended properties are left out.
            return "ResponsePaymentEntitiesOptionsResult{" +
                    "totalResults=" + totalResults +
                    ", paymentOptions=" + paymentOptions +
                    '}';
        }
    }
}
