/*
 * Holds the decoded form of a response that carries exchanges. The outer object passes the shared
 * envelope values to ResponseObject and keeps the payload found under the "Result" key. That
 * payload is an inner ResponseExchangesResult with a count, a description and a list of Exchange
 * entries. Callers reach the list through getResult().getExchanges(). Both levels have setters,
 * and the outer toString embeds the inner one's text.
 */
package com.obledor.android.core.model.network.response.exchanges;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.exchanges.Exchange;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseExchanges extends ResponseObject {

    /**
     * The JSON key "Result" must match the server's payload exactly as written here. The Java
     * field name can change freely, but the annotation string cannot.
     */
    @SerializedName("Result")
    private ResponseExchangesResult result;

    private static final long serialVersionUID = 3860669686989313982L;

    /**
     * The five envelope values go to the five-argument ResponseObject constructor; this class
     * keeps only result.
     */
    public ResponseExchanges(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String timestamp, ResponseExchangesResult result) {
        super(errors, messages, success, metaInfo, timestamp);
        this.result = result;
    }

    public ResponseExchangesResult getResult() {
        return result;
    }

    public void setResult(ResponseExchangesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only result and leaves out the inherited envelope fields; a null result shows as
        // result=null.
        return "ResponseExchanges{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building one in Java needs an enclosing instance, as in
     * outer.new ResponseExchangesResult(props, 2, "desc", list).
     */
    public class ResponseExchangesResult extends ResponseResultObject {

        /**
         * Boxed, so it can be null. Nothing here ties it to exchanges.size(), so setting one never
         * updates the other.
         */
        @SerializedName("ExchangeCount")
        private Integer exchangeCount;

        @SerializedName("Description")
        private String description;

        /**
         * The constructor overwrites this empty-list initializer, so passing null there leaves
         * exchanges null.
         */
        @SerializedName("Exchanges")
        private List<Exchange> exchanges = new ArrayList<Exchange>();

        private static final long serialVersionUID = 6420261006878526246L;

        public ResponseExchangesResult(List<ExtendedPropertie> extendedProperties, Integer exchangeCount, String description, List<Exchange> exchanges) {
            super(extendedProperties);
            this.exchangeCount = exchangeCount;
            this.description = description;
            this.exchanges = exchanges;
        }

        public String getDescription() {
            return description;
        }

        public Integer getExchangeCount() {
            return exchangeCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * object and in toString.
         */
        public List<Exchange> getExchanges() {
            return exchanges;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExchangeCount(Integer exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        public void setExchanges(List<Exchange> exchanges) {
            this.exchanges = exchanges;
        }

        @Override
        public String toString() {
            return "ResponseExchangesResult{" +
                    "exchangeCount=" + exchangeCount +
                    ", description='" + description + '\'' +
                    ", exchanges=" + exchanges +
                    '}';
        }
    }
}
