/*
 * Models the reply that reports one message count. Gson reads the JSON Result key into the inner
 * ResponseMessageNewCountResult. The outer class passes the envelope values to ResponseObject, and
 * the inner one passes its extended properties to ResponseResultObject and adds the Count value.
 */
package com.obledor.android.core.model.network.response.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.IntegerCharAppender;

import java.util.List;

public class ResponseMessageNewCount extends ResponseObject {
    private static final long serialVersionUID = 3860669686989313982L;

    /**
     * This is a non-static inner class, so outside code must create it through an existing
     * response, as response.new ResponseMessageNewCountResult(...).
     */
    public class ResponseMessageNewCountResult extends ResponseResultObject {

        private static final long serialVersionUID = 1223280674027195522L;

        public ResponseMessageNewCountResult(List<ExtendedPropertie> extendedProperties, Integer count) {
            super(extendedProperties);
            this.count = count;
        }

        /**
         * An Integer wrapper, so a missing Count key leaves it null rather than 0, and callers
         * that unbox it must check first.
         */
        @SerializedName("Count")
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // Hands the count and the closing brace to IntegerCharAppender.appendInteger, whose
            // String result is returned.
            return IntegerCharAppender.appendInteger(new StringBuilder("ResponseMessageNewCountResult{count="), count, '}');
        }

    }

    public ResponseMessageNewCount(ErrorObj errors, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String redirectUrl, ResponseMessageNewCountResult result) {
        super(errors, apiMessages, success, metaInfo, redirectUrl);
        this.result = result;
    }

    @SerializedName("Result")
    private ResponseMessageNewCountResult result;

    public ResponseMessageNewCountResult getResult() {
        return result;
    }

    public void setResult(ResponseMessageNewCountResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseMessageNewCount{" +
                "result=" + result +
                '}';
    }
}
