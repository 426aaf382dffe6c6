/*
 * Holds the reply that lists cultures. Gson reads the "Result" object into the inner
 * ResponseCulturesResult, whose "culture" array becomes a list of Culture. The error, messages,
 * success flag, meta info and id go to ResponseObject. Callers reach the list through
 * getResult().getCultureList(), and either step can return null if the reply lacks that part.
 */
package com.obledor.android.core.model.network.response.cultures;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCultures extends ResponseObject {
    @SerializedName("Result")
    private ResponseCulturesResult result;

    public ResponseCultures(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String id, ResponseCulturesResult result) {
        super(error, messages, success, metaInfo, id);
        this.result = result;
    }

    public ResponseCulturesResult getResult() {
        return result;
    }

    public void setResult(ResponseCulturesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCultures{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building it directly needs an outer instance, as in
     * response.new ResponseCulturesResult(props, list). Its extended properties go to
     * ResponseResultObject.
     */
    public class ResponseCulturesResult extends ResponseResultObject {

        /**
         * Mapped from the lowercase "culture" key, unlike the capitalised "Result" key of the
         * outer class.
         */
        @SerializedName("culture")
        private List<Culture> cultureList;

        public ResponseCulturesResult(List<ExtendedPropertie> extendedProperties, List<Culture> culturesList) {
            super(extendedProperties);
            this.cultureList = culturesList;
        }

        public List<Culture> getCultureList() {
            return cultureList;
        }

        public void setCultureList(List<Culture> cultureList) {
            this.cultureList = cultureList;
        }

        @Override
        public String toString() {
            return "ResponseCulturesResult{" +
                    "cultureList=" + cultureList +
                    '}';
        }
    }


}
