/*
 * Models the reply to registering a new biometric access code, with the same shape as the
 * challenge reply. ResponseObject keeps the envelope fields, and the JSON "Result" object becomes
 * the inner result type, which holds a Success flag and a string Result. Nothing is computed here:
 * the getters and setters only read and replace the stored references.
 */
package com.obledor.android.core.model.network.response.biometric;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseRegisterNewBiometricAccessCode extends ResponseObject {

    @SerializedName("Result")
    private ResponseRegisterNewBiometricAccessCodeResult result;

    /**
     * Passes the five envelope values straight to ResponseObject and keeps result as given, which
     * may be null.
     */
    public ResponseRegisterNewBiometricAccessCode(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success, MetaInfoObj metaInfoObj, String authSign, ResponseRegisterNewBiometricAccessCodeResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public ResponseRegisterNewBiometricAccessCodeResult getResult() {
        return result;
    }

    public void setResult(ResponseRegisterNewBiometricAccessCodeResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so building it outside deserialization takes an enclosing
     * ResponseRegisterNewBiometricAccessCode instance.
     */
    public class ResponseRegisterNewBiometricAccessCodeResult extends ResponseResultObject {
        @SerializedName("Success")
        private Boolean isSuccess;

        /**
         * Maps the inner "Result" key, nested under the outer "Result", which gives the JSON path
         * Result.Result.
         */
        @SerializedName("Result")
        private String result;

        public ResponseRegisterNewBiometricAccessCodeResult(List<ExtendedPropertie> listResultExtendedPropertie, Boolean isSuccess, String result) {
            super(listResultExtendedPropertie);
            this.isSuccess = isSuccess;
            this.result = result;
        }

        /**
         * Returns the boxed value as stored; a null here means no flag was set, which is not the
         * same as false.
         */
        public Boolean getIsSuccess() {
            return isSuccess;
        }

        public String getResult() {
            return result;
        }

        public void setIsSuccess(Boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "ResponseRegisterNewBiometricAccessCodeResult{" +
                    ", isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
