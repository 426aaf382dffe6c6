/*
 * Models the reply to a card cancellation reasons request. Gson maps the JSON envelope onto this
 * object: the shared error, messages, success flag, meta info and message belong to
 * ResponseObject, and the "Result" object goes into the inner result class. That inner class turns
 * the "Reasons" array into a list of CardReason. Callers reach the data through
 * getResult().getReasons() and should check each step for null when the payload leaves a key out.
 */
package com.obledor.android.core.model.network.response.cardCancellation;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.CardReason;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCardCancellationReasons extends ResponseObject {

    private static final long serialVersionUID = 770601172161309390L;

    /**
     * Holds the JSON "Result" object. The toString below prints only this field and none of the
     * inherited envelope fields.
     */
    @SerializedName("Result")
    private ResponseCardCancellationReasonsResult result;

    public ResponseCardCancellationReasons(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCardCancellationReasonsResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCardCancellationReasonsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardCancellationReasonsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardCancellationReasons{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so code that builds one needs an outer instance, as in
     * outer.new ResponseCardCancellationReasonsResult(props, reasons). The extended properties are
     * passed up to ResponseResultObject.
     */
    public class ResponseCardCancellationReasonsResult extends ResponseResultObject {

        private static final long serialVersionUID = -8176405735532554894L;

        /**
         * The constructor replaces this empty list with its argument, so passing null leaves
         * reasons null.
         */
        @SerializedName("Reasons")
        private List<CardReason> reasons = new ArrayList<>();

        public ResponseCardCancellationReasonsResult(List<ExtendedPropertie> extendedProperties, List<CardReason> reasons) {
            super(extendedProperties);
            this.reasons = reasons;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * response.
         */
        public List<CardReason> getReasons() {
            return reasons;
        }

        public void setReasons(List<CardReason> reasons) {
            this.reasons = reasons;
        }

        @Override
        public String toString() {
            return "ResponseCardCancellationReasonsResult{" +
                    "reasons=" + reasons +
                    '}';
        }
    }
}
