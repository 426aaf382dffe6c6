/*
 * Models a paged reply that lists card payment options. The inner result carries the "Options"
 * array along with "Count" and "HasMorePages", which tell the caller whether another page should
 * be requested. The outer object only wraps that result inside the shared ResponseObject envelope,
 * and both objects expose plain getters and setters.
 */
package com.obledor.android.core.model.network.response.cardPaymentOptions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.CardOption;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCardPaymentOptions extends ResponseObject {

    @SerializedName("Result")
    private ResponseCardPaymentOptionsResult result;

    public ResponseCardPaymentOptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCardPaymentOptionsResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCardPaymentOptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardPaymentOptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardPaymentOptions{" +
                "result=" + result +
                '}';
    }

    public class ResponseCardPaymentOptionsResult extends ResponseResultObject {

        private static final long serialVersionUID = 8733122253624177017L;

        /**
         * Declared as the concrete ArrayList type with no initializer, unlike the other list
         * results here. A missing "Options" key therefore leaves it null rather than empty.
         */
        @SerializedName("Options")
        private ArrayList<CardOption> listCardOptions;

        /**
         * Boxed Integer, so it is null when "Count" is absent. Unboxing it into an int then throws
         * NullPointerException.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * Boxed Boolean. Writing if (getHasMorePages()) throws NullPointerException when the key
         * is missing, while Boolean.TRUE.equals(getHasMorePages()) treats a missing key as false.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * The arguments come in the order options, count, hasMorePages. The card transaction and
         * card list results take hasMorePages and count first, so check the order when switching
         * between them.
         */
        public ResponseCardPaymentOptionsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CardOption> listCardOptions, Integer count, Boolean hasMorePages) {
            super(extendedProperties);
            this.listCardOptions = listCardOptions;
            this.count = count;
            this.hasMorePages = hasMorePages;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public ArrayList<CardOption> getListCardOptions() {
            return listCardOptions;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setListCardOptions(ArrayList<CardOption> listCardOptions) {
            this.listCardOptions = listCardOptions;
        }


        /**
         * Prints hasMorePages before count, which is not the order the fields are declared in.
         */
        @Override
        public String toString() {
            return "ResponseCardPaymentOptionsResult{" +
                    "listCardOptions=" + listCardOptions +
                    ", hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    '}';
        }
    }

}
