package ca.com.melvono.celero.customNetwork.coreDate;

import bc.c_2;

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

/**
 * Response whose "Result" carries a date, confirmation number, message, success flag, out
 * parameters and items.
 */
public class CoreDate extends ResponseObject {

    @c_2("Result")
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

    /**
     * Extends ResponseResultObject, so the extended properties passed to the constructor go to
     * that base.
     */
    public class CoreDateResult extends ResponseResultObject {

        @c_2("ConfirmationNumber")
        private String confirmationNumber;
        /**
         * Held as the raw string from the server; no parsing or format check happens here.
         */
        @c_2("Date")
        private String date;
        @c_2("Message")
        private String message;
        @c_2("Success")
        private Boolean success;
        /**
         * The misspelled key "OutParametersColletion" must match the server field; correcting its
         * spelling would stop it mapping.
         */
        @c_2("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion = null;
        @c_2("Items")
        private List<GenericItem> items = null;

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
