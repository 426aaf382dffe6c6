/*
 * Holds the reply that lists currencies. Gson maps the "Result" object to the inner
 * ResponseCurrenciesResult, which holds a count, a default currency code and the list of Currency
 * items. The outer class passes the envelope fields to ResponseObject. Both levels have only plain
 * getters and setters, and no method checks or derives any value.
 */
package com.obledor.android.core.model.network.response.currencies;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCurrencies  extends ResponseObject {

    /**
     * Fixed Java serialization version; if instances are serialized, changing it makes streams
     * written earlier fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -4039614348485455777L;

    @SerializedName("Result")
    private ResponseCurrenciesResult result;

    public ResponseCurrencies(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String id, ResponseCurrenciesResult result) {
        super(error, messages, success, metaInfo, id);
        this.result = result;
    }

    public ResponseCurrenciesResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrenciesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCurrencies{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so building it by hand needs an enclosing ResponseCurrencies
     * instance.
     */
    public class ResponseCurrenciesResult extends ResponseResultObject {

        private static final long serialVersionUID = 3612144261098973824L;

        /**
         * Taken as sent from "CurrencyCount". Nothing here keeps it in step with the size of
         * currencies, so a reply with CurrencyCount 3 and two list entries keeps both values
         * unchanged.
         */
        @SerializedName("CurrencyCount")
        private Integer currencyCount;

        @SerializedName("DefaultCurrency")
        private String defaultCurrency;

        @SerializedName("Currencies")
        private List<Currency> currencies;

        /**
         * Stores the list reference as given, without copying, so later changes to the caller's
         * list show through getCurrencies.
         */
        public ResponseCurrenciesResult(List<ExtendedPropertie> extendedProperties, Integer currencyCount, String defaultCurrency, List<Currency> currencies) {
            super(extendedProperties);
            new ArrayList<>();

            this.currencyCount = currencyCount;

            this.defaultCurrency = defaultCurrency;

            this.currencies = currencies;
        }

        public List<Currency> getCurrencies() {
            return currencies;
        }

        public Integer getCurrencyCount() {
            return currencyCount;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public void setCurrencies(List<Currency> currencies) {
            this.currencies = currencies;
        }

        public void setCurrencyCount(Integer currencyCount) {
            this.currencyCount = currencyCount;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        /**
         * Quotes the default currency. A count of 2 with EUR gives
         * "ResponseCurrenciesResult{currencyCount=2, defaultCurrency='EUR', currencies=[...]}",
         * and a null code prints as 'null'.
         */
        @Override
        public String toString() {
            return "ResponseCurrenciesResult{" +
                    "currencyCount=" + currencyCount +
                    ", defaultCurrency='" + defaultCurrency + '\'' +
                    ", currencies=" + currencies +
                    '}';
        }
    }
}
