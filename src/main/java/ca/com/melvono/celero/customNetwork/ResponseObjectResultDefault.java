package ca.com.melvono.celero.customNetwork;

import bc.c_2;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

/**
 * Same shape as the credentials response, but the items are GenericItem.
 */
public class ResponseObjectResultDefault extends ResponseObject {

    @c_2("Result")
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


    /**
     * Inner, non-static class; needs an enclosing ResponseObjectResultDefault to be constructed.
     */
    public class Result{
        @c_2("Success")
        private boolean Success;
        @c_2("Message")
        private String Message;
        @c_2("Items")
        private List<GenericItem> Items;

        public Result(boolean success,String message, List<GenericItem> items) {
            Success = success;
            Message=message;
            Items = items;
        }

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
