/*
 * Shared model for parameter-table lookups: the envelope wraps a ResponseGenericParameterResult
 * whose "Items" array is parsed into GenericItem entries. Any table that returns this shape can
 * use this one class.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

/**
 * Response listing the items of a parameter table (periodicities, categories, ...).
 */
public class ResponseGenericParameter extends ResponseObject {

    private static final long serialVersionUID = -6601961213718935046L;

    /**
     * Null if "Result" is missing; check it before reading the items.
     */
    @SerializedName("Result")
    private ResponseGenericParameterResult result;

    public ResponseGenericParameter(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ResponseGenericParameterResult result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public ResponseGenericParameterResult getResult() {
        return result;
    }

    public static class ResponseGenericParameterResult extends ResponseResultObject {

        private static final long serialVersionUID = 3306286549893101788L;

        /**
         * Parsing depends on the annotation, not the field name: the server's key must be "Items".
         */
        @SerializedName("Items")
        private List<GenericItem> genericItems;

        public ResponseGenericParameterResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> genericItems) {
            super(extendedProperties);
            this.genericItems = genericItems;
        }

        /**
         * Returns the list itself, not a copy; it is null when "Items" is absent and empty when
         * the table has no entries.
         */
        public List<GenericItem> getGenericItems() {
            return genericItems;
        }
    }
}
