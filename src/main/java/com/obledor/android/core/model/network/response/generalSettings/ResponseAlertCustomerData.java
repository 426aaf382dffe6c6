/*
 * Gson model for the customer's alert settings: the common envelope plus a
 * ResponseAlertCustomerDataResult whose only own field is the "Culture" string. Apart from that
 * string, the nested class adds nothing to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.generalSettings;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * The language the customer receives alerts in.
 */
public class ResponseAlertCustomerData extends ResponseObject {

    private static final long serialVersionUID = -5817026311224680547L;

    /**
     * Null when the response has no "Result", so callers must check it before reading the culture.
     */
    @SerializedName("Result")
    private ResponseAlertCustomerDataResult result;

    public ResponseAlertCustomerData(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ResponseAlertCustomerDataResult result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public ResponseAlertCustomerDataResult getResult() {
        return result;
    }

    public static class ResponseAlertCustomerDataResult extends ResponseResultObject {

        private static final long serialVersionUID = 4402869120635597911L;

        /**
         * Kept as the raw string from the server; it is not parsed into a Locale here, so an
         * unexpected value passes through unchanged.
         */
        @SerializedName("Culture")
        private String culture;

        /**
         * Extended properties go to ResponseResultObject, which holds them for every result type.
         */
        public ResponseAlertCustomerDataResult(List<ExtendedPropertie> extendedProperties, String culture) {
            super(extendedProperties);
            this.culture = culture;
        }

        public String getCulture() {
            return culture;
        }
    }
}
