/*
 * Models the reply listing the OTP delivery channels available to a user. It passes the common
 * response fields to ResponseObject and reads the JSON "Result" array directly into a list of
 * AccessCodeTypeDeliveryChannel. The four constructors follow the same overload pattern as the
 * other responses here, with result last in each.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.HashMap;
import java.util.List;

public class ResponseGetUserAvailableOtp extends ResponseObject {

    /**
     * No wrapper object sits between "Result" and the entries, so getResult() is null when the key
     * is missing and an empty list when the array is empty; callers should check both before
     * reading the first element.
     */
    @SerializedName("Result")
    private List<AccessCodeTypeDeliveryChannel> result;

    /**
     * Parameters named messages, success and metaInfo feed the same ResponseObject slots that
     * other responses here call apiMessages, isSuccess and metaInfoObj.
     */
    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String requestId, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, success, metaInfo, requestId);
        this.result = result;
    }

    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String requestId, ProgressObj progressObj, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, success, metaInfo, requestId, progressObj);
        this.result = result;
    }

    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String serverDate, ProgressObj progressObj, Boolean success, String version, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, metaInfo, requestId, serverDate, progressObj, success, version);
        this.result = result;
    }

    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String serverDate, ProgressObj progressObj, Boolean success, String version, HashMap<String, List<String>> headers, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, metaInfo, requestId, serverDate, progressObj, success, version, headers);
        this.result = result;
    }

    public List<AccessCodeTypeDeliveryChannel> getResult() {
        return result;
    }

    public void setResult(List<AccessCodeTypeDeliveryChannel> result) {
        this.result = result;
    }

    /**
     * Prints only the list, whose entries render through AccessCodeTypeDeliveryChannel.toString;
     * inherited response fields are left out.
     */
    @Override
    public String toString() {
        return "ResponseGetUserAvailableOtp{" +
                "result=" + result +
                '}';
    }
}
