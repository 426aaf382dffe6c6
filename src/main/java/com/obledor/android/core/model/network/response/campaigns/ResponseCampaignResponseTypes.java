/*
 * Models the reply listing campaign response types: Gson reads the JSON "Result" object into the
 * inner ResponseTypesResult, whose "ResponseTypes" array becomes a list of
 * CampaignResponseTypeDTO. The outer result is set only by the constructor or by deserialization.
 * The two toString methods nest, so printing the reply prints every DTO through the list's own
 * toString.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.campaigns.CampaignResponseTypeDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCampaignResponseTypes extends ResponseObject {

    @SerializedName("Result")
    private ResponseTypesResult result;

    public ResponseCampaignResponseTypes(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success, MetaInfoObj metaInfoObj, String authSign, ResponseTypesResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public ResponseTypesResult getResult() {
        return result;
    }

    public class ResponseTypesResult extends ResponseResultObject {

        /**
         * Reads the "ResponseTypes" key inside the outer "Result" object; if the key does not
         * match, this list is left unfilled.
         */
        @SerializedName("ResponseTypes")
        private List<CampaignResponseTypeDTO> responseTypes;

        public ResponseTypesResult(List<ExtendedPropertie> listResultExtendedPropertie, List<CampaignResponseTypeDTO> responseTypes) {
            super(listResultExtendedPropertie);
            this.responseTypes = responseTypes;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this result.
         */
        public List<CampaignResponseTypeDTO> getResponseTypes() {
            return responseTypes;
        }

        public void setResponseTypes(List<CampaignResponseTypeDTO> responseTypes) {
            this.responseTypes = responseTypes;
        }

        @Override
        public String toString() {
            return "ResponseTypesResult{" +
                    "responseTypes=" + responseTypes +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints "result=null" when no payload is held, because string concatenation renders a
        // null reference that way.
        return "ResponseCampaignResponseTypes{" +
                "result=" + result +
                '}';
    }
}
