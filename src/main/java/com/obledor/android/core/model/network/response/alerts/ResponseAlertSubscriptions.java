/*
 * Wraps the alert-subscriptions reply. Gson maps "Result" to a ResponseAlertSubscriptionsResult
 * that holds one AlertAccountSubscription read from the key "Item". The envelope values go to
 * ResponseObject, and the nested holder passes extended properties to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * Response object for Alert subscriptions
 */
public class ResponseAlertSubscriptions extends ResponseObject {

    @SerializedName("Result")
    private ResponseAlertSubscriptionsResult result;

    /**
     * ResponseAlertSubscriptions object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseAlertSubscriptions(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, ResponseAlertSubscriptionsResult result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        // Stores the result reference unchanged, and null is accepted.
        this.result = result;
    }

    public ResponseAlertSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertSubscriptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAlertSubscriptions{" +
                "result=" + result +
                '}';
    }

    /**
     * Class the represent the result
     */
    public class ResponseAlertSubscriptionsResult extends ResponseResultObject {

        /**
         * Unlike the other alert results, this one maps the singular key "Item" to a single object
         * instead of a list. If the JSON held an array under that key, Gson would fail to parse
         * it.
         */
        @SerializedName("Item")
        private AlertAccountSubscription alertSubscriptions;

        /**
         * The class is inner, not static, so it can only be created through an enclosing instance,
         * as in outer.new ResponseAlertSubscriptionsResult(props, subscription).
         */
        public ResponseAlertSubscriptionsResult(List<ExtendedPropertie> extendedProperties, AlertAccountSubscription alertSubscriptions) {
            super(extendedProperties);
            this.alertSubscriptions = alertSubscriptions;
        }

        public AlertAccountSubscription getAlertSubscriptions() {
            return alertSubscriptions;
        }

        public void setAlertSubscriptions(AlertAccountSubscription alertSubscriptions) {
            this.alertSubscriptions = alertSubscriptions;
        }
    }
}
