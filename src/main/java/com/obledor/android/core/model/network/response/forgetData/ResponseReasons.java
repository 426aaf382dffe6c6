/*
 * Gson model for the list of reasons a customer may pick when asking for their data to be
 * forgotten. The ResponseObject envelope wraps a ResponseReasonsResult whose "Reasons" array
 * becomes a list of GenericTableLanguage entries.
 */
package com.obledor.android.core.model.network.response.forgetData;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * The reasons a customer may give for asking the bank to forget their data.
 */
public class ResponseReasons extends ResponseObject {

    private static final long serialVersionUID = 7342101965483920331L;

    /**
     * Null when "Result" is absent, so check it before calling getListReasons().
     */
    @SerializedName("Result")
    private ResponseReasonsResult result;

    public ResponseReasons(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ResponseReasonsResult result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public ResponseReasonsResult getResult() {
        return result;
    }

    public static class ResponseReasonsResult extends ResponseResultObject {

        private static final long serialVersionUID = -2306451208811325590L;

        /**
         * The JSON key "Reasons" differs from the field name; renaming the field is harmless, but
         * changing the annotation stops the list from being parsed.
         */
        @SerializedName("Reasons")
        private List<GenericTableLanguage> listReasons;

        public ResponseReasonsResult(List<ExtendedPropertie> extendedProperties, List<GenericTableLanguage> listReasons) {
            super(extendedProperties);
            this.listReasons = listReasons;
        }

        /**
         * Returns the stored list itself; it is null when the server sends no array and empty when
         * there are no reasons.
         */
        public List<GenericTableLanguage> getListReasons() {
            return listReasons;
        }
    }
}
