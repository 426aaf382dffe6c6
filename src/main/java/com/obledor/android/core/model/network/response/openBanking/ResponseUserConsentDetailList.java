/*
 * Models the reply that lists a user's open-banking consent details. Unlike the other responses,
 * this one uses the eight-argument ResponseObject constructor, which also takes an operation id,
 * an operation name and a ProgressObj. The "Result" key maps to the nested
 * ResponseUserConsentDetailListResult, which holds the OpenBankConsentDetail entries from
 * "lstConsentDetail".
 */
package com.obledor.android.core.model.network.response.openBanking;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankConsentDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseUserConsentDetailList extends ResponseObject {

    /**
     * Filled from "Result". It is null if the key is absent or if null is passed in.
     */
    @SerializedName(value = "Result")
    private ResponseUserConsentDetailListResult result;

    public ResponseUserConsentDetailList(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String operationId, String operationName,
                                         ProgressObj object, Boolean hasViewObjects, String moduleId,
                                         ResponseUserConsentDetailListResult result) {
        // The base constructor expects metaInfo, operationId, operationName and object before
        // hasViewObjects and moduleId. This order differs from this class's own parameter list, so
        // swapping arguments of the same type, such as the String ids, would compile but store
        // wrong values.
        super(error, apiMessages, metaInfo, operationId, operationName, object, hasViewObjects, moduleId);
        this.result = result;
    }

    public ResponseUserConsentDetailListResult getResult() {
        return result;
    }

    public void setResult(ResponseUserConsentDetailListResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseUserConsentDetailList{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so it can only be created in code through an existing
     * ResponseUserConsentDetailList instance.
     */
    public class ResponseUserConsentDetailListResult extends ResponseResultObject {

        /**
         * Its key is camelCase "lstConsentDetail", unlike the PascalCase keys of the other
         * responses, so it must match the JSON exactly.
         */
        @SerializedName(value = "lstConsentDetail")
        private ArrayList<OpenBankConsentDetail> items = new ArrayList<>();

        /**
         * The constructor argument replaces the initializer's empty ArrayList, so passing null
         * leaves items null.
         */
        public ResponseUserConsentDetailListResult(List<ExtendedPropertie> extendedProperties, ArrayList<OpenBankConsentDetail> itens) {
            super(extendedProperties);
            this.items = itens;
        }

        /**
         * Returns the stored ArrayList itself, so adding or removing entries through it changes
         * this result.
         */
        public ArrayList<OpenBankConsentDetail> getItems() {
            return items;
        }

        public void setItems(ArrayList<OpenBankConsentDetail> itens) {
            this.items = itens;
        }

        @Override
        public String toString() {
            return "ResponseUserConsentDetailListResult{" +
                    "items=" + items +
                    '}';
        }
    }
}
