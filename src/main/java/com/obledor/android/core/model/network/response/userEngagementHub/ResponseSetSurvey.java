/*
 * Models the reply after a survey is submitted. The envelope goes to the eight-argument
 * ResponseObject constructor, and the inner result holds a success flag and a storeAction code.
 * The inner keys are lowercase, "result" and "storeAction", while the outer key is "Result". Gson
 * matches names case-sensitively, so each spelling must match the reply exactly.
 */
package com.obledor.android.core.model.network.response.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseSetSurvey extends ResponseObject {

    @SerializedName(value = "Result")
    private ResponseSetSurveyResult result;

    public ResponseSetSurvey(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String message, ProgressObj progress, Boolean success, String responseTrackId, ResponseSetSurveyResult result) {
        super(error, messages, metaInfo, status, message, progress, success, responseTrackId);
        this.result = result;
    }

    public ResponseSetSurveyResult getResult() {
        return result;
    }

    public void setResult(ResponseSetSurveyResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSetSurvey{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, and its boolean field shares the name result with the
     * outer field although the two are separate.
     */
    public class ResponseSetSurveyResult extends ResponseResultObject {

        /**
         * Primitive boolean: it cannot be null, so a reply that omits the key reads as false
         * rather than as missing.
         */
        @SerializedName(value = "result")
        private boolean result;
        /**
         * Nothing here defines what the code values mean, and a missing key leaves the field at 0,
         * which callers cannot tell apart from a 0 that was sent.
         */
        @SerializedName(value = "storeAction")
        private int storeAction;

        public ResponseSetSurveyResult(List<ExtendedPropertie> extendedProperties, boolean result, int storeAction) {
            super(extendedProperties);
            this.result = result;
            this.storeAction = storeAction;
        }

        public int getStoreAction() {
            return storeAction;
        }

        /**
         * The getter uses the is- prefix, giving isResult() rather than getResult(), which the
         * outer class already uses for the result object.
         */
        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setStoreAction(int storeAction) {
            this.storeAction = storeAction;
        }

        @Override
        public String toString() {
            return "ResponseSetSurveyResult{" +
                    "result=" + result +
                    ", storeAction=" + storeAction +
                    '}';
        }
    }
}
