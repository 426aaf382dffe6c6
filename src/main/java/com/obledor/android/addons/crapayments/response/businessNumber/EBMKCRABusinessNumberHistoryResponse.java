/*
 * Models the JSON reply to a business-number payment-history call as Gson reads it. The envelope
 * fields go to ResponseObject, and the "Result" payload goes into the inner GetListResults. That
 * payload holds one page of CRAPaymentItem entries under "Collection", together with "Count" and a
 * "HasMorePages" flag. It also carries fees as a list under "FeeCollection", where the add, delete
 * and list replies each hold a single "FeeItem". Field-to-key mapping comes only from the
 * @SerializedName strings.
 */
package com.obledor.android.addons.crapayments.response.businessNumber;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeItem;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.addons.crapayments.response.CRAPaymentItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class EBMKCRABusinessNumberHistoryResponse extends ResponseObject {
    /**
     * Null when the reply has no "Result" key, so every read through getResult() needs a guard
     * first.
     */
    @SerializedName("Result")
    private GetListResults result;

    /**
     * Forwards the eight envelope values to the base class in the order it declares them and keeps
     * only result here.
     */
    public EBMKCRABusinessNumberHistoryResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String operationId, String operationType, ProgressObj progress, Boolean serviceSuccessed, String token, GetListResults result) {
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
     * A non-static inner class, so direct construction needs an outer response instance, as in
     * response.new GetListResults(...).
     */
    public class GetListResults extends ResponseResultObject {
        @SerializedName("Collection")
        private List<CRAPaymentItem> collection;
        @SerializedName("Count")
        private Integer count;
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        @SerializedName("FeeCollection")
        private List<FeeItem> feeCollection;
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        /**
         * Takes ten arguments, several of them List types side by side. A mix-up between, say,
         * roles and feeCollection would not compile, because their element types differ, but one
         * between message and another String would. Values are stored as given, without copying.
         */
        public GetListResults(List<ExtendedPropertie> extendedProperties, List<CRAPaymentItem> collection, Integer count, Boolean hasMorePages, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, List<FeeItem> feeCollection, Boolean success, String message, List<GenericItem> items) {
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
         * Returns the stored list itself, so callers share it with this object.
         */
        public List<CRAPaymentItem> getCollection() {
            return collection;
        }

        public void setCollection(List<CRAPaymentItem> collection) {
            this.collection = collection;
        }

        /**
         * The returned Integer may be null, and unboxing it into an int would throw.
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

        public List<FeeItem> getFeeCollection() {
            return feeCollection;
        }

        public void setFeeCollection(List<FeeItem> feeCollection) {
            this.feeCollection = feeCollection;
        }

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
