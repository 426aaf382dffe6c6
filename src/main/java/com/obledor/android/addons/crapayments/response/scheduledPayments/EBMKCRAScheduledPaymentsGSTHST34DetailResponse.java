/*
 * Models the detail reply for a GstHst34 scheduled payment as Gson-bound objects. The outer class
 * passes the common response fields to ResponseObject and keeps the "Result" payload as a
 * GetDetailGSTHST34Results. That type passes extended properties to ResponseResultObject. It holds
 * one ItemCRAPaymentGstHst34 under "Item", list groups, FeeCollection fees, roles, out-parameters,
 * generic items, a nullable Success and a Message. Accessors read or replace these references
 * without copying.
 */
package com.obledor.android.addons.crapayments.response.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeCollection;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.addons.crapayments.request.ItemCRAPaymentGstHst34;
import com.obledor.android.addons.crapayments.response.ListGroup;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class EBMKCRAScheduledPaymentsGSTHST34DetailResponse extends ResponseObject {

    /**
     * Gson reads this from "Result"; when that key is absent it remains null and getResult returns
     * null.
     */
    @SerializedName("Result")
    private GetDetailGSTHST34Results result;

    public EBMKCRAScheduledPaymentsGSTHST34DetailResponse(ErrorObj errorObj,
                                                          List<ApiMessages> apiMessages,
                                                          MetaInfoObj metaInfo, String referenceId,
                                                          String responseId,
                                                          ProgressObj progress, Boolean success,
                                                          String title, GetDetailGSTHST34Results result) {
        // Arguments reach ResponseObject in declared order; several share the String type, so a
        // swap compiles and misplaces values.
        super(errorObj, apiMessages, metaInfo, referenceId, responseId, progress, success, title);
        this.result = result;
    }

    public GetDetailGSTHST34Results getResult() {
        return result;
    }

    public void setResult(GetDetailGSTHST34Results result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so direct construction requires an outer instance, as in detail.new
     * GetDetailGSTHST34Results(...).
     */
    public class GetDetailGSTHST34Results extends ResponseResultObject {

        /**
         * Bound from "ListGroups"; null when the key is not in the payload.
         */
        @SerializedName("ListGroups")
        private List<ListGroup> listGroups;
        /**
         * The detail record is a single ItemCRAPaymentGstHst34 object, not a list, so the JSON
         * under "Item" must be an object for Gson to bind it.
         */
        @SerializedName("Item")
        private ItemCRAPaymentGstHst34 item;
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        /**
         * The list elements are FeeCollection, while the remittance detail reads the same key into
         * FeeItem; the declared element type determines which JSON fields are kept.
         */
        @SerializedName("FeeCollection")
        private List<FeeCollection> feeCollection;
        /**
         * A Boolean read from inside "Result", separate from the success flag given to the
         * superclass; it is null when absent, so test it with Boolean.TRUE.equals rather than
         * unboxing.
         */
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        public GetDetailGSTHST34Results(List<ExtendedPropertie> extendedProperties,
                                        List<ListGroup> listGroups,
                                        ItemCRAPaymentGstHst34 item,
                                        List<OutParametersCollection> outParametersColletion,
                                        List<RoleItem> roles,
                                        List<FeeCollection> feeCollection,
                                        Boolean success, String message, List<GenericItem> items) {
            // Only extendedProperties is passed up; the eight other values are stored as received,
            // nulls included.
            super(extendedProperties);
            this.listGroups = listGroups;
            this.item = item;
            this.outParametersColletion = outParametersColletion;
            this.roles = roles;
            this.feeCollection = feeCollection;
            this.success = success;
            this.message = message;
            this.items = items;
        }

        /**
         * Returns the stored list itself; additions made by the caller show up for every holder of
         * this result.
         */
        public List<FeeCollection> getFeeCollection() {
            return feeCollection;
        }

        public ItemCRAPaymentGstHst34 getItem() {
            return item;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public List<ListGroup> getListGroups() {
            return listGroups;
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

        /**
         * Returns the boxed value, which may be null when the server omitted "Success".
         */
        public Boolean getSuccess() {
            return success;
        }

        public void setFeeCollection(List<FeeCollection> feeCollection) {
            this.feeCollection = feeCollection;
        }

        public void setItem(ItemCRAPaymentGstHst34 item) {
            this.item = item;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public void setListGroups(List<ListGroup> listGroups) {
            this.listGroups = listGroups;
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
