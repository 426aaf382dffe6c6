/*
 * Holds a credential request response. Its "Result" key maps to a Result with a success flag, a
 * message and a list of RequestCredential items. Each item gives an access code type, its
 * description and whether it was requested. Both nested types are inner, non-static classes, so
 * creating one in code needs an enclosing instance, as in envelope.new Result(...). Each
 * constructor sets only the values passed to it, so result stays null until it is set.
 */
package ca.com.melvono.celero.customNetwork;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseObjectResultCredentials extends ResponseObject {


    /**
     * Mapped by its exact key, as are the capitalized fields below, so renaming a Java field
     * leaves the JSON mapping unchanged.
     */
    @SerializedName("Result")
    private Result result;


    public ResponseObjectResultCredentials(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String userMessage, ProgressObj progress, Boolean success, String correlationId) {
        super(error, messages, metaInfo, status, userMessage, progress, success, correlationId);
    }


    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    public class Result{
        @SerializedName("Success")
        private boolean Success;
        @SerializedName("Message")
        private String Message;
        @SerializedName("Items")
        private List<RequestCredential> Items;

        public Result(boolean success,String message, List<RequestCredential> items) {
            Success = success;
            Message=message;
            Items = items;
        }

        public List<RequestCredential> getItems() {
            return Items;
        }

        public String getMessage() {
            return Message;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setItems(List<RequestCredential> items) {
            Items = items;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }
    }

    public class RequestCredential {

        @SerializedName("AccessCodeType")
        private int AccessCodeType;

        @SerializedName("AccessCodeTypeDescription")
        private String AccessCodeTypeDescription;

        @SerializedName("IsRequested")
        private boolean IsRequested;

        /**
         * The arguments go in this order: type code, description, then the requested flag.
         */
        public RequestCredential(int accesCodeType,String accessCodeDescription,boolean isRequested){
            AccessCodeType=accesCodeType;
            AccessCodeTypeDescription=accessCodeDescription;
            IsRequested=isRequested;
        }

        public int getAccessCodeType() {
            return AccessCodeType;
        }

        public String getAccessCodeTypeDescription() {
            return AccessCodeTypeDescription;
        }

        /**
         * The accessor pair uses boolean bean naming (isRequested/setRequested), not the
         * capitalized field name.
         */
        public boolean isRequested() {
            return IsRequested;
        }

        public void setAccessCodeType(int accessCodeType) {
            AccessCodeType = accessCodeType;
        }

        public void setAccessCodeTypeDescription(String accessCodeTypeDescription) {
            AccessCodeTypeDescription = accessCodeTypeDescription;
        }

        public void setRequested(boolean requested) {
            IsRequested = requested;
        }

    }
}
