/*
 * Models the reply for currency settings in the shape that Gson reads. The envelope fields are
 * handled by ResponseObject, and "Result" maps to an inner result whose "Settings" JSON object
 * becomes a HashMap from each property name to a CurrencySpec. Code that reads the map goes
 * through getResult() and then getCurrencySettingsHashMap().
 */
package com.obledor.android.core.model.network.response.globalization;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.HashMap;
import java.util.List;

public class ResponseCurrencySettings extends ResponseObject {

    @SerializedName("Result")
    private ResponseCurrencySettingsResult result;

    /**
     * Uses the eight-argument ResponseObject constructor, with globalError, messages, metaInfo,
     * requestId, sessionToken, progress, success and dataTime in that order, and then keeps
     * result.
     */
    public ResponseCurrencySettings(ErrorObj globalError, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String dataTime, ResponseCurrencySettingsResult result) {
        super(globalError, messages, metaInfo, requestId, sessionToken, progress, success, dataTime);
        this.result = result;
    }

    public ResponseCurrencySettingsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrencySettingsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Covers only the result, and the map is rendered through HashMap's own toString, so the
        // entries print in no fixed order.
        return "ResponseCurrencySettings{" +
                "result=" + result +
                '}';
    }

    /**
     * This is an inner class and not a static nested one, so building it directly needs an
     * existing ResponseCurrencySettings to act as its enclosing instance.
     */
    public class ResponseCurrencySettingsResult extends ResponseResultObject {

        /**
         * Each property of the "Settings" object becomes one entry, keyed by the property's name
         * as a String. A repeated name leaves a single entry, because HashMap keeps only one value
         * per key.
         */
        @SerializedName("Settings")
        private HashMap<String, CurrencySpec> currencySettingsHashMap;

        public ResponseCurrencySettingsResult(List<ExtendedPropertie> extendedProparties, HashMap<String, CurrencySpec> currencySettingsHashMap) {
            super(extendedProparties);
            this.currencySettingsHashMap = currencySettingsHashMap;
        }

        /**
         * Hands out the live map, so a caller's put or remove alters the data held by this
         * response.
         */
        public HashMap<String, CurrencySpec> getCurrencySettingsHashMap() {
            return currencySettingsHashMap;
        }

        public void setCurrencySettingsHashMap(HashMap<String, CurrencySpec> currencySettingsHashMap) {
            this.currencySettingsHashMap = currencySettingsHashMap;
        }

        @Override
        public String toString() {
            return "ResponseCurrencySettingsResult{" +
                    "currencySettingsHashMap=" + currencySettingsHashMap +
                    '}';
        }
    }
}
