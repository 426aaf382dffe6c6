/*
 * Models a paged list of scheduled payments as Gson-bound objects. The outer class passes the
 * common response fields to ResponseObject and keeps the "Result" payload as a GetListResults.
 * GetListResults holds the RemittanceItem entries under "Collection", a "Count" and a
 * "HasMorePages" flag, plus out-parameters, roles, fee items, generic items, Success and Message.
 * Extended properties go to ResponseResultObject. Accessors read or replace fields directly, with
 * no paging logic of their own.
 */
package com.obledor.android.addons.crapayments.response.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeItem;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class EBMKCRAScheduledPaymentsListResponse extends ResponseObject {

    /**
     * Bound from "Result"; absent in the JSON means getResult returns null.
     */
    @SerializedName("Result")
    private GetListResults result;

    public EBMKCRAScheduledPaymentsListResponse(ErrorObj errorObj,
                                                List<ApiMessages> apiMessages,
                                                MetaInfoObj metaInfo, String referenceId,
                                                String responseId,
                                                ProgressObj progress, Boolean success,
                                                String title, GetListResults result) {
        // The eight common values follow ResponseObject's parameter order, where a swap of
        // same-typed neighbours would compile unnoticed.
        super(errorObj, apiMessages, metaInfo, referenceId, responseId, progress, success, title);
        this.result = result;
    }


    public GetListResults getResult() {
        return result;
    }

    public void setResult(GetListResults result) {
        this.result = result;
    }

    /**
     * Non-static, so direct construction needs an enclosing response: listResponse.new
     * GetListResults(...).
     */
    public class GetListResults extends ResponseResultObject {

        /**
         * The entries of the current page, bound from "Collection"; they are RemittanceItem, the
         * same type the detail reply returns as its single "Item".
         */
        @SerializedName("Collection")
        private List<RemittanceItem> collection;
        /**
         * Stored exactly as sent and never checked against the size of collection, so a reply with
         * "Count" 25 and ten entries keeps both values unchanged; a missing key leaves null, which
         * throws if unboxed to int.
         */
        @SerializedName("Count")
        private Integer count;
        /**
         * Null when the server omits the key, so treat only Boolean.TRUE as a signal to fetch
         * another page.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        /**
         * Bound from the capitalised out-parameters key, like the sibling classes.
         */
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        /**
         * Fee elements are FeeItem, the same type used by the delete and remittance detail
         * results.
         */
        @SerializedName("FeeCollection")
        private List<FeeItem> feeCollection;
        /**
         * The Success inside "Result", separate from the outer success passed to ResponseObject
         * and null when missing.
         */
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        public GetListResults(List<ExtendedPropertie> extendedProperties,
                              List<RemittanceItem> collection,
                              Integer count, Boolean hasMorePages,
                              List<OutParametersCollection> outParametersColletion,
                              List<RoleItem> roles,
                              List<FeeItem> feeCollection,
                              Boolean success, String message,
                              List<GenericItem> items) {
            // Extended properties go to ResponseResultObject; the nine other arguments are
            // assigned without copying.
            super(extendedProperties);
            this.collection = collection;
            this.count = count;
            this.hasMorePages = hasMorePages;
            this.outParametersColletion = outParametersColletion;
            this.roles = roles;
            this.feeCollection = feeCollection;
            this.success = success;
            this.message = message;
            this.items = items;
        }

        /**
         * Returns the stored list itself, so changes made by a caller, for example adding the next
         * page's entries, alter this result.
         */
        public List<RemittanceItem> getCollection() {
            return collection;
        }

        public Integer getCount() {
            return count;
        }

        public List<FeeItem> getFeeCollection() {
            return feeCollection;
        }

        /**
         * May return null, not just true or false.
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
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

        public void setCollection(List<RemittanceItem> collection) {
            this.collection = collection;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setFeeCollection(List<FeeItem> feeCollection) {
            this.feeCollection = feeCollection;
        }

        /**
         * Overwrites the flag independently of collection and count, so callers updating one keep
         * the others consistent themselves.
         */
        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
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
