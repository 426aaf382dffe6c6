/*
 * Models the reply to a cookie-setting request. ResponseObject holds the shared response fields,
 * and the "Result" key maps to the nested CookiesSuccess, which carries a single Boolean read from
 * the JSON key "CookiesSuccess". Callers read it as getResult().getOperationResult().
 */
package com.obledor.android.core.model.network.response.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseSetCookies extends ResponseObject {
    private static final long serialVersionUID = -5229301529300714644L;

    /**
     * Stays null when "Result" is absent, so getResult().getOperationResult() would then throw a
     * NullPointerException.
     */
    @SerializedName(value = "Result")
    private CookiesSuccess result;

    public ResponseSetCookies(ErrorObj error, List<ApiMessages> apiMessages, Boolean hasViewObjects,
                              MetaInfoObj metaInfo, String moduleId, CookiesSuccess result) {
        super(error, apiMessages, hasViewObjects, metaInfo, moduleId);
        this.result = result;
    }

    public CookiesSuccess getResult() {
        return result;
    }

    public void setResult(CookiesSuccess result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSetCookies{" +
                "result=" + result +
                '}';
    }

    /**
     * Inner class, so creating one in code needs an enclosing ResponseSetCookies instance.
     */
    public class CookiesSuccess extends ResponseResultObject {
        private static final long serialVersionUID = -5336303761754008251L;

        /**
         * The JSON key "CookiesSuccess" feeds this field, but the accessors call it the operation
         * result.
         */
        @SerializedName(value = "CookiesSuccess")
        private Boolean cookiesSuccess;

        public CookiesSuccess(List<ExtendedPropertie> extendedProperties, Boolean cookiesSuccess) {
            super(extendedProperties);
            this.cookiesSuccess = cookiesSuccess;
        }

        /**
         * Returns a Boolean that may be null; unboxing a null into a boolean throws a
         * NullPointerException.
         */
        public Boolean getOperationResult() {
            return cookiesSuccess;
        }

        public void setOperationResult(Boolean cookiesSuccess) {
            this.cookiesSuccess = cookiesSuccess;
        }

        @Override
        public String toString() {
            return "CookiesSuccess{" +
                    "cookiesSuccess=" + cookiesSuccess +
                    '}';
        }
    }
}
