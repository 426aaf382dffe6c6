/*
 * Models the reply listing customers related to a cheque request. The Result holder has a Count
 * and a Customers list, mapped by Gson from those JSON keys. Unlike the other cheque listings
 * here, it has no page flag. The outer object passes five common response values to its parent and
 * keeps only the holder, so callers reach the list through getResult().
 */
package com.obledor.android.core.model.network.response.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cheques.RelatedCustomer;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseRelatedCustomers extends ResponseObject {

    public class ResponseRelatedCustomerResult extends ResponseResultObject{


        /**
         * Boxed Integer, so it can be null. Nothing here checks it against the number of customers
         * in the list.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * The constructor overwrites this empty list with its argument, so passing null leaves the
         * field null.
         */
        @SerializedName("Customers")
        private List<RelatedCustomer> customers = new ArrayList<>();


        /**
         * Takes the count before the list. The class is non-static, so it must be built with an
         * enclosing ResponseRelatedCustomers instance.
         */
        public ResponseRelatedCustomerResult(List<ExtendedPropertie> extendedPropteries, Integer count, List<RelatedCustomer> customers) {
            super(extendedPropteries);
            this.count = count;
            this.customers = customers;
        }
        /**
         * @return The Count
         */
        public Integer getCount() {
            return count;
        }

        /**
         * @return The Customers
         */
        public List<RelatedCustomer> getCustomers() {
            return customers;
        }

        /**
         * @param count The Count
         */
        public void setCount(Integer count) {
            this.count = count;
        }

        /**
         * @param customers The Customers
         */
        public void setCustomers(List<RelatedCustomer> customers) {
            // Keeps the caller's list itself, so later edits to that list appear here too.
            this.customers = customers;
        }

        @Override
        public String toString() {
            return "ResponseRelatedCustomerResult{" +
                    "count=" + count +
                    ", customers=" + customers +
                    '}';
        }
    }

    /**
     * Fixed version id for Java serialization. Changing it stops instances stored under the old
     * value from being read.
     */
    private static final long serialVersionUID = -8246518605971587616L;
    @SerializedName("Result")
    private ResponseRelatedCustomerResult result;

    public ResponseRelatedCustomers(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, ResponseRelatedCustomerResult Result) {
        // Forwards five common values to the parent, with success placed before meta info, and
        // stores the holder as given.
        super(errorsObj, messagesObj, success, metaInfoObj, sessionId);
        this.result = Result;
    }

    public ResponseRelatedCustomerResult getResult() {
        return result;
    }

    public void setResult(ResponseRelatedCustomerResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the holder and each related customer, not the inherited response fields.
        return "ResponseRelatedCustomers{" +
                "result=" + result +
                '}';
    }
}
