/*
 * Wraps the reply to an operation-status request as Gson maps it from JSON. The envelope,
 * including a ProgressObj, reaches ResponseObject through its six-argument constructor. The
 * "Result" object becomes ResponseOperationStatusInResult, whose "Operations" key holds the
 * OperationStatusIn list. Getters and setters pass references through unchanged, and the outer
 * toString nests the inner one.
 */
package com.obledor.android.core.model.network.response.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.OperationStatusIn;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.List;

public class ResponseOperationStatusIn extends ResponseObject {
    /**
     * If instances go through Java serialization, this number must stay fixed for stored objects
     * to load again.
     */
    private static final long serialVersionUID = 3921726086156412474L;

    @SerializedName("Result")
    private ResponseOperationStatusInResult result;

    /**
     * progressObj comes after statusCode to match the order of the six-argument superclass
     * constructor, and result is kept here.
     */
    public ResponseOperationStatusIn(ErrorObj error, List<ApiMessages> listApiMessages, Boolean isSuccess, MetaInfoObj metaInfoObj, String statusCode, ProgressObj progressObj, ResponseOperationStatusInResult result) {
        super(error, listApiMessages, isSuccess, metaInfoObj, statusCode, progressObj);
        this.result = result;
    }

    public ResponseOperationStatusInResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationStatusInResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationStatusIn{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ResponseOperationStatusIn
     * and must be created through one.
     */
    public class ResponseOperationStatusInResult extends ResponseResultObject {
        private static final long serialVersionUID = 750116366729061514L;

        /**
         * Has no initializer, so it stays null until Gson or the constructor sets it. An empty
         * JSON array yields an empty list.
         */
        @SerializedName("Operations")
        private List<OperationStatusIn> operations;

        public ResponseOperationStatusInResult(List<ExtendedPropertie> extendedProperties, List<OperationStatusIn> operations) {
            super(extendedProperties);
            this.operations = operations;
        }

        public List<OperationStatusIn> getOperations() {
            return operations;
        }

        public void setOperations(List<OperationStatusIn> operations) {
            this.operations = operations;
        }

        @Override
        public String toString() {
            // Hands the prefix and the list to ListAppender.appendList, with '}' as the closing
            // character, and returns its result.
            return ListAppender.appendList(new StringBuilder("ResponseOperationStatusInResult{operations="), operations, '}');
        }
    }
}
