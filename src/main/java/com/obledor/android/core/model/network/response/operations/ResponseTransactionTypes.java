/*
 * Gson response model for the list of transaction types. The "Result" key maps to an inner result
 * whose "transactionTypes" key holds the list, and the envelope fields go to ResponseObject's
 * eight-argument constructor. A reader goes through getResult() and then getTransactionTypes().
 * Either may be null if the matching JSON key is absent.
 */
package com.obledor.android.core.model.network.response.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.ArrayList;
import java.util.List;

public class ResponseTransactionTypes extends ResponseObject {

    @SerializedName("Result")
    private ResponseTransactionTypesResult result;

    public ResponseTransactionTypes(ErrorObj errors, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String requestId,
                                    String responseDateTime, ProgressObj progress, Boolean success, String sessionId,
                                    ResponseTransactionTypesResult result) {
        // The sessionId parameter fills the last ResponseObject slot, which the other responses in
        // this package fill with a token.
        super(errors, messagesList, metaInfo, requestId, responseDateTime, progress, success, sessionId);
        this.result = result;
    }

    public ResponseTransactionTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseTransactionTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseTransactionTypes{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so it must be created from an enclosing
     * ResponseTransactionTypes as outer.new ResponseTransactionTypesResult(...).
     */
    public class ResponseTransactionTypesResult extends ResponseResultObject {

        @SerializedName("transactionTypes")
        private List<TransactionType> transactionTypes;

        public ResponseTransactionTypesResult(List<ExtendedPropertie> extendedProperties,
                                              List<TransactionType> transactionTypes) {
            super(extendedProperties);
            this.transactionTypes = new ArrayList<>();
            // The field ends up as the argument itself, held by reference, so passing null here
            // leaves transactionTypes null.
            this.transactionTypes = transactionTypes;
        }

        public List<TransactionType> getTransactionTypes() {
            return transactionTypes;
        }

        public void setTransactionTypes(List<TransactionType> transactionTypes) {
            this.transactionTypes = transactionTypes;
        }

        @Override
        public String toString() {
            // The prefix and the closing brace come from here, and ListAppender.appendList writes
            // the transactionTypes list between them.
            return ListAppender.appendList(new StringBuilder("ResponseTransactionTypesResult{transactionTypes="),
                    transactionTypes, '}');
        }
    }
}
