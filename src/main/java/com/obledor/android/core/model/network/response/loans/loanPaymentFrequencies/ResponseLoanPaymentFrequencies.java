/*
 * Holds the server's list of payment frequencies offered for loans. The outer class forwards the
 * response envelope to ResponseObject and keeps the nested result from the "Result" JSON key. That
 * result only wraps the list of Periodicity entries read from the "Types" key.
 */
package com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseLoanPaymentFrequencies extends ResponseObject {
    private static final long serialVersionUID = 6684256457212401025L;

    @SerializedName("Result")
    private ResponseLoanPaymentFrequenciesResult result;

    /**
     * Uses the eight-argument ResponseObject constructor, which takes internalCode,
     * internalDescription and progressObj and places success after metaInfoObj and progressObj, so
     * the argument order differs from the five-argument form used by the other loan responses.
     */
    public ResponseLoanPaymentFrequencies(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfoObj, String internalCode, String internalDescription, ProgressObj progressObj, Boolean success, String token, ResponseLoanPaymentFrequenciesResult result) {
        super(error, messages, metaInfoObj, internalCode, internalDescription, progressObj, success, token);
        this.result = result;
    }

    public ResponseLoanPaymentFrequenciesResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanPaymentFrequenciesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLoanPaymentFrequencies{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing response
     * object.
     */
    public class ResponseLoanPaymentFrequenciesResult extends ResponseResultObject {
        private static final long serialVersionUID = 6307657931812168472L;

        /**
         * Null when the JSON has no "Types" key; an empty JSON array gives an empty list instead.
         */
        @SerializedName("Types")
        private List<Periodicity> types;

        public ResponseLoanPaymentFrequenciesResult(List<ExtendedPropertie> extendedProperties, List<Periodicity> types) {
            super(extendedProperties);
            this.types = types;
        }

        /**
         * Returns the stored list itself, so callers share it with this object.
         */
        public List<Periodicity> getTypes() {
            return types;
        }

        public void setTypes(List<Periodicity> types) {
            this.types = types;
        }

        /**
         * Prints the list through List.toString(), which calls each Periodicity's toString(); a
         * null list prints as "types=null".
         */
        @Override
        public String toString() {
            return "ResponseLoanPaymentFrequenciesResult{" +
                    "types=" + types +
                    '}';
        }
    }
}
