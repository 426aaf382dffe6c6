/*
 * Models the JSON reply that lists alert channels. ResponseObject carries the common response
 * fields, and the "Result" key maps to the nested ResponseAlertChannelsResult, which pairs a total
 * count with the AlertChannel list read from "Channels". Data goes one way: JSON goes into the
 * outer object, then into its result, then into the list. Getters return the held references, not
 * copies.
 */
package com.obledor.android.core.model.network.response.notifications;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseAlertChannels extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    /**
     * Filled from the JSON key "Result". It is null when that key is absent or when null is passed
     * to the constructor.
     */
    @SerializedName(value = "Result")
    private ResponseAlertChannelsResult result;


    public ResponseAlertChannels(ErrorObj error, List<ApiMessages> apiMessages, Boolean hasViewObjects, MetaInfoObj metaInfo, String moduleId,
                                                  ResponseAlertChannelsResult result) {
        super(error, apiMessages, hasViewObjects, metaInfo, moduleId);
        this.result = result;
    }


    public ResponseAlertChannelsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertChannelsResult result) {
        this.result = result;
    }

    /**
     * Only the result is printed, and the list elements appear through their own toString.
     */
    @Override
    public String toString() {
        return "ResponseAlertChannels{" +
                "result=" + result +
                '}';
    }

    /**
     * As an inner class, each instance built in code belongs to an enclosing
     * ResponseAlertChannels, for example channels.new ResponseAlertChannelsResult(...).
     */
    public class ResponseAlertChannelsResult extends ResponseResultObject {
        private static final long serialVersionUID = 4271359872667353829L;

        @SerializedName(value = "TotalElements")
        private Integer totalElements;

        /**
         * Read from the JSON array "Channels". The field name differs from the key, so any rename
         * must keep the annotation value.
         */
        @SerializedName(value = "Channels")
        private List<AlertChannel> alertChannelsList = new ArrayList<>();


        /**
         * The argument overwrites the default empty list, so a null argument makes
         * getAlertChanelList return null.
         */
        public ResponseAlertChannelsResult(List<ExtendedPropertie> extendedProperties, Integer totalElements, List<AlertChannel> alertChannelsList) {
            super(extendedProperties);
            this.totalElements = totalElements;
            this.alertChannelsList = alertChannelsList;
        }

        public List<AlertChannel> getAlertChanelList() {
            return alertChannelsList;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setAlertChanelsList(List<AlertChannel> alertChannelsList) {
            this.alertChannelsList = alertChannelsList;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseAlertChannelsResult{" +
                    "totalElements=" + totalElements +
                    ", alertChannelsList=" + alertChannelsList +
                    '}';
        }
    }
}
