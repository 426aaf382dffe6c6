/*
 * Maps the JSON reply of a bill payment with Gson. The common response fields go to the
 * ResponseObject superclass, and the "Result" object holds a message, a success flag, generic
 * items and per-payment status entries with their ids. The constructor only forwards to the
 * superclass, and result is filled by deserialization or by setResult.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class PayBillsResult extends ResponseObject {
    @SerializedName("Result")
    private Result result;

    public PayBillsResult(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String responseId, String responseCode, ProgressObj progress, Boolean isBackground, String interactionId) {
        super(error, messages, metaInfo, responseId, responseCode, progress, isBackground, interactionId);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner rather than static, so each instance is tied to an enclosing PayBillsResult.
     */
    public class Result {
        @SerializedName("Message")
        private String Message;
        /**
         * Primitive, so a reply without "Success" reads as false.
         */
        @SerializedName("Success")
        private boolean Success;

        @SerializedName("Items")
        private List<GenericItem> Items;

        /**
         * Stays null when the reply has no BillPaymentStatus array.
         */
        @SerializedName("BillPaymentStatus")
        private List<BillPaymentStatus> billPaymentStatus;

        public List<BillPaymentStatus> getBillPaymentStatus() {
            return billPaymentStatus;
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

        public void setBillPaymentStatus(List<BillPaymentStatus> billPaymentStatus) {
            this.billPaymentStatus = billPaymentStatus;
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

        /**
         * Carries only the BillPaymentId of one payment. It is a Long, so a missing id stays null
         * rather than becoming zero.
         */
        public class BillPaymentStatus {
            @SerializedName("BillPaymentId")
            private Long BillPaymentId;

            public Long getBillPaymentId() {
                return BillPaymentId;
            }

            public void setBillPaymentId(Long billPaymentId) {
                BillPaymentId = billPaymentId;
            }

        }
    }

}
