/*
 * Holds the reply that creates an open banking consent. The result under "Result" carries the
 * consent id, its status, a links object read from "_links" and a token. The four constructors
 * match those of the consent status response, each forwarding the common fields to ResponseObject
 * and storing the result. The nested OpenBankingCreateConsentResult is static and takes all four
 * values plus the extended properties in its constructor, with a setter for each.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.OpenBankLinks;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.HashMap;
import java.util.List;

public class ResponseGetUrlOpenBanking extends ResponseObject
{
    /**
     * Filled from the "Result" key, and null when the reply carries none.
     */
    @SerializedName("Result")
    private OpenBankingCreateConsentResult result;

    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, OpenBankingCreateConsentResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version);
        this.result = result;
    }

    /**
     * Adds a headers map of name to list of values to the arguments of the first constructor.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, HashMap<String, List<String>> headers, OpenBankingCreateConsentResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version, headers);
        this.result = result;
    }

    /**
     * Here success follows messages, and desc and version are not passed.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, ProgressObj progress, OpenBankingCreateConsentResult result) {
        super(error, messages, success, meta, correlationId, progress);
        this.result = result;
    }

    /**
     * Only error, messages, success, meta and correlation id go to the superclass.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, OpenBankingCreateConsentResult result) {
        super(error, messages, success, meta, correlationId);
        this.result = result;
    }

    public OpenBankingCreateConsentResult getResult() {
        return result;
    }

    public void setResult(OpenBankingCreateConsentResult result) {
        this.result = result;
    }

    public static class OpenBankingCreateConsentResult extends ResponseResultObject
    {
        /**
         * Typed String here, while the consent status response binds the same key to an Integer,
         * so a status value must be converted to pass between the two result classes.
         */
        @SerializedName("consentStatus")
        private String consentStatus;
        @SerializedName("consentId")
        private String consentId;
        /**
         * Bound to the JSON key "_links" while the field is named links, so the annotation alone
         * ties the two together.
         */
        @SerializedName("_links")
        private OpenBankLinks links;
        @SerializedName("token")
        private String token;

        /**
         * Stores each argument by reference as given, with no null checks.
         */
        public OpenBankingCreateConsentResult(List<ExtendedPropertie> extendedProperties, String consentStatus, String consentId, OpenBankLinks links, String token) {
            super(extendedProperties);
            this.consentStatus = consentStatus;
            this.consentId = consentId;
            this.links = links;
            this.token = token;
        }

        public String getConsentId() {
            return consentId;
        }

        public String getConsentStatus() {
            return consentStatus;
        }

        public OpenBankLinks getLinks() {
            return links;
        }

        public String getToken() {
            return token;
        }

        public void setConsentId(String consentId) {
            this.consentId = consentId;
        }

        public void setConsentStatus(String consentStatus) {
            this.consentStatus = consentStatus;
        }

        public void setLinks(OpenBankLinks links) {
            this.links = links;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * String fields are wrapped in single quotes, so a null id prints as consentId='null',
         * while links is printed through its own toString.
         */
        @Override
        public String toString() {
            return "OpenBankingCreateConsentResult{" +
                    "consentStatus='" + consentStatus + '\'' +
                    ", consentId='" + consentId + '\'' +
                    ", links=" + links +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

    /**
     * Prints only the nested result, with no inherited fields.
     */
    @Override
    public String toString() {
        return "ResponseGetUrlOpenBankig{" +
                "result=" + result +
                '}';
    }
}
