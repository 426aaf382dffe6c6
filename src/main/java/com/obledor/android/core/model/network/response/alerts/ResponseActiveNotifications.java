/*
 * Wraps the active-notifications reply. Gson maps "Result" to a ResponseActiveNotificationsResult,
 * and that object's "Items" array becomes a list of AlertNotification. The envelope values go to
 * ResponseObject, and the nested holder passes its extended properties to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * Response object for Active Notifications
 */
public class ResponseActiveNotifications extends ResponseObject {

    @SerializedName("Result")
    private ResponseActiveNotificationsResult result;

    /**
     * ResponseActiveNotifications object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseActiveNotifications(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, ResponseActiveNotificationsResult result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        // The result reference is stored as given. A null result is accepted and later prints as
        // null in toString.
        this.result = result;
    }

    public ResponseActiveNotificationsResult getResult() {
        return result;
    }

    public void setResult(ResponseActiveNotificationsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The result class defines no toString of its own, so its text comes from whatever its
        // superclasses provide.
        return "ResponseActiveNotifications{" +
                "result=" + result +
                '}';
    }

    /**
     * Class the represent the result
     */
    public class ResponseActiveNotificationsResult extends ResponseResultObject {

        /**
         * This field is read from the "Items" key. Because Gson goes by the annotation, renaming
         * the Java field does not change parsing.
         */
        @SerializedName("Items")
        private List<AlertNotification> alertNotifications;

        /**
         * The result type is an inner, non-static class, so Java code can create it only through
         * an enclosing instance, as in outer.new ResponseActiveNotificationsResult(props, items).
         */
        public ResponseActiveNotificationsResult(List<ExtendedPropertie> extendedProperties, List<AlertNotification> alertNotifications) {
            super(extendedProperties);
            this.alertNotifications = alertNotifications;
        }

        public List<AlertNotification> getAlertNotifications() {
            return alertNotifications;
        }

        public void setAlertNotifications(List<AlertNotification> alertNotifications) {
            this.alertNotifications = alertNotifications;
        }
    }
}
