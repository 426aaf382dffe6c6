/*
 * Models the reply that reports how many items the cart holds. The inner result carries a single
 * "Count" value next to the extended properties. The outer class wraps that result in the shared
 * ResponseObject envelope and exposes it through getResult().
 */
package com.obledor.android.core.model.network.response.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCartCounter extends ResponseObject {

    @SerializedName("Result")
    private ResponseCartCounterResult result;

    public ResponseCartCounter(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCartCounterResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCartCounterResult getResult() {
        return result;
    }

    public void setResult(ResponseCartCounterResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartCounter{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so constructing one needs an outer ResponseCartCounter instance.
     * Its extended properties go to ResponseResultObject.
     */
    public class ResponseCartCounterResult extends ResponseResultObject {

        /**
         * Boxed Integer that is null when "Count" is absent. Code that shows a badge number should
         * check for null before unboxing.
         */
        @SerializedName("Count")
        private Integer count;

        public ResponseCartCounterResult(List<ExtendedPropertie> extendedProperties, Integer count) {
            super(extendedProperties);
            this.count = count;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        /**
         * Prints only the count. The inherited extended properties are left out.
         */
        @Override
        public String toString() {
            return "ResponseCartCounterResult{" +
                    "count=" + count +
                    '}';
        }
    }
}
