/*
 * Holds a response whose "Result" key maps to a CoreDateResult. That result carries a confirmation
 * number, a date kept as text, a message, a success flag, output parameters and generic items.
 * CoreDateResult extends ResponseResultObject and passes only its extended properties to that
 * base. Every other field is filled through its setter or by JSON mapping. CoreDateResult is an
 * inner, non-static class, so code that builds one needs an enclosing CoreDate instance.
 */
package ca.com.melvono.celero.customNetwork.coreDate;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class CoreDate extends ResponseObject {

    @SerializedName("Result")
    private CoreDateResult result;

    public CoreDate(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String userMessage, ProgressObj progress, Boolean success, String correlationId) {
        super(error, messages, metaInfo, status, userMessage, progress, success, correlationId);
    }

    public CoreDateResult getResult() {
        return result;
    }

    public void setResult(CoreDateResult result) {
        this.result = result;
    }

    public class CoreDateResult extends ResponseResultObject {

        @SerializedName("ConfirmationNumber")
        private String confirmationNumber;
        /**
         * The date stays an unparsed String; this class does no format checking or conversion.
         */
        @SerializedName("Date")
        private String date;
        @SerializedName("Message")
        private String message;
        /**
         * This is a boxed Boolean, so a missing flag stays null rather than false. Code that
         * unboxes getSuccess() to a boolean throws NullPointerException in that case.
         */
        @SerializedName("Success")
        private Boolean success;
        /**
         * The mapping matches this exact key text. The field and its accessors share the spelling,
         * so the annotation string is what has to stay in step with the payload.
         */
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion = null;
        @SerializedName("Items")
        private List<GenericItem> items = null;

        /**
         * Only the extended properties are set here; every field declared above starts as null.
         */
        public CoreDateResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public String getConfirmationNumber() {
            return confirmationNumber;
        }

        public String getDate() {
            return date;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public String getMessage() {
            return message;
        }

        public List<OutParametersCollection> getOutParametersColletion() {
            return outParametersColletion;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setConfirmationNumber(String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOutParametersColletion(List<OutParametersCollection> outParametersColletion) {
            this.outParametersColletion = outParametersColletion;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }
}
