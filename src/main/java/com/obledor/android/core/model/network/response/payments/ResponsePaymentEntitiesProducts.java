/*
 * Models the JSON reply that lists payment-entity products. Gson fills the outer object from the
 * shared response envelope plus a "Result" key, and the nested result object holds a
 * "TotalResults" count and a "Products" list of PaymentEntityProduct. The error, messages, success
 * flag, meta info and transaction id go to the ResponseObject superclass constructor, and this
 * class adds only the result. Callers reach the list through
 * getResult().getPaymentEntityProducts(), and the first call may return null if no result was set.
 */
package com.obledor.android.core.model.network.response.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentEntitiesProducts extends ResponseObject {

    private static final long serialVersionUID = -1144207709156983893L;

    @SerializedName("Result")
    private ResponsePaymentEntitiesProductsResult result;

    public ResponsePaymentEntitiesProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, ResponsePaymentEntitiesProductsResult result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public ResponsePaymentEntitiesProductsResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntitiesProducts{" +
                "Result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building one with its constructor needs an enclosing
     * ResponsePaymentEntitiesProducts instance. The extended-properties list goes to the
     * ResponseResultObject constructor.
     */
    public class ResponsePaymentEntitiesProductsResult extends ResponseResultObject {

        private static final long serialVersionUID = -3532557454033693425L;

        /**
         * A boxed Integer, so it can be null when no count was supplied. It is kept apart from the
         * list, and nothing here keeps it equal to the list size.
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        /**
         * Starts as an empty ArrayList, but the constructor below replaces it with its argument,
         * so passing null leaves the field null.
         */
        @SerializedName("Products")
        private List<PaymentEntityProduct> paymentEntityProducts = new ArrayList<>();

        /**
         * Stores both values as given, with no copy of the list and no null checks.
         */
        public ResponsePaymentEntitiesProductsResult(List<ExtendedPropertie> extendedProperties, Integer totalResults, List<PaymentEntityProduct> paymentEntityProducts) {
            super(extendedProperties);
            this.totalResults = totalResults;
            this.paymentEntityProducts = paymentEntityProducts;
        }

        public List<PaymentEntityProduct> getPaymentEntityProducts() {
            return paymentEntityProducts;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setPaymentEntityProducts(List<PaymentEntityProduct> paymentEntityProducts) {
            this.paymentEntityProducts = paymentEntityProducts;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        @Override
        public String toString() {
            return "ResponsePaymentEntitiesProductsResult{" +
                    "totalResults=" + totalResults +
                    ", paymentEntityProducts=" + paymentEntityProducts +
                    '}';
        }
    }
}
