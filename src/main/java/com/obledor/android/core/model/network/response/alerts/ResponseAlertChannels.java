/*
 * Wraps the alert-channels reply. Gson maps "Result" to a ResponseAlertChannelsResult, whose
 * "Items" array becomes a list of AlertChannel. The envelope values go to ResponseObject, and the
 * nested holder passes extended properties to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * Response object for Alert Channels
 */
public class ResponseAlertChannels extends ResponseObject {

    @SerializedName("Result")
    private ResponseAlertChannelsResult result;

    /**
     * ResponseAlertChannels object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseAlertChannels(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, ResponseAlertChannelsResult result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        // Stores the result reference unchanged, and null is allowed.
        this.result = result;
    }

    public ResponseAlertChannelsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertChannelsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAlertChannels{" +
                "result=" + result +
                '}';
    }

    /**
     * Class the represent the result
     */
    public class ResponseAlertChannelsResult extends ResponseResultObject {

        /**
         * This field is read from the "Items" key. Gson fills the field directly and does not go
         * through the getter or setter below.
         */
        @SerializedName("Items")
        private List<AlertChannel> alertChannels;

        /**
         * The class is inner, not static, so it must be created through an enclosing instance, as
         * in outer.new ResponseAlertChannelsResult(props, channels).
         */
        public ResponseAlertChannelsResult(List<ExtendedPropertie> extendedProperties, List<AlertChannel> alertChannels) {
            super(extendedProperties);
            this.alertChannels = alertChannels;
        }

        /**
         * The method names differ from the field name, but both this getter and the setter below
         * read and write alertChannels.
         */
        public List<AlertChannel> getAlertChanel() {
            return alertChannels;
        }

        public void setAlertChanels(List<AlertChannel> alertChannels) {
            this.alertChannels = alertChannels;
        }
    }
}
