/*
 * Models the JSON reply to a business-number add call as Gson reads it. The shared envelope fields
 * are passed to ResponseObject through the outer constructor. The call-specific payload under the
 * "Result" key goes into the inner GetListResults object. Each @SerializedName string, not the
 * Java field name, decides which JSON key fills a field, so the string must match the payload's
 * key text exactly, spelling included.
 */
package com.obledor.android.addons.crapayments.response.businessNumber;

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

public class EBMKCRABusinessNumberAddResponse extends ResponseObject {

    /**
     * Holds the nested "Result" object, which is null when the payload has no such key, so callers
     * check getResult() before reading from it.
     */
    @SerializedName("Result")
    private GetListResults result;

    /**
     * The first eight arguments go to the base constructor in its own order. Swapping two
     * arguments of the same type, such as operationId and operationType, would still compile but
     * would store each value in the other's place.
     */
    public EBMKCRABusinessNumberAddResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String operationId, String operationType, ProgressObj progress, Boolean serviceSuccessed, String token, GetListResults result) {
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
     * A non-static inner class, so code that builds one directly needs an outer instance, as in
     * response.new GetListResults(...).
     */
    public class GetListResults extends ResponseResultObject {
        @SerializedName("OutParametersColletion")
        private List<OutParametersCollection> outParametersColletion;
        @SerializedName("Roles")
        private List<RoleItem> roles;
        @SerializedName("FeeItem")
        private FeeItem feeItem;
        /**
         * A boxed Boolean that is null when the key is absent, so a condition such as if
         * (result.getSuccess()) would throw NullPointerException on unboxing.
         */
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Message")
        private String message;
        @SerializedName("Items")
        private List<GenericItem> items;

        /**
         * Passes extendedProperties to the base class and stores the rest as given, with no null
         * checks or copying, so the lists stay shared with the caller.
         */
        public GetListResults(List<ExtendedPropertie> extendedProperties, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, FeeItem feeItem, Boolean success, String message, List<GenericItem> items) {
            super(extendedProperties);
            this.outParametersColletion = outParametersColletion;
            this.roles = roles;
            this.feeItem = feeItem;
            this.success = success;
            this.message = message;
            this.items = items;
        }


        /**
         * Returns the stored list itself rather than a copy, so changes made through it are seen
         * by every holder of this object.
         */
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
