/*
 * Describes the response envelope for a call that returns a list of CorpTaxItem entries. The outer
 * class passes the eight common envelope values up to ResponseObject and keeps only the decoded
 * Result object. The inner GetListResults carries the list, its count, a paging flag, a fee item,
 * out-parameters, roles, a result-level success flag and message, and a list of generic items.
 * Neither class checks or combines these values; they are stored as given and read back through
 * getters.
 */
package com.obledor.android.addons.crapayments.response;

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

public class EBMKCRAPaymentsTypesResponse extends ResponseObject {

    /**
     * Holds the whole payload under the JSON key Result; it is null if the response has none, so
     * callers must check it before calling methods on getResult().
     */
    @SerializedName(value = "Result")
    private GetListResults result;

    /**
     * Forwards error, messages, meta, session id, additional data, progress, and the global
     * success flag and message to ResponseObject in that order, and keeps result here.
     */
    public EBMKCRAPaymentsTypesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String sessionId,
                                        String additionalData, ProgressObj progress, Boolean globalSuccess, String globalMessage,
                                        GetListResults result) {
        super(error, messages, meta, sessionId, additionalData, progress, globalSuccess, globalMessage);
        this.result = result;
    }

    public GetListResults getResult() {
        return result;
    }

    /**
     * A non-static inner class, so building one in code needs an existing outer instance, as in
     * response.new GetListResults(...).
     */
    public class GetListResults extends ResponseResultObject {

        @SerializedName(value = "Collection")
        private List<CorpTaxItem> collection;
        /**
         * Count and HasMorePages are stored as received; nothing here checks Count against the
         * size of the collection or fetches further pages.
         */
        @SerializedName(value = "Count")
        private Integer count;
        @SerializedName(value = "FeeItem")
        private FeeItem feeItem;
        @SerializedName(value = "HasMorePages")
        private Boolean hasMorePages;
        /**
         * Gson matches keys exactly, so this annotation string and the server's key must be
         * spelled the same for the list to be filled.
         */
        @SerializedName(value = "OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName(value = "Roles")
        private List<RoleItem> roles;
        /**
         * The result-level Success and Message are separate from the global success flag and
         * message held by ResponseObject, and each is read on its own; Success is a boxed Boolean
         * that is null when absent.
         */
        @SerializedName(value = "Success")
        private Boolean success;
        @SerializedName(value = "Message")
        private String message;
        @SerializedName(value = "Items")
        private List<GenericItem> items;

        /**
         * The parameters come in a different order from the fields, with feeItem after roles;
         * extendedProperties goes to ResponseResultObject's constructor, and the rest are stored
         * as given.
         */
        public GetListResults(List<ExtendedPropertie> extendedProperties, List<CorpTaxItem> collection, Integer count, Boolean hasMorePages, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, FeeItem feeItem, Boolean success, String message, List<GenericItem> items) {
            super(extendedProperties);
            this.collection = collection;
            this.count = count;
            this.hasMorePages = hasMorePages;
            this.outParametersColletion = outParametersColletion;
            this.roles = roles;
            this.feeItem = feeItem;
            this.success = success;
            this.message = message;
            this.items = items;
        }

        public List<CorpTaxItem> getCollection() {
            return collection;
        }

        public Integer getCount() {
            return count;
        }

        public FeeItem getFeeItem() {
            return feeItem;
        }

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

        public void setCollection(List<CorpTaxItem> collection) {
            this.collection = collection;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setFeeItem(FeeItem feeItem) {
            this.feeItem = feeItem;
        }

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

    public void setResult(GetListResults result) {
        this.result = result;
    }

}
