/*
 * Gson response model for a fetched collection of operations. The "Result" key maps to an inner
 * result with a "TotalRows" count and a "Collection" list of Operation. The outer constructor
 * sends the envelope values, including the token, to ResponseObject and stores the result. The
 * inner constructor stores both payload fields. Nothing here ties totalRows to the size of the
 * list, so callers must not assume the two match.
 */
package com.obledor.android.core.model.network.response.operations.pendingOperations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.List;

public class ResponseGetOperations extends ResponseObject {

    @SerializedName("Result")
    private ResponseOperationsResult result;

    public ResponseGetOperations(ErrorObj errors, List<ApiMessages> messagesList, MetaInfoObj metaInfo,
                                 String requestId, String responseDateTime, ProgressObj progress, Boolean success,
                                 String token, ResponseOperationsResult result) {
        super(errors, messagesList, metaInfo, requestId, responseDateTime, progress, success, token);
        this.result = result;
    }

    public ResponseOperationsResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetOperations{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so an instance requires an enclosing ResponseGetOperations
     * and is built as outer.new ResponseOperationsResult(...).
     */
    public class ResponseOperationsResult extends ResponseResultObject {

        private static final long serialVersionUID = -5005636631700292029L;

        /**
         * totalRows is a boxed Integer, so a missing "TotalRows" key leaves it null, and unboxing
         * it into an int throws NullPointerException.
         */
        @SerializedName("TotalRows")
        private Integer totalRows;
        @SerializedName("Collection")
        private List<Operation> operationList;

        public ResponseOperationsResult(List<ExtendedPropertie> extendedProperties, Integer totalRows,
                                        List<Operation> operationList) {
            super(extendedProperties);
            this.totalRows = totalRows;
            // The list is kept by reference, not copied, so changes the caller makes afterwards
            // are visible through getOperationList.
            this.operationList = operationList;
        }

        public List<Operation> getOperationList() {
            return operationList;
        }

        public Integer getTotalRows() {
            return totalRows;
        }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }

        public void setTotalRows(Integer totalRows) {
            this.totalRows = totalRows;
        }

        @Override
        public String toString() {
            // The method appends "ResponseOperationsResult{totalRows=", the count and ",
            // operationList=". ListAppender.appendList then adds the list and the closing brace. A
            // null count is written as "null".
            return ListAppender.appendList(new StringBuilder("ResponseOperationsResult{totalRows=").append(totalRows)
                    .append(", operationList="), operationList, '}');
        }
    }
}
