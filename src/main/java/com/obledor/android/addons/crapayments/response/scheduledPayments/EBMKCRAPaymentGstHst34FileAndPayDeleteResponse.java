/*
 * Models a delete reply as Gson-bound objects. The outer class passes the common response fields
 * to ResponseObject and keeps the payload read from the "Result" key as a DeleteGSTHST34Results.
 * That nested type passes its extended properties to ResponseResultObject and holds lists of
 * out-parameters, roles, fees and generic items, along with its own Success flag and Message.
 * Nothing here computes a value: each getter returns the stored reference and each setter replaces
 * it.
 */
package com.obledor.android.addons.crapayments.response.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeCollection;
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

public class EBMKCRAPaymentGstHst34FileAndPayDeleteResponse extends ResponseObject {

    /**
     * Gson binds this field from the "Result" key, so the JSON name, not the Java field name, must
     * match the server; when the key is absent the field stays null and getResult returns null.
     */
    @SerializedName("Result")
    private DeleteGSTHST34Results result;

    public EBMKCRAPaymentGstHst34FileAndPayDeleteResponse(ErrorObj errorObj,
                                                          List<ApiMessages> apiMessages,
                                                          MetaInfoObj metaInfo, String referenceId,
                                                          String responseId,
                                                          ProgressObj progress, Boolean success,
                                                          String title,
                                                          DeleteGSTHST34Results result) {
        // The eight common values reach ResponseObject in parameter order; swapping two of the
        // same type, such as referenceId and responseId, would still compile but store each under
        // the other's slot.
        super(errorObj, apiMessages, metaInfo, referenceId, responseId, progress, success, title);
        this.result = result;
    }

    public DeleteGSTHST34Results getResult() {
        return result;
    }

    public void setResult(DeleteGSTHST34Results result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so code that builds one directly needs an enclosing response, as
     * in response.new DeleteGSTHST34Results(...).
     */
    public class DeleteGSTHST34Results extends ResponseResultObject {

        /**
         * The key keeps the spelling "OutParametersColletion"; Gson matches keys exactly and
         * case-sensitively, so changing it on this side alone would leave the list null.
         */
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        @SerializedName("FeeCollection")
        private List<FeeCollection> feeCollection;
        /**
         * Read from inside the "Result" object and separate from the success value handed to
         * ResponseObject; as a Boolean it is null when the key is missing, and unboxing it in a
         * condition would then throw.
         */
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        public DeleteGSTHST34Results(List<ExtendedPropertie> extendedProperties,
                                    List<OutParametersCollection> outParametersColletion,
                                    List<RoleItem> roles,
                                    List<FeeCollection> feeCollection,
                                    Boolean success, String message, List<GenericItem> items) {
            // Only the extended properties go to the superclass; the other six arguments are
            // stored as given, nulls included.
            super(extendedProperties);
            this.outParametersColletion = outParametersColletion;
            this.roles = roles;
            this.feeCollection = feeCollection;
            this.success = success;
            this.message = message;
            this.items = items;
        }

        /**
         * Getters return the stored list itself, so a caller that adds to or clears it changes
         * this result for every other holder.
         */
        public List<FeeCollection> getFeeCollection() {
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

        public void setFeeCollection(List<FeeCollection> feeCollection) {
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
