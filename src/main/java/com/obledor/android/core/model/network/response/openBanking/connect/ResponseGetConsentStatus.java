/*
 * Holds the reply to a consent status query. Each of the four constructors calls one
 * ResponseObject constructor, some also passing progress or a headers map, and then stores the
 * given result. The payload is an OpenBankingConsentsStatusResult read from the "Result" key and
 * holds a single numeric consentStatus. Unlike the result classes of the bank lookups, this one is
 * static, so it can be built without an enclosing response.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.HashMap;
import java.util.List;

public class ResponseGetConsentStatus extends ResponseObject
{
    /**
     * Gson maps the top-level "Result" key here, and the field stays null when that key is absent.
     */
    @SerializedName("Result")
    private OpenBankingConsentsStatusResult result;

    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, OpenBankingConsentsStatusResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version);
        this.result = result;
    }

    /**
     * Same as the first constructor, but also forwards a headers map of name to list of values to
     * the superclass.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, HashMap<String, List<String>> headers, OpenBankingConsentsStatusResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version, headers);
        this.result = result;
    }

    /**
     * The argument order differs from the first two constructors: success comes right after
     * messages, and no desc or version is passed.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, ProgressObj progress, OpenBankingConsentsStatusResult result) {
        super(error, messages, success, meta, correlationId, progress);
        this.result = result;
    }

    /**
     * Shortest form, in which only error, messages, success, meta and correlation id reach the
     * superclass.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, OpenBankingConsentsStatusResult result) {
        super(error, messages, success, meta, correlationId);
        this.result = result;
    }

    public OpenBankingConsentsStatusResult getResult() {
        return result;
    }

    public void setResult(OpenBankingConsentsStatusResult result) {
        this.result = result;
    }

    public static class OpenBankingConsentsStatusResult extends ResponseResultObject
    {
        /**
         * This is a boxed Integer, so a missing or JSON-null status reads as null, and unboxing it
         * into an int then throws a NullPointerException.
         */
        @SerializedName("consentStatus")
        private Integer consentStatus;

        public OpenBankingConsentsStatusResult(List<ExtendedPropertie> extendedProperties, Integer consentStatus) {
            super(extendedProperties);
            this.consentStatus = consentStatus;
        }

        public Integer getConsentStatus() {
            return consentStatus;
        }

        public void setConsentStatus(Integer consentStatus) {
            this.consentStatus = consentStatus;
        }

        @Override
        public String toString() {
            return "OpenBankingConsentsStatusResult{" +
                    "consentStatus=" + consentStatus +
                    '}';
        }
    }

    /**
     * For example, a status of 2 prints
     * ResponseGetConsentStatus{consentsStatusResult=OpenBankingConsentsStatusResult{consentStatus=2}}.
     * Inherited fields are left out.
     */
    @Override
    public String toString() {
        return "ResponseGetConsentStatus{" +
                "consentsStatusResult=" + result +
                '}';
    }
}
