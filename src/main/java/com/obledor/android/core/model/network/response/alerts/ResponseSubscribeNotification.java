/*
 * Wraps the reply to a notification subscription request. Gson maps "Result" to a
 * ResponseSubscribeNotificationResult, which holds one Boolean that is also read from a key named
 * "Result". The envelope values go to ResponseObject, and the nested holder passes extended
 * properties to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * Response object for notification subscription
 */
public class ResponseSubscribeNotification extends ResponseObject {

    @SerializedName("Result")
    private ResponseSubscribeNotificationResult result;

    /**
     * ResponseSubscribeNotification object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseSubscribeNotification(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, ResponseSubscribeNotificationResult result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        // Stores the result reference as given, and null is allowed.
        this.result = result;
    }

    public ResponseSubscribeNotificationResult getResult() {
        return result;
    }

    public void setResult(ResponseSubscribeNotificationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSubscribeNotification{" +
                "result=" + result +
                '}';
    }

    /**
     * Class the represent the result
     */
    public static class ResponseSubscribeNotificationResult extends ResponseResultObject {

        /**
         * This "Result" key sits inside the outer "Result", so the expected JSON looks like
         * {"Result": {"Result": true}}, and the inner boolean ends up in this field.
         */
        @SerializedName("Result")
        private Boolean result;

        /**
         * Unlike the alert result classes, this one is static, so new
         * ResponseSubscribeNotification.ResponseSubscribeNotificationResult(props, true) works
         * without an outer object.
         */
        public ResponseSubscribeNotificationResult(List<ExtendedPropertie> extendedProperties, Boolean result) {
            super(extendedProperties);
            this.result = result;
        }

        /**
         * This returns a boxed Boolean that is null when the key is absent. In that case, writing
         * if (getResult()) throws NullPointerException, while Boolean.TRUE.equals(getResult())
         * gives false.
         */
        public Boolean getResult() {
            return result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }
    }
}
