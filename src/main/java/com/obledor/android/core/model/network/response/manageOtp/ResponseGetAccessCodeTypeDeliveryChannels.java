/*
 * Models the reply that lists delivery channels for access code types. The common response fields
 * go to ResponseObject, and the JSON "Result" object is read into the inner
 * AccessCodeTypeDeliveryChannelsResult, whose "DeliveryChannels" array becomes a list of
 * AccessCodeTypeDeliveryChannel. Callers reach the entries through
 * getResult().getDeliveryChannels(), and either step can yield null when its key is missing. The
 * four constructors mirror four ResponseObject constructors and differ only in which common fields
 * they carry.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.HashMap;
import java.util.List;

public class ResponseGetAccessCodeTypeDeliveryChannels extends ResponseObject {
    /**
     * Unlike ResponseGetUserAvailableOtp, where "Result" is the array itself, here the array sits
     * one level down, under "Result" then "DeliveryChannels".
     */
    @SerializedName("Result")
    private AccessCodeTypeDeliveryChannelsResult result;

    /**
     * The first two overloads place isSuccess third and the last two place it after progressObj,
     * while result is last in all four, so positional calls must match the chosen overload.
     */
    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error,
                                                     List<ApiMessages> apiMessages,
                                                     Boolean isSuccess,
                                                     MetaInfoObj metaInfoObj,
                                                     String requestId,
                                                     AccessCodeTypeDeliveryChannelsResult result) {
        super(error, apiMessages, isSuccess, metaInfoObj, requestId);
        this.result = result;
    }

    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error,
                                                     List<ApiMessages> apiMessages,
                                                     Boolean isSuccess,
                                                     MetaInfoObj metaInfoObj,
                                                     String requestId,
                                                     ProgressObj progressObj,
                                                     AccessCodeTypeDeliveryChannelsResult result) {
        super(error, apiMessages, isSuccess, metaInfoObj, requestId, progressObj);
        this.result = result;
    }

    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error,
                                                     List<ApiMessages> apiMessages,
                                                     MetaInfoObj metaInfoObj,
                                                     String requestId,
                                                     String serverDate,
                                                     ProgressObj progressObj,
                                                     Boolean isSuccess,
                                                     String version,
                                                     AccessCodeTypeDeliveryChannelsResult result) {
        super(error, apiMessages, metaInfoObj, requestId, serverDate, progressObj, isSuccess, version);
        this.result = result;
    }

    /**
     * Adds a headers map from each name to a list of values, passed unchanged to ResponseObject
     * together with the other common fields.
     */
    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error,
                                                     List<ApiMessages> apiMessages,
                                                     MetaInfoObj metaInfoObj,
                                                     String requestId,
                                                     String serverDate,
                                                     ProgressObj progressObj,
                                                     Boolean isSuccess,
                                                     String version,
                                                     HashMap<String, List<String>> headers,
                                                     AccessCodeTypeDeliveryChannelsResult result) {
        super(error, apiMessages, metaInfoObj, requestId, serverDate, progressObj, isSuccess, version, headers);
        this.result = result;
    }

    public AccessCodeTypeDeliveryChannelsResult getResult() {
        return result;
    }

    public void setResult(AccessCodeTypeDeliveryChannelsResult result) {
        this.result = result;
    }

    /**
     * Prints only result; inherited fields such as error and requestId are not included.
     */
    @Override
    public String toString() {
        return "ResponseGetAccessCodeTypeDeliveryChannels{" +
                "result=" + result +
                '}';
    }

    /**
     * Declared as a non-static inner class, so creating one in code needs an enclosing instance,
     * as in response.new AccessCodeTypeDeliveryChannelsResult(list), unlike the static nested
     * result classes in the other responses of this package.
     */
    public class AccessCodeTypeDeliveryChannelsResult extends ResponseResultObject {

        @SerializedName("DeliveryChannels")
        private List<AccessCodeTypeDeliveryChannel> deliveryChannels;

        public AccessCodeTypeDeliveryChannelsResult(List<ExtendedPropertie> extendedProperties, List<AccessCodeTypeDeliveryChannel> deliveryChannels) {
            super(extendedProperties);
            this.deliveryChannels = deliveryChannels;
        }

        /**
         * Passes null as extendedProperties to ResponseResultObject, for results built without
         * extended properties.
         */
        public AccessCodeTypeDeliveryChannelsResult(List<AccessCodeTypeDeliveryChannel> deliveryChannels) {
            super(null);
            this.deliveryChannels = deliveryChannels;
        }

        public List<AccessCodeTypeDeliveryChannel> getDeliveryChannels() {
            return deliveryChannels;
        }

        public void setDeliveryChannels(List<AccessCodeTypeDeliveryChannel> deliveryChannels) {
            this.deliveryChannels = deliveryChannels;
        }

        /**
         * Prints the list through its own toString, which calls each element's
         * AccessCodeTypeDeliveryChannel.toString, giving
         * deliveryChannels=[AccessCodeTypeDeliveryChannel{channelId=1, ...}]; a null list prints
         * as deliveryChannels=null.
         */
        @Override
        public String toString() {
            return "AccessCodeTypeDeliveryChannelsResult{" +
                    "deliveryChannels=" + deliveryChannels +
                    '}';
        }
    }
}
