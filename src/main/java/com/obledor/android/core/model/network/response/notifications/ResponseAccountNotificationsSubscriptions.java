/*
 * Models the JSON reply that lists a user's notification subscriptions. The shared response fields
 * are passed up to ResponseObject, and the "Result" key maps to the nested
 * ResponseAccountNotificationsSubscriptionsResult, which holds a total count and the list of
 * Subscriptions. The outer object keeps one result, reached through getResult. The result's
 * getters return the stored references themselves, so editing a returned list changes this
 * response.
 */
package com.obledor.android.core.model.network.response.notifications;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.notifications.Subscriptions;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseAccountNotificationsSubscriptions extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    /**
     * Gson fills this from the JSON key "Result". The field has no initializer, so it stays null
     * if the key is missing or the constructor received null.
     */
    @SerializedName(value = "Result")
    private ResponseAccountNotificationsSubscriptionsResult result;


    public ResponseAccountNotificationsSubscriptions(ErrorObj error, List<ApiMessages> apiMessages, Boolean hasViewObjects, MetaInfoObj metaInfo, String moduleId,
                                                           ResponseAccountNotificationsSubscriptionsResult result) {
        super(error, apiMessages, hasViewObjects, metaInfo, moduleId);
        this.result = result;
    }


    public ResponseAccountNotificationsSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseAccountNotificationsSubscriptionsResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result through its own toString; the fields held by ResponseObject do
     * not appear.
     */
    @Override
    public String toString() {
        return "ResponseAccountNotificationsSubscriptions{" +
                "Result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so creating it in code needs an enclosing instance, as in
     * response.new ResponseAccountNotificationsSubscriptionsResult(...).
     */
    public class ResponseAccountNotificationsSubscriptionsResult extends ResponseResultObject {
        private static final long serialVersionUID = 4271359872667353829L;

        /**
         * Count read from "TotalElements". Nothing here ties it to the size of subscriptionsList,
         * so the two can differ.
         */
        @SerializedName(value = "TotalElements")
        private Integer totalElements;

        @SerializedName(value = "Subscriptions")
        private List<Subscriptions> subscriptionsList = new ArrayList<>();


        /**
         * Assigning the argument replaces the empty list from the field initializer, so passing
         * null leaves subscriptionsList null.
         */
        public ResponseAccountNotificationsSubscriptionsResult(List<ExtendedPropertie> extendedProperties, Integer totalElements, List<Subscriptions> subscriptionsList) {
            super(extendedProperties);
            this.totalElements = totalElements;
            this.subscriptionsList = subscriptionsList;
        }

        public List<Subscriptions> getSubscriptionsList() {
            return subscriptionsList;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        /**
         * Stores the caller's list reference as it is, so later changes the caller makes to that
         * list show up here.
         */
        public void setSsubscriptionsList(List<Subscriptions> subscriptionsList) {
            this.subscriptionsList = subscriptionsList;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseAccountNotificationsSubscriptionsResult{" +
                    "totalElements=" + totalElements +
                    ", subscriptionsList=" + subscriptionsList +
                    '}';
        }
    }
}
