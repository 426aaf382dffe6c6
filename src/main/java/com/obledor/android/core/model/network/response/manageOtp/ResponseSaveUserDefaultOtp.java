/*
 * Models the reply to saving a user's default OTP delivery channel. ResponseObject holds the
 * common response fields, and the JSON "Result" object is read into the static nested
 * Confirmation, which carries a single OperationResult flag. Callers read it through
 * getResult().isOperationResult(), where getResult() is null if "Result" was absent, so that call
 * needs a null check first.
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

public class ResponseSaveUserDefaultOtp extends ResponseObject {

    @SerializedName("Result")
    private Confirmation result;

    /**
     * As in the other responses here, isSuccess comes third in the first two overloads and after
     * progressObj in the last two, with result last.
     */
    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String requestId, Confirmation result) {
        super(error, messages, success, metaInfo, requestId);
        this.result = result;
    }

    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String requestId, ProgressObj progressObj, Confirmation result) {
        super(error, messages, success, metaInfo, requestId, progressObj);
        this.result = result;
    }

    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String serverDate, ProgressObj progressObj, Boolean success, String version, Confirmation result) {
        super(error, messages, metaInfo, requestId, serverDate, progressObj, success, version);
        this.result = result;
    }

    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String serverDate, ProgressObj progressObj, Boolean success, String version, HashMap<String, List<String>> headers, Confirmation result) {
        super(error, messages, metaInfo, requestId, serverDate, progressObj, success, version, headers);
        this.result = result;
    }

    public Confirmation getResult() {
        return result;
    }

    public void setResult(Confirmation result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSaveUserDefaultOtp{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested, so it can be built directly, for example new Confirmation(null, true), with
     * no outer response instance.
     */
    public static class Confirmation extends ResponseResultObject {

        /**
         * A primitive boolean, so a missing "OperationResult" key reads as false, the same as an
         * explicit false; the isSuccess value passed to ResponseObject is a separate field.
         */
        @SerializedName("OperationResult")
        private boolean operationResult;

        public Confirmation(List<ExtendedPropertie> extendedProperties, boolean operationResult) {
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        public boolean isOperationResult() {
            return operationResult;
        }

        public void setOperationResult(boolean operationResult) {
            this.operationResult = operationResult;
        }

        /**
         * Renders as e.g. Confirmation{operationResult=true}, and appears nested inside
         * ResponseSaveUserDefaultOtp{result=...} when the outer response is printed.
         */
        @Override
        public String toString() {
            return "Confirmation{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
