/*
 * Models a reply carrying a list of messages. Gson reads the Result key into the inner
 * ResponseMessagesResult, which holds the MessageItem list under Items and a TotalResults figure.
 * The envelope values go to ResponseObject, and the extended properties go to
 * ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.IntegerCharAppender;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessages extends ResponseObject {
    private static final long serialVersionUID = 3860669686989313982L;

    public class ResponseMessagesResult extends ResponseResultObject {

        private static final long serialVersionUID = 1223280674027195522L;

        public ResponseMessagesResult(List<ExtendedPropertie> extendedProperties, List<MessageItem> items, Integer totalResults) {
            super(extendedProperties);
            this.items = items;
            this.totalResults = totalResults;
        }

        /**
         * Starts as an empty list, but the constructor and setItems replace it with whatever they
         * receive, including null, so getItems can return null. The list is stored and returned by
         * reference, so changes made through it show up in this object.
         */
        @SerializedName("Items")
        private List<MessageItem> items = new ArrayList<>();
        /**
         * Kept apart from items.size(). The server supplies it, and nothing here checks that the
         * two agree.
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        public List<MessageItem> getItems() {
            return items;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setItems(List<MessageItem> items) {
            this.items = items;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        @Override
        public String toString() {
            // Appends the list through its own toString, then passes totalResults and the closing
            // brace to IntegerCharAppender.appendInteger to produce the final String.
            return IntegerCharAppender.appendInteger(new StringBuilder("ResponseMessagesResult{items=").append(items).append(", totalResults="),
                    totalResults, '}');
        }

    }

    public ResponseMessages(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String redirectUrl, ResponseMessagesResult result) {
        super(errors, messages, success, metaInfo, redirectUrl);
        this.result = result;
    }

    @SerializedName("Result")
    private ResponseMessagesResult result;

    public ResponseMessagesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseMessages{" +
                "result=" + result +
                '}';
    }

}
