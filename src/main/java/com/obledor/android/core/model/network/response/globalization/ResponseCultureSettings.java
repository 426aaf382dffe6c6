/*
 * Models the reply for culture settings so that Gson can map it. The shared envelope fields go to
 * ResponseObject, and the JSON "Result" object becomes an inner result object that holds the
 * "Cultures" array as CultureSettings entries. Callers reach the data in two steps, getResult()
 * and then getCultureSettingsList(). The setters replace either level in place.
 */
package com.obledor.android.core.model.network.response.globalization;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCultureSettings extends ResponseObject {

    @SerializedName("Result")
    private ResponseCultureSettingsResult result;

    /**
     * Passes the eight envelope values to ResponseObject in the order it receives them, then
     * stores result; a null result is kept as is.
     */
    public ResponseCultureSettings(ErrorObj globalError, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String dataTime, ResponseCultureSettingsResult result) {
        super(globalError, messages, metaInfo, requestId, sessionToken, progress, success, dataTime);
        this.result = result;
    }

    public ResponseCultureSettingsResult getResult() {
        return result;
    }

    public void setResult(ResponseCultureSettingsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result and none of the inherited envelope fields, so a null result shows
        // as result=null.
        return "ResponseCultureSettings{" +
                "result=" + result +
                '}';
    }

    /**
     * As a non-static inner class it holds a reference to a ResponseCultureSettings, so code that
     * builds one must supply an enclosing instance, as in outer.new
     * ResponseCultureSettingsResult(...).
     */
    public class ResponseCultureSettingsResult extends ResponseResultObject {

        /**
         * The field has no initializer, so it stays null when "Cultures" is absent instead of
         * becoming an empty list.
         */
        @SerializedName("Cultures")
        private ArrayList<CultureSettings> cultureSettingsList;

        public ResponseCultureSettingsResult(List<ExtendedPropertie> extendedProparties, ArrayList<CultureSettings> cultureSettingsList) {
            super(extendedProparties);
            this.cultureSettingsList = cultureSettingsList;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this result.
         */
        public ArrayList<CultureSettings> getCultureSettingsList() {
            return cultureSettingsList;
        }

        public void setCultureSettingsList(ArrayList<CultureSettings> cultureSettingsList) {
            this.cultureSettingsList = cultureSettingsList;
        }

        @Override
        public String toString() {
            return "ResponseCultureSettingsResult{" +
                    "cultureSettingsList=" + cultureSettingsList +
                    '}';
        }
    }
}
