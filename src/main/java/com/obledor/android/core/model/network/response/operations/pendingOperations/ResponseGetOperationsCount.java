/*
 * Gson response model for a count of operations. "Result" maps to an inner result holding one
 * "OperationsCount" integer, and the envelope fields are passed to ResponseObject. Reading the
 * count goes through getResult() and then getOperationsCount(), and either step can return null.
 */
package com.obledor.android.core.model.network.response.operations.pendingOperations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.IntegerCharAppender;

import java.util.List;

public class ResponseGetOperationsCount extends ResponseObject {

    @SerializedName("Result")
    private ResponseOperationsCountResult result;

    public ResponseGetOperationsCount(ErrorObj errors, List<ApiMessages> messagesList, MetaInfoObj metaInfo,
                                      String requestId, String responseDateTime, ProgressObj progress, Boolean success,
                                      String token, ResponseOperationsCountResult result) {
        super(errors, messagesList, metaInfo, requestId, responseDateTime, progress, success, token);
        this.result = result;
    }

    public ResponseOperationsCountResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsCountResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetOperationsCount{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so it can only be created through an enclosing
     * ResponseGetOperationsCount as outer.new ResponseOperationsCountResult(...).
     */
    public class ResponseOperationsCountResult extends ResponseResultObject {

        /**
         * The count is a boxed Integer, so an absent "OperationsCount" key leaves it null, and
         * unboxing it into an int would throw NullPointerException.
         */
        @SerializedName("OperationsCount")
        private Integer operationsCount;

        public ResponseOperationsCountResult(List<ExtendedPropertie> extendedProperties,
                                              Integer operationsCount) {
            super(extendedProperties);
            this.operationsCount = operationsCount;
        }

        public Integer getOperationsCount() {
            return operationsCount;
        }

        public void setOperationsCount(Integer operationsCount) {
            this.operationsCount = operationsCount;
        }

        @Override
        public String toString() {
            // The payload is a single Integer, so this uses IntegerCharAppender.appendInteger
            // rather than ListAppender. The prefix text and the closing brace are supplied here.
            return IntegerCharAppender.appendInteger(new StringBuilder("ResponseOperationsCountResult{operationsCount="),
                    operationsCount, '}');
        }
    }
}
