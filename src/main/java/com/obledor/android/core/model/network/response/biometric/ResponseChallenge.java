/*
 * Models the reply to a biometric challenge request as Gson reads it. The shared envelope fields
 * go to ResponseObject, and the JSON "Result" object is mapped into the inner
 * ResponseChallengeResult, which has its own success flag and string result. Callers reach the
 * payload through getResult().getResult().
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

public class ResponseChallenge extends ResponseObject {

    /**
     * Null here means no payload was given, so check it before calling getters on it.
     */
    @SerializedName("Result")
    private ResponseChallengeResult result;

    public ResponseChallenge(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success, MetaInfoObj metaInfoObj, String authSign, ResponseChallengeResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public ResponseChallengeResult getResult() {
        return result;
    }

    public void setResult(ResponseChallengeResult result) {
        this.result = result;
    }

    /**
     * An inner, not static, class, so code that builds one directly needs an enclosing
     * ResponseChallenge instance, as in outer.new ResponseChallengeResult(...).
     */
    public class ResponseChallengeResult extends ResponseResultObject {
        /**
         * Boxed Boolean, so it can be null, and unboxing it in a condition would then throw
         * NullPointerException.
         */
        @SerializedName("Success")
        private Boolean isSuccess;

        /**
         * Reads a "Result" key nested inside the outer "Result" object, so the JSON path is
         * Result.Result.
         */
        @SerializedName("Result")
        private String result;

        public ResponseChallengeResult(List<ExtendedPropertie> listResultExtendedPropertie, Boolean isSuccess, String result) {
            super(listResultExtendedPropertie);
            this.isSuccess = isSuccess;
            this.result = result;
        }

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
            return "ResponseChallengeResult{" +
                    ", isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
