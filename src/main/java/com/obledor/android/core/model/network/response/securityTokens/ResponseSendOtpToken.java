/*
 * Models the reply after a one-time password is sent. The outer object carries the shared response
 * envelope and a Result key mapped to a static nested result that reports the delivery type id,
 * the receiver the code went to, a token id, a message, extra data and its own Success flag. That
 * Success is a separate field from the envelope's success passed to the superclass, so the two are
 * read independently. getMaskedOtpReceiver picks a masking rule from the delivery type to build a
 * display form of the receiver, while the other getters return the fields as stored.
 */
package com.obledor.android.core.model.network.response.securityTokens;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.obledor.android.core.utils.StringUtils;

import java.util.List;

public class ResponseSendOtpToken extends ResponseObject {
    /**
     * Pins the serialization identity; altering it breaks reading instances that were serialized
     * before the change.
     */
    private static final long serialVersionUID = -4039614348485455777L;
    @SerializedName("Result")
    private ResponseSendOtpTokenResult result;

    public ResponseSendOtpToken(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String eventCode,
                                ResponseSendOtpTokenResult result) {
        super(error, messages, success, metaInfo, eventCode);
        this.result = result;
    }

    public ResponseSendOtpTokenResult getResult() {
        return result;
    }

    public void setResult(ResponseSendOtpTokenResult result) {
        this.result = result;
    }

    /**
     * Static, unlike the result classes in some sibling responses, so it can be built without an
     * enclosing ResponseSendOtpToken.
     */
    public static class ResponseSendOtpTokenResult extends ResponseResultObject {

        private static final long serialVersionUID = 3612144261098973824L;
        @SerializedName("DeliveryTypeId")
        private Integer deliveryTypeId;
        @SerializedName("OtpMessageReceiver")
        private String otpMessageReceiver;
        @SerializedName("TokenId")
        private String tokenId;
        @SerializedName("Message")
        private String message;
        @SerializedName("ExtendedData")
        private String extendedData;
        @SerializedName("Success")
        private Boolean success;

        public ResponseSendOtpTokenResult(List<ExtendedPropertie> extendedPropertiesList, Integer deliveryTypeId,
                                          String otpMessageReceiver, String tokenId, String message, String extendedData, Boolean success) {
            super(extendedPropertiesList);
            this.deliveryTypeId = deliveryTypeId;
            this.otpMessageReceiver = otpMessageReceiver;
            this.tokenId = tokenId;
            this.message = message;
            this.extendedData = extendedData;
            this.success = success;
        }

        public Integer getDeliveryTypeId() {
            return deliveryTypeId;
        }

        public String getExtendedData() {
            return extendedData;
        }

        /**
         * Turns the delivery type id into a receiver type and switches on it. PHONE passes
         * StringUtils.maskValue a rule built from PHONE_LAST_DIGITS_TO_SHOW_NR and MASK_CHAR.
         * EMAIL passes StringUtils.maskEmailValue a rule built from
         * EMAIL_LAST_MAX_DIGITS_TO_SHOW_NR and the same mask character. Any other type returns
         * null, so callers must handle a null display value.
         */
        @Deprecated
        public String getMaskedOtpReceiver() {
            switch (OtpReceiverTypeEnum.getReceiverTypeById(getDeliveryTypeId())) {
                case PHONE:
                    return StringUtils.maskValue(otpMessageReceiver,
                            new StringUtils.MaskStringRules(OtpReceiverTypeEnum.PHONE_LAST_DIGITS_TO_SHOW_NR,
                                    OtpReceiverTypeEnum.MASK_CHAR));
                case EMAIL:
                    return StringUtils.maskEmailValue(otpMessageReceiver,
                            new StringUtils.MaskStringRules(OtpReceiverTypeEnum.EMAIL_LAST_MAX_DIGITS_TO_SHOW_NR,
                                    OtpReceiverTypeEnum.MASK_CHAR));
                default:
                    // Every receiver type other than PHONE or EMAIL lands here and yields no
                    // masked value.
                    return null;
            }
        }

        public String getMessage() {
            return message;
        }

        public String getOtpMessageReceiver() {
            return otpMessageReceiver;
        }

        public Boolean getSuccess() {
            return success;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setDeliveryTypeId(Integer deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
        }

        public void setExtendedData(String extendedData) {
            this.extendedData = extendedData;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOtpMessageReceiver(String otpMessageReceiver) {
            this.otpMessageReceiver = otpMessageReceiver;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        @Override
        public String toString() {
            // Prints every field as stored, including the unmasked receiver, with the String
            // fields wrapped in single quotes.
            return "ResponseSendSmsTokenResult{" +
                    "deliveryTypeId=" + deliveryTypeId +
                    ", otpMessageReceiver='" + otpMessageReceiver + '\'' +
                    ", tokenId='" + tokenId + '\'' +
                    ", message='" + message + '\'' +
                    ", extendedData='" + extendedData + '\'' +
                    ", success=" + success +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseSendOtpToken{" +
                "result=" + result +
                '}';
    }
}
