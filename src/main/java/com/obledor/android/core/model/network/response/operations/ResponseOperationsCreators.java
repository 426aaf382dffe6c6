/*
 * Gson response model for a call that returns operation creators. ResponseObject holds the shared
 * envelope fields, and the "Result" key maps to an inner object whose "operationCreators" key
 * holds the list. Callers read getResult() and then getOperationCreators(). Either value may be
 * null when its JSON key is absent or it was never set.
 */
package com.obledor.android.core.model.network.response.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.List;

public class ResponseOperationsCreators extends ResponseObject {

    @SerializedName("Result")
    private ResponseOperationsCreatorsResult result;

    /**
     * All envelope values go to ResponseObject, and result is left null. Only setResult or
     * deserialization fills it.
     */
    public ResponseOperationsCreators(ErrorObj errors, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId,
                                      String responseStatus, ProgressObj progress, Boolean success, String token) {
        super(errors, messages, metaInfo, requestId, responseStatus, progress, success, token);
    }

    public ResponseOperationsCreatorsResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsCreatorsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationsCreators{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ResponseOperationsCreators. Code outside must create it with outer.new
     * ResponseOperationsCreatorsResult(...).
     */
    public class ResponseOperationsCreatorsResult extends ResponseResultObject {

        @SerializedName("operationCreators")
        private List<OperationCreator> operationCreators;

        /**
         * Only the extended properties are passed on. operationCreators stays null until
         * setOperationCreators or deserialization assigns it.
         */
        public ResponseOperationsCreatorsResult(List<ExtendedPropertie> extendedPropertiesList) {
            super(extendedPropertiesList);
        }

        public List<OperationCreator> getOperationCreators() {
            return operationCreators;
        }

        public void setOperationCreators(List<OperationCreator> operationCreators) {
            this.operationCreators = operationCreators;
        }

        @Override
        public String toString() {
            // The prefix text and the closing brace are built here, and ListAppender.appendList
            // handles the list between them.
            return ListAppender.appendList(new StringBuilder("ResponseOperationsCreatorsResult{operationCreators="),
                    operationCreators, '}');
        }
    }
}
