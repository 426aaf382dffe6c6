/*
 * Models the reply to a scheduled-payment delete as Gson-bound objects. The outer class forwards
 * the common response fields to ResponseObject and keeps the "Result" payload as a DeletePayment.
 * DeletePayment forwards its extended properties to ResponseResultObject and stores
 * out-parameters, roles, FeeItem fees, generic items, a Success flag and a Message. Accessors only
 * read or replace these references.
 */
package com.obledor.android.addons.crapayments.response.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeItem;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class EBMKCRAScheduledPaymentsDeleteResponse extends ResponseObject {

    /**
     * Filled from the "Result" key; if the server omits it, getResult returns null, so callers
     * check it before reaching into the payload.
     */
    @SerializedName("Result")
    private DeletePayment result;

    public EBMKCRAScheduledPaymentsDeleteResponse(ErrorObj errorObj,
                                                  List<ApiMessages> apiMessages,
                                                  MetaInfoObj metaInfo, String referenceId,
                                                  String responseId,
                                                  ProgressObj progress, Boolean success,
                                                  String title, DeletePayment result) {
        // Parameter order must match ResponseObject's constructor exactly, since several
        // neighbouring arguments share the String type and a swap would not be caught by the
        // compiler.
        super(errorObj, apiMessages, metaInfo, referenceId, responseId, progress, success, title);
        this.result = result;
    }

    public DeletePayment getResult() {
        return result;
    }

    public void setResult(DeletePayment result) {
        this.result = result;
    }

    /**
     * Non-static, so direct construction needs an outer instance, for example deleteResponse.new
     * DeletePayment(...).
     */
    public class DeletePayment extends ResponseResultObject {

        /**
         * "OutParametersColletion" must match the server key letter for letter; Gson does not
         * correct spelling or case, and a mismatch leaves this list null.
         */
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        /**
         * Elements are read as FeeItem, while the GstHst34 results bind the same "FeeCollection"
         * key to FeeCollection elements; the declared type decides which fields Gson fills.
         */
        @SerializedName("FeeCollection")
        private List<FeeItem> feeCollection;
        /**
         * A nullable Boolean from inside "Result", distinct from the flag passed to the
         * superclass; a missing key gives null, and using it directly in an if would throw on
         * unboxing.
         */
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        public DeletePayment(List<ExtendedPropertie> extendedProperties,
                             List<OutParametersCollection> outParametersColletion,
                             List<RoleItem> roles, List<FeeItem> feeCollection, Boolean success,
                             String message, List<GenericItem> items) {
            // Only extendedProperties is handled by ResponseResultObject; everything else is kept
            // here without copying.
            super(extendedProperties);
            this.outParametersColletion = outParametersColletion;
            this.roles = roles;
            this.feeCollection = feeCollection;
            this.success = success;
            this.message = message;
            this.items = items;
        }


        public List<FeeItem> getFeeCollection() {
            return feeCollection;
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

        public List<RoleItem> getRoles() {
            return roles;
        }

        public Boolean getSuccess() {
            return success;
        }

        /**
         * Setters store the given reference, so a list the caller changes afterwards is reflected
         * here.
         */
        public void setFeeCollection(List<FeeItem> feeCollection) {
            this.feeCollection = feeCollection;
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

        public void setRoles(List<RoleItem> roles) {
            this.roles = roles;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }

}
