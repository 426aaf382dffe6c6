/*
 * Models the reply listing message types. Gson reads the outer Result key into
 * ResponseMessagesTypesResult, which holds an Items list of ItemMessagesTypes, a nested Result
 * object of type ResultMessagesTypes and a TotalResults figure. Unlike the other message replies,
 * the outer constructor also takes a ProgressObj and passes it with the envelope values to a
 * six-argument ResponseObject constructor.
 */
package com.obledor.android.core.model.network.response.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.objects.messages.ResultMessagesTypes;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.IntegerCharAppender;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessagesTypes extends ResponseObject {
    private static final long serialVersionUID = 3921726086156412474L;

    /**
     * This is a non-static inner class, so outside code must create it as response.new
     * ResponseMessagesTypesResult(...).
     */
    public class ResponseMessagesTypesResult extends ResponseResultObject {

        private static final long serialVersionUID = 750116366729061514L;

        public ResponseMessagesTypesResult(List<ExtendedPropertie> extendedProperties, List<ItemMessagesTypes> itemsMessagesTypes, ResultMessagesTypes resultMessagesTypes, Integer totalResults) {
            super(extendedProperties);
            this.itemsMessagesTypes = itemsMessagesTypes;
            this.resultMessagesTypes = resultMessagesTypes;
            this.totalResults = totalResults;
        }

        /**
         * Gson binds by field, so the Items key fills itemsMessagesTypes even though the accessors
         * are named getItems and setItems. The starting empty list is replaced by whatever the
         * constructor or setItems receives, including null.
         */
        @SerializedName("Items")
        private List<ItemMessagesTypes> itemsMessagesTypes = new ArrayList<>();
        /**
         * A second Result key nested inside the outer one, so the reply has the shape
         * {"Result":{"Items":[...],"Result":{...},"TotalResults":n}}, and the two levels map to
         * different types.
         */
        @SerializedName("Result")
        private ResultMessagesTypes resultMessagesTypes;
        @SerializedName("TotalResults")
        private Integer totalResults;

        public List<ItemMessagesTypes> getItems() {
            return itemsMessagesTypes;
        }

        public ResultMessagesTypes getResult() {
            return resultMessagesTypes;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setItems(List<ItemMessagesTypes> itemsMessagesTypes) {
            this.itemsMessagesTypes = itemsMessagesTypes;
        }

        public void setResult(ResultMessagesTypes resultMessagesTypes) {
            this.resultMessagesTypes = resultMessagesTypes;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }


        @Override
        public String toString() {
            // Prints the list and the nested result through their own toString methods, then
            // passes totalResults and the closing brace to IntegerCharAppender.appendInteger to
            // produce the final String.
            return IntegerCharAppender.appendInteger(new StringBuilder("ResponseMessagesTypesResult{itemsMessagesTypes=")
                    .append(itemsMessagesTypes).append(", resultMessagesTypes=").append(resultMessagesTypes)
                    .append(", totalResults="), totalResults, '}');
        }

    }

    /**
     * The progress argument is kept by ResponseObject, not here. Only the result is stored in this
     * class.
     */
    public ResponseMessagesTypes(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String redirectUrl, ProgressObj progress, ResponseMessagesTypesResult result) {
        super(errors, messages, success, metaInfo, redirectUrl, progress);
        this.result = result;
    }

    @SerializedName("Result")
    private ResponseMessagesTypesResult result;

    public ResponseMessagesTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the result, so the inherited progress and envelope values do not appear.
        return "ResponseMessagesTypes{" +
                "result=" + result +
                '}';
    }

}
