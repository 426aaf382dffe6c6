/*
 * Holds the reply to a last-operations query as Gson maps it from JSON. The envelope reaches
 * ResponseObject through its five-argument constructor. The "Result" object becomes
 * ResponseOperationHistoricResult, which carries the paging counts "PageCount" and "RecordCount"
 * next to the "OperationList" of Operation items. The outer toString embeds the inner one, which
 * prints the counts before the list.
 */
package com.obledor.android.core.model.network.response.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.ArrayList;
import java.util.List;

public class ResponseLastOperations extends ResponseObject {
    /**
     * If instances go through Java serialization, this number is matched against stored data, so
     * changing it makes earlier serialized objects unreadable.
     */
    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseOperationHistoricResult result;

    /**
     * The envelope values go to the superclass, but result is assigned here directly.
     */
    public ResponseLastOperations(ErrorObj error, List<ApiMessages> listApiMessages, Boolean isSuccess, MetaInfoObj metaInfoObj, String statusCode, ResponseOperationHistoricResult result) {
        super(error, listApiMessages, isSuccess, metaInfoObj, statusCode);
        this.result = result;
    }

    public ResponseOperationHistoricResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationHistoricResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLastOperations{" +
                "result=" + result +
                '}';
    }


    /**
     * Non-static inner class, so every instance is tied to an enclosing ResponseLastOperations and
     * must be created through one.
     */
    public class ResponseOperationHistoricResult extends ResponseResultObject {
        private static final long serialVersionUID = 4271359872667353829L;

        /**
         * The counts are boxed Integers, so a missing key leaves null, and unboxing such a value
         * into an int throws NullPointerException.
         */
        @SerializedName("PageCount")
        private Integer pageCount;

        @SerializedName("RecordCount")
        private Integer recordCount;

        /**
         * The constructor replaces this empty list with its argument, so passing null there leaves
         * the field null.
         */
        @SerializedName("OperationList")
        private List<Operation> operationList = new ArrayList<>();

        public ResponseOperationHistoricResult(List<ExtendedPropertie> extendedProperties, Integer pageCount, Integer recordCount, List<Operation> operationList) {
            super(extendedProperties);
            this.pageCount = pageCount;
            this.recordCount = recordCount;
            this.operationList = operationList;
        }

        public List<Operation> getOperationList() {
            return operationList;
        }

        public Integer getPageCount() { return pageCount;}

        public Integer getRecordCount() { return recordCount; }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setRecordCount(Integer recordCount) {
            this.recordCount = recordCount;
        }

        @Override
        public String toString() {
            // StringBuilder.append writes "null" for a missing count. For example, pageCount 3 and
            // recordCount null give "ResponseOperationHistoricResult{pageCount=3,
            // recordCount=null, operationList=", and then ListAppender.appendList adds the list
            // and '}'.
            return ListAppender.appendList(new StringBuilder("ResponseOperationHistoricResult{pageCount=").append(pageCount)
                    .append(", recordCount=").append(recordCount).append(", operationList="), operationList, '}');
        }
    }
}
