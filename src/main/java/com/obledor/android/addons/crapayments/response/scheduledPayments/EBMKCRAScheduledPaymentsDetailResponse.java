/*
 * Models the detail reply for one scheduled payment as Gson-bound objects. The outer class sends
 * the common response fields to ResponseObject and holds the "Result" payload as a
 * GetDetailResults. GetDetailResults carries a single RemittanceItem under "Item", plus list
 * groups, fee items, roles, out-parameters, generic items, a Message and a primitive Success flag.
 * Extended properties go to ResponseResultObject. Every accessor reads or overwrites a field
 * directly.
 */
package com.obledor.android.addons.crapayments.response.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeItem;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.addons.crapayments.request.RemittanceItem;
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

public class EBMKCRAScheduledPaymentsDetailResponse extends ResponseObject {

    /**
     * Bound from the "Result" key and null when that key is absent, in which case getResult
     * returns null.
     */
    @SerializedName("Result")
    private GetDetailResults result;

    public EBMKCRAScheduledPaymentsDetailResponse(ErrorObj errorObj,
                                                  List<ApiMessages> apiMessages,
                                                  MetaInfoObj metaInfo, String referenceId,
                                                  String responseId,
                                                  ProgressObj progress, Boolean success,
                                                  String title,
                                                  GetDetailResults result) {
        // The eight shared values must follow ResponseObject's parameter order; adjacent String
        // arguments can be swapped without a compile error.
        super(errorObj, apiMessages, metaInfo, referenceId, responseId, progress, success, title);
        this.result = result;
    }

    public GetDetailResults getResult() {
        return result;
    }

    public void setResult(GetDetailResults result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so a direct instance needs an enclosing response: detailResponse.new
     * GetDetailResults(...).
     */
    public class GetDetailResults extends ResponseResultObject {
        /**
         * "Item" holds the single remittance, while "Items" below is a separate list of
         * GenericItem; the two keys are bound independently.
         */
        @SerializedName("Item")
        private RemittanceItem item;
        @SerializedName("Items")
        private List<GenericItem> items;
        @SerializedName("Message")
        private String message;
        /**
         * Primitive boolean, unlike the Boolean in the sibling result types: a missing "Success"
         * key reads as false rather than null, and passing a null Boolean to the constructor
         * throws during unboxing.
         */
        @SerializedName("Success")
        private boolean success;
        @SerializedName("FeeCollection")
        private List<FeeItem> feecollection;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outparameterscolletion;
        /**
         * List groups are bound from "ListGroups" and stay null when the key is missing.
         */
        @SerializedName("ListGroups")
        private List<ListGroup> listgroups;

        public GetDetailResults(List<ExtendedPropertie> extendedProperties,
                                RemittanceItem item,
                                List<GenericItem> items,
                                String message,
                                boolean success,
                                List<FeeItem> feecollection,
                                List<RoleItem> roles,
                                List<OutParametersCollection> outparameterscolletion,
                                List<ListGroup> listgroups) {
            // Extended properties go to ResponseResultObject; the eight remaining arguments are
            // assigned as given.
            super(extendedProperties);
            this.item = item;
            this.items = items;
            this.message = message;
            this.success = success;
            this.feecollection = feecollection;
            this.roles = roles;
            this.outparameterscolletion = outparameterscolletion;
            this.listgroups = listgroups;
        }

        public List<FeeItem> getFeecollection() {
            return feecollection;
        }

        public RemittanceItem getItem() {
            return item;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public List<ListGroup> getListgroups() {
            return listgroups;
        }

        public String getMessage() {
            return message;
        }

        public List<OutParametersCollection> getOutparameterscolletion() {
            return outparameterscolletion;
        }

        public List<RoleItem> getRoles() {
            return roles;
        }

        /**
         * getSuccess and isSuccess both read the same field, so either name gives the same answer.
         */
        public boolean getSuccess() {
            return success;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setFeecollection(List<FeeItem> feecollection) {
            this.feecollection = feecollection;
        }

        public void setItem(RemittanceItem item) {
            this.item = item;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public void setListgroups(List<ListGroup> listgroups) {
            this.listgroups = listgroups;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOutparameterscolletion(List<OutParametersCollection> outparameterscolletion) {
            this.outparameterscolletion = outparameterscolletion;
        }

        public void setRoles(List<RoleItem> roles) {
            this.roles = roles;
        }

        /**
         * Both success accessors reflect this one write.
         */
        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

}
