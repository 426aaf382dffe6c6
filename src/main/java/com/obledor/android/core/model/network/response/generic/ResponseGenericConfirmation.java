/*
 * Confirmation response in which the success flag sits one level deeper than in ResponseGeneric.
 * Here "Result" is an object whose "OperationResult" holds the Boolean, next to that result's own
 * extended properties.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;

import java.util.List;

/**
 * Response of an operation that only reports whether it succeeded.
 */
public class ResponseGenericConfirmation extends ResponseObject {

    private static final long serialVersionUID = 4520907161766640528L;

    /**
     * Null when the body has no "Result" object; this must be checked before getOperationResult()
     * is called on it.
     */
    @SerializedName("Result")
    private ResponseGenericConfirmationResult result;

    public ResponseGenericConfirmation(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ResponseGenericConfirmationResult result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public ResponseGenericConfirmationResult getResult() {
        return result;
    }

    /**
     * Static nested so that Gson can create it on its own, without an outer instance.
     */
    public static class ResponseGenericConfirmationResult extends ResponseResultObject {

        private static final long serialVersionUID = -4150317839536066066L;

        /**
         * Boxed Boolean that is null when the key is missing, so compare it with Boolean.TRUE
         * instead of unboxing it.
         */
        @SerializedName("OperationResult")
        private Boolean operationResult;

        public ResponseGenericConfirmationResult(List<ExtendedPropertie> extendedProperties, Boolean operationResult) {
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        public Boolean getOperationResult() {
            return operationResult;
        }
    }
}
