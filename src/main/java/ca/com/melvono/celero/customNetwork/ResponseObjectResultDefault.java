/*
 * Holds a response whose "Result" key maps to a Result with a success flag, a message and a list
 * of GenericItem entries. Its layout matches the credentials response, but the items use the
 * shared GenericItem type. Result is an inner, non-static class, so code that builds one needs an
 * enclosing ResponseObjectResultDefault instance. The envelope constructor only passes the base
 * fields up, so result is null until setResult or JSON mapping fills it.
 */
package ca.com.melvono.celero.customNetwork;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseObjectResultDefault extends ResponseObject {

    @SerializedName("Result")
    private Result result;

    public ResponseObjectResultDefault(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String userMessage, ProgressObj progress, Boolean success, String correlationId) {
        super(error, messages, metaInfo, status, userMessage, progress, success, correlationId);
    }


    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    public class Result{
        /**
         * Each JSON key is fixed by its annotation, so the capitalized Java names can change
         * without changing the mapping.
         */
        @SerializedName("Success")
        private boolean Success;
        @SerializedName("Message")
        private String Message;
        @SerializedName("Items")
        private List<GenericItem> Items;

        public Result(boolean success,String message, List<GenericItem> items) {
            Success = success;
            Message=message;
            Items = items;
        }

        /**
         * getItems returns the stored list directly, not a copy, and it may be null.
         */
        public List<GenericItem> getItems() {
            return Items;
        }

        public String getMessage() {
            return Message;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setItems(List<GenericItem> items) {
            Items = items;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }
    }
}
