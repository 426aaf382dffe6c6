/*
 * Models the response to an authorization run. The outer object hands request and sign
 * identifiers, progress, a completion flag and the other envelope values to the eight-argument
 * ResponseObject constructor, and keeps the "Result" payload. The inner
 * ResponseExecuteAuthorizationResult reports a success flag, a message and a list of GenericItem
 * entries. That success flag sits in the inner result, apart from the isCompleted value given to
 * the superclass, so callers read each at its own level.
 */
package com.obledor.android.core.model.network.response.executeAuthorization;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseExecuteAuthorization extends ResponseObject {

    /**
     * Fixed serialization version id. Changing it makes copies serialized earlier with Java
     * serialization fail to load.
     */
    private static final long serialVersionUID = -1253826886642614264L;

    @SerializedName("Result")
    private ResponseExecuteAuthorizationResult result;

    /**
     * Uses the eight-argument superclass form, unlike the five-argument form used by the
     * exchanges, audit and favourites-list responses.
     */
    public ResponseExecuteAuthorization(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestID,
                                        String signID, ProgressObj progress, Boolean isCompleted,
                                        String timeStamp, ResponseExecuteAuthorizationResult result) {
        super(error, messages, metaInfo, requestID, signID, progress, isCompleted, timeStamp);
        this.result = result;
    }

    public ResponseExecuteAuthorizationResult getResult() {
        return result;
    }

    public void setResult(ResponseExecuteAuthorizationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only result is printed; the envelope fields are left out.
        return "ResponseExecuteAuthorization{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ResponseExecuteAuthorization. Its
     * toString text appears inside the outer one.
     */
    public class ResponseExecuteAuthorizationResult extends ResponseResultObject {

        private static final long serialVersionUID = -7414571788391871536L;

        /**
         * Boxed Boolean, so getSuccess() may return null. Unboxing null into a boolean condition
         * throws NullPointerException, so check for null first.
         */
        @SerializedName("Success")
        private Boolean success;

        @SerializedName("Message")
        private String message;

        /**
         * The constructor and setItems store the caller's list as it is, with no copy and no empty
         * default, so it may be null.
         */
        @SerializedName("Items")
        private List<GenericItem> items;

        public ResponseExecuteAuthorizationResult(List<ExtendedPropertie> extendedProperties,
                                                 Boolean success, String message, List<GenericItem> items) {
            super(extendedProperties);
            this.success = success;
            this.message = message;
            this.items = items;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public String getMessage() {
            return message;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        @Override
        public String toString() {
            return "ResponseExecuteAuthorizationResult{" +
                    "success=" + success +
                    ", message='" + message + '\'' +
                    ", items=" + items +
                    '}';
        }
    }
}
