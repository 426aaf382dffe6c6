/*
 * Models the JSON reply to a business-number list call as Gson reads it. The envelope fields go to
 * ResponseObject, and the "Result" payload goes into the inner GetListResults. That payload
 * carries a page of CRABusinessNumberItem entries with "Count" and "HasMorePages", next to the
 * same role, out-parameter, single-fee, success, message and item fields the add reply has. All
 * key names come from the @SerializedName strings and must match the payload text exactly.
 */
package com.obledor.android.addons.crapayments.response.businessNumber;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeItem;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.addons.crapayments.response.CRABusinessNumberItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class EBMKCRABusinessNumberListResponse extends ResponseObject {

    /**
     * Null if the reply has no "Result" key, so check it before use.
     */
    @SerializedName("Result")
    private GetListResults result;

    /**
     * Passes the eight shared envelope values to super in its declared order and stores only
     * result itself.
     */
    public EBMKCRABusinessNumberListResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String operationId, String operationType, ProgressObj progress, Boolean serviceSuccessed, String token, GetListResults result) {
        super(error, apiMessages, metaInfo, operationId, operationType, progress, serviceSuccessed, token);
        this.result = result;
    }

    public GetListResults getResult() {
        return result;
    }

    public void setResult(GetListResults result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so building one outside deserialization needs an enclosing
     * response, as in response.new GetListResults(...).
     */
    public class GetListResults extends ResponseResultObject {
        @SerializedName("Collection")
        private List<CRABusinessNumberItem> collection;
        @SerializedName("Count")
        private Integer count;
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        /**
         * A single fee object, not a list, so a JSON array under this key would not fit this
         * field.
         */
        @SerializedName("FeeItem")
        private FeeItem feeItem;
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        /**
         * The order is extended properties first, then the page fields (collection, count,
         * hasMorePages), then the payload fields. Each is stored as passed, with no copying or
         * null handling.
         */
        public GetListResults(List<ExtendedPropertie> extendedProperties, List<CRABusinessNumberItem> collection, Integer count, Boolean hasMorePages, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, FeeItem feeItem, Boolean success, String message, List<GenericItem> items) {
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


        /**
         * Hands out the stored list, so changes made through it are visible here.
         */
        public List<CRABusinessNumberItem> getCollection() {
            return collection;
        }

        public void setCollection(List<CRABusinessNumberItem> collection) {
            this.collection = collection;
        }

        /**
         * May be null. Unboxing it to an int throws NullPointerException.
         */
        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public List<OutParametersCollection> getOutParametersColletion() {
            return outParametersColletion;
        }

        public void setOutParametersColletion(List<OutParametersCollection> outParametersColletion) {
            this.outParametersColletion = outParametersColletion;
        }

        public List<RoleItem> getRoles() {
            return roles;
        }

        public void setRoles(List<RoleItem> roles) {
            this.roles = roles;
        }

        public FeeItem getFeeItem() {
            return feeItem;
        }

        public void setFeeItem(FeeItem feeItem) {
            this.feeItem = feeItem;
        }

        /**
         * Null when "Success" is absent from the payload, so guard before using it as a condition.
         */
        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }
    }
}
