/*
 * Models a password-recovery OTP reply. The shared envelope fields go to the ResponseObject
 * parent, and the JSON "Result" object becomes a PasswordRecoveryOtpTokenResult. That inner result
 * holds a delivery type id, the OTP message receiver, a token id, a message, extra data and a
 * success flag. Each is mapped from its JSON key by a Gson SerializedName annotation. Callers read
 * the payload through getPasswordRecoveryOtpTokenResult and then the inner getters; every inner
 * field is a wrapper or String, so any of them can be null.
 */
package com.obledor.android.core.model.network.response.passwordRecovery;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseOtpTokenPasswordRecovery extends ResponseObject {


    /**
     * Gson fills this from the JSON "Result" key; when built by hand it holds whatever the
     * constructor received, including null.
     */
    @SerializedName("Result")
    private PasswordRecoveryOtpTokenResult passwordRecoveryOtpTokenResult;

    /**
     * Forwards the eight envelope arguments to the parent constructor in the order received, then
     * stores the result object without copying it.
     */
    public ResponseOtpTokenPasswordRecovery(ErrorObj error, List<ApiMessages> msg, MetaInfoObj metaInfo, String message, String status, ProgressObj progressObj, Boolean isValid, String extraInfo, PasswordRecoveryOtpTokenResult passwordRecoveryOtpTokenResult) {
        super(error, msg, metaInfo, message, status, progressObj, isValid, extraInfo);
        this.passwordRecoveryOtpTokenResult = passwordRecoveryOtpTokenResult;
    }

    public PasswordRecoveryOtpTokenResult getPasswordRecoveryOtpTokenResult() {
        return passwordRecoveryOtpTokenResult;
    }

    public void setPasswordRecoveryOtpTokenResult(PasswordRecoveryOtpTokenResult passwordRecoveryOtpTokenResult) {
        this.passwordRecoveryOtpTokenResult = passwordRecoveryOtpTokenResult;
    }

    @Override
    public String toString() {
        // Prints only the nested result, through its own toString; the envelope fields kept by the
        // parent are left out.
        return "ResponseOtpTokenPasswordRecovery{" +
                "passwordRecoveryOtpTokenResult=" + passwordRecoveryOtpTokenResult +
                '}';
    }

    /**
     * Non-static inner class, so code that builds one directly needs an enclosing response
     * instance, as in response.new PasswordRecoveryOtpTokenResult(...).
     */
    public class PasswordRecoveryOtpTokenResult {

        /**
         * Integer rather than int, so the value can be null; unboxing a null id into an int throws
         * NullPointerException.
         */
        @SerializedName("DeliveryTypeId")
        private Integer deliveryTypeId;

        @SerializedName("OtpMessageReceiver")
        private String otpMessageReceiver;

        @SerializedName("TokenId")
        private String tokenId;

        @SerializedName("Message")
        private String message;

        /**
         * The JSON key is "ExtendedData" while the field and its accessors say externalData;
         * renaming the field leaves the key as is, but editing the annotation changes which JSON
         * property is read.
         */
        @SerializedName("ExtendedData")
        private String externalData;

        /**
         * Boolean wrapper, so success can be null; Boolean.TRUE.equals(getSuccess()) tests it
         * without the NullPointerException that unboxing a null would throw.
         */
        @SerializedName("Success")
        private Boolean success;

        public PasswordRecoveryOtpTokenResult(Integer deliveryTypeId, String otpMessageReceiver, String tokenId, String message, String externalData, Boolean success) {
            this.deliveryTypeId = deliveryTypeId;
            this.otpMessageReceiver = otpMessageReceiver;
            this.tokenId = tokenId;
            this.message = message;
            this.externalData = externalData;
            this.success = success;
        }

        public Integer getDeliveryTypeId() {
            return deliveryTypeId;
        }

        public void setDeliveryTypeId(Integer deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
        }

        public String getExternalData() {
            return externalData;
        }

        public void setExternalData(String externalData) {
            this.externalData = externalData;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOtpMessageReceiver() {
            return otpMessageReceiver;
        }

        public void setOtpMessageReceiver(String otpMessageReceiver) {
            this.otpMessageReceiver = otpMessageReceiver;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and the Integer and Boolean are not, so a
            // null token prints as tokenId='null' while a null flag prints as success=null.
            return "PasswordRecoveryOtpTokenResult{" +
                    "deliveryTypeId=" + deliveryTypeId +
                    ", otpMessageReceiver='" + otpMessageReceiver + '\'' +
                    ", tokenId='" + tokenId + '\'' +
                    ", message='" + message + '\'' +
                    ", externalData='" + externalData + '\'' +
                    ", success=" + success +
                    '}';
        }
    }
}
