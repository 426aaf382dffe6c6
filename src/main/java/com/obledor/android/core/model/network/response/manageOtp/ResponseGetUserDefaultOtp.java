/*
 * Models the reply that reports a user's default OTP delivery channel. ResponseObject holds the
 * common response fields, and the JSON "Result" object is read into the static nested
 * CustomerOtpDeliveryChannel, which carries a single DeliveryChannelId. The outer field and its
 * accessors are named after their content rather than the key, but Gson follows the field
 * annotation, so "Result" still fills customerOtpDeliveryChannel.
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

public class ResponseGetUserDefaultOtp extends ResponseObject {

    /**
     * The constructors take this value as a parameter named result and store it here, so the name
     * differs only inside the class.
     */
    @SerializedName("Result")
    private CustomerOtpDeliveryChannel customerOtpDeliveryChannel;

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String requestId, CustomerOtpDeliveryChannel result) {
        super(error, messages, success, metaInfo, requestId);
        this.customerOtpDeliveryChannel = result;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String requestId, ProgressObj progressObj, CustomerOtpDeliveryChannel result) {
        super(error, messages, success, metaInfo, requestId, progressObj);
        this.customerOtpDeliveryChannel = result;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String serverDate, ProgressObj progressObj, Boolean success, String version, CustomerOtpDeliveryChannel result) {
        super(error, messages, metaInfo, requestId, serverDate, progressObj, success, version);
        this.customerOtpDeliveryChannel = result;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String serverDate, ProgressObj progressObj, Boolean success, String version, HashMap<String, List<String>> headers, CustomerOtpDeliveryChannel result) {
        super(error, messages, metaInfo, requestId, serverDate, progressObj, success, version, headers);
        this.customerOtpDeliveryChannel = result;
    }

    public CustomerOtpDeliveryChannel getCustomerOtpDeliveryChannel() {
        return customerOtpDeliveryChannel;
    }

    public void setCustomerOtpDeliveryChannel(CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    /**
     * Prints only the nested channel, e.g.
     * ResponseGetUserDefaultOtp{customerOtpDeliveryChannel=CustomerOtpDeliveryChannel{deliveryChannelId=2}},
     * or customerOtpDeliveryChannel=null when "Result" was missing.
     */
    @Override
    public String toString() {
        return "ResponseGetUserDefaultOtp{" +
                "customerOtpDeliveryChannel=" + customerOtpDeliveryChannel +
                '}';
    }

    /**
     * Static, so it can be created without an outer response instance, for example new
     * CustomerOtpDeliveryChannel(null, 2), passing null extended properties as the other result
     * classes here do.
     */
    public static class CustomerOtpDeliveryChannel extends ResponseResultObject {

        /**
         * A primitive int, so a missing "DeliveryChannelId" key reads as 0, which cannot be told
         * apart from an explicit 0; the Integer fields of AccessCodeTypeDeliveryChannel stay null
         * in the same case.
         */
        @SerializedName("DeliveryChannelId")
        private int deliveryChannelId;

        public CustomerOtpDeliveryChannel(List<ExtendedPropertie> extendedProperties, int deliveryChannelId) {
            super(extendedProperties);
            this.deliveryChannelId = deliveryChannelId;
        }

        public int getDeliveryChannelId() {
            return deliveryChannelId;
        }

        public void setDeliveryChannelId(int deliveryChannelId) {
            this.deliveryChannelId = deliveryChannelId;
        }

        /**
         * Prints only the id, e.g. CustomerOtpDeliveryChannel{deliveryChannelId=2}.
         */
        @Override
        public String toString() {
            return "CustomerOtpDeliveryChannel{" +
                    "deliveryChannelId=" + deliveryChannelId +
                    '}';
        }
    }
}
