/*
 * Response of the outgoing request lookup. The inherited ResponseObject part carries error, API
 * messages, meta info and status, while result, read from the JSON key Result, carries the
 * request's details. The constructor passes only the common fields to the superclass, so result
 * stays null until Gson or setResult fills it. All detail values, amount and due date included,
 * are kept as the strings in the payload without parsing.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.List;

public class ETransferOutgoingRequestOutput extends ResponseObject {

    /**
     * Null when the payload has no Result key.
     */
    @SerializedName("Result")
    private Result result;


    public ETransferOutgoingRequestOutput(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String id, String description, ProgressObj progress, Boolean status, String statusMessage) {
        super(error, apiMessages, metaInfo, id, description, progress, status, statusMessage);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Each field here is bound to its JSON key by SerializedName, so the mix of capitalised and
     * camel-case field names does not affect parsing.
     */
    public class Result implements Serializable {

        @SerializedName("Email")
        private String Email;
        /**
         * A missing Items key leaves this null. getItems returns the stored list itself, not a
         * copy.
         */
        @SerializedName("Items")
        private List<GenericItem> Items;
        @SerializedName("Message")
        private String Message;
        /**
         * Primitive boolean, so a missing Success key reads as false.
         */
        @SerializedName("Success")
        private boolean Success;
        @SerializedName("AccountNumber")
        private String accountNumber;
        /**
         * Kept as text; no numeric check or rounding is done on it here.
         */
        @SerializedName("Amount")
        private String amount;
        @SerializedName("ContactName")
        private String contactName;
        @SerializedName("InvoiceNumber")
        private String invoiceNumber;
        @SerializedName("MobilePhone")
        private String mobilePhone;
        /**
         * The date string is stored as received, with no format check.
         */
        @SerializedName("PaymentDueDate")
        private String paymentDueDate;
        /**
         * Read from RequestId, the same key ETransferOutgoingRequestInput sends.
         */
        @SerializedName("RequestId")
        private String requestId;
        @SerializedName("RequestMessage")
        private String requestMessage;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getContactName() {
            return contactName;
        }

        public String getEmail() {
            return Email;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public List<GenericItem> getItems() {
            return Items;
        }

        public String getMessage() {
            return Message;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPaymentDueDate() {
            return paymentDueDate;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getRequestMessage() {
            return requestMessage;
        }

        /**
         * Reads Result's own Success flag, which is separate from the status passed to the outer
         * constructor.
         */
        public boolean isSuccess() {
            return Success;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * Setters whose target field is capitalised assign it without this, which works because
         * the parameter name differs in case.
         */
        public void setEmail(String email) {
            Email = email;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setItems(List<GenericItem> items) {
            Items = items;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setPaymentDueDate(String paymentDueDate) {
            this.paymentDueDate = paymentDueDate;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setRequestMessage(String requestMessage) {
            this.requestMessage = requestMessage;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }


    }
}
