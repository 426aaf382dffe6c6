/*
 * Models the reply listing campaign response codes: the JSON "Result" object maps to the inner
 * CampaignEventResponseCodeResult, whose "ObledorResponseCodes" array becomes a list of
 * CampaignResponseCodeDTO. The outer result is set only by the constructor or by Gson, as there is
 * no outer setter. The inner list can be replaced through setResponseCodes.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.campaigns.CampaignResponseCodeDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCampaignResponseCodes extends ResponseObject {

    @SerializedName("Result")
    private CampaignEventResponseCodeResult result;

    public ResponseCampaignResponseCodes(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success, MetaInfoObj metaInfoObj,
                                         String authSign, CampaignEventResponseCodeResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public CampaignEventResponseCodeResult getResult() {
        return result;
    }

    /**
     * Inner class, so building one directly needs an enclosing ResponseCampaignResponseCodes
     * instance.
     */
    public class CampaignEventResponseCodeResult extends ResponseResultObject {

        /**
         * The key "ObledorResponseCodes" must match the server JSON; the field name itself does
         * not matter to Gson.
         */
        @SerializedName("ObledorResponseCodes")
        private List<CampaignResponseCodeDTO> responseCodes;

        public CampaignEventResponseCodeResult(List<ExtendedPropertie> listResultExtendedPropertie, List<CampaignResponseCodeDTO> responseCodes) {
            super(listResultExtendedPropertie);
            this.responseCodes = responseCodes;
        }

        /**
         * Returns the stored list reference, not a copy; it is null if null was passed in.
         */
        public List<CampaignResponseCodeDTO> getResponseCodes() {
            return responseCodes;
        }

        public void setResponseCodes(List<CampaignResponseCodeDTO> responseCodes) {
            this.responseCodes = responseCodes;
        }
    }
}
