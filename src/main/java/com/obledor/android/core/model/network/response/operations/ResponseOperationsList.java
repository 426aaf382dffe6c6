/*
 * Gson response model for a paged list of operations. ResponseObject supplies the envelope, and
 * the "Result" key maps to an inner result holding "PageCount", "RecordCount" and "OperationList".
 * Both constructors here take and store their payload, so a fully built instance needs no setter
 * calls. The paging counts are boxed Integers, so a missing key leaves them null, and unboxing
 * them into an int would throw NullPointerException.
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

public class ResponseOperationsList extends ResponseObject {

    /**
     * This is the fixed version id for Java serialization. Changing it makes data written under
     * the old value fail to read back.
     */
    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseOperationHistoricResult result;

    /**
     * This uses the five-argument ResponseObject constructor, which takes no request id, progress
     * or token. The other responses in this package pass all three.
     */
    public ResponseOperationsList(ErrorObj errors, List<ApiMessages> messagesList, Boolean success, MetaInfoObj metaInfo, String responseDateTime, ResponseOperationHistoricResult result) {
        super(errors, messagesList, success, metaInfo, responseDateTime);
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
        return "ResponseOperationsList{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing ResponseOperationsList
     * and is created as outer.new ResponseOperationHistoricResult(...).
     */
    public class ResponseOperationHistoricResult extends ResponseResultObject {

        /**
         * The inner class has its own serialization version id, kept separately from the outer
         * class's id.
         */
        private static final long serialVersionUID = 4271359872667353829L;

        @SerializedName("PageCount")
        private Integer pageCount;
        @SerializedName("RecordCount")
        private Integer recordCount;
        @SerializedName("OperationList")
        private List<Operation> operationList;

        public ResponseOperationHistoricResult(List<ExtendedPropertie> extendedPropertiesList, Integer pageCount, Integer recordCount, List<Operation> operationList) {
            super(extendedPropertiesList);
            this.operationList = new ArrayList<>();
            this.pageCount = pageCount;
            this.recordCount = recordCount;
            // The caller's list is stored by reference, not copied, so later changes to it show
            // through getOperationList. A null argument leaves the field null.
            this.operationList = operationList;
        }

        public List<Operation> getOperationList() {
            return operationList;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Integer getRecordCount() {
            return recordCount;
        }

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
            // The method builds "ResponseOperationHistoricResult{pageCount=", the page count, ",
            // recordCount=", the record count and ", operationList=". ListAppender.appendList then
            // adds the list and the closing brace. StringBuilder.append writes "null" for a
            // missing count.
            return ListAppender.appendList(new StringBuilder("ResponseOperationHistoricResult{pageCount=").append(pageCount)
                    .append(", recordCount=").append(recordCount).append(", operationList="), operationList, '}');
        }
    }
}
