/*
 * Wraps the alert-groups reply. Gson maps "Result" to a ResponseAlertGroupsResult, whose "Items"
 * array becomes a list of AlertNotificationGroup. The envelope values go to ResponseObject, and
 * the nested holder passes extended properties to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * Response object for Alert Notification Groups
 */
public class ResponseAlertGroups extends ResponseObject {

    @SerializedName("Result")
    private ResponseAlertGroupsResult result;

    /**
     * ResponseAlertGroups object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseAlertGroups(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, ResponseAlertGroupsResult result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        // Stores the result reference as given, and null is allowed.
        this.result = result;
    }

    public ResponseAlertGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertGroupsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed. Because the result class defines no toString here, its text
        // depends on its superclasses.
        return "ResponseAlertGroups{" +
                "result=" + result +
                '}';
    }

    /**
     * Class the represent the result
     */
    public class ResponseAlertGroupsResult extends ResponseResultObject {

        /**
         * This field is read from the "Items" key. A missing key leaves the list null, not empty.
         */
        @SerializedName("Items")
        private List<AlertNotificationGroup> alertGroups;

        /**
         * Since this is an inner, non-static class, Java code needs an enclosing instance to
         * create it, for example outer.new ResponseAlertGroupsResult(props, groups).
         */
        public ResponseAlertGroupsResult(List<ExtendedPropertie> extendedProperties, List<AlertNotificationGroup> alertGroups) {
            super(extendedProperties);
            this.alertGroups = alertGroups;
        }

        public List<AlertNotificationGroup> getAlertGroups() {
            return alertGroups;
        }

        public void setAlertGroups(List<AlertNotificationGroup> alertGroups) {
            this.alertGroups = alertGroups;
        }
    }
}
