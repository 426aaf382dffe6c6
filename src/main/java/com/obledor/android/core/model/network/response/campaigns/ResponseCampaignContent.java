/*
 * Models the reply that carries campaign content. The JSON "Result" object becomes the inner
 * ResponseGetCampaignContentResult, whose "CampaignsContent" array is read into a list of
 * CampaignContentDTO. The outer class keeps the shared envelope in ResponseObject and only stores
 * and returns the result. Calling toString on the outer object calls the inner toString, which
 * prints each DTO through the list.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.campaigns.CampaignContentDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCampaignContent extends ResponseObject {

    /**
     * Null until it is given by the constructor, the setter or deserialization of the "Result"
     * key.
     */
    @SerializedName("Result")
    private ResponseGetCampaignContentResult result;

    public ResponseCampaignContent(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success, MetaInfoObj metaInfoObj,
                                   String authSign, ResponseGetCampaignContentResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public ResponseGetCampaignContentResult getResult() {
        return result;
    }

    public void setResult(ResponseGetCampaignContentResult result) {
        this.result = result;
    }

    public class ResponseGetCampaignContentResult extends ResponseResultObject {

        /**
         * The Java name campaignsList plays no part in parsing; only the key "CampaignsContent"
         * has to match the server payload.
         */
        @SerializedName("CampaignsContent")
        private List<CampaignContentDTO> campaignsList;

        public ResponseGetCampaignContentResult(List<ExtendedPropertie> listResultExtendedPropertie, List<CampaignContentDTO> campaignsList) {
            super(listResultExtendedPropertie);
            this.campaignsList = campaignsList;
        }

        /**
         * Returns the stored list reference, so edits by the caller show up in this object; it is
         * null if null was stored.
         */
        public List<CampaignContentDTO> getCampaignsList() {
            return campaignsList;
        }

        public void setCampaignsList(List<CampaignContentDTO> campaignsList) {
            this.campaignsList = campaignsList;
        }

        @Override
        public String toString() {
            return "ResponseGetCampaignContentResult{" +
                    "campaignsList=" + campaignsList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseCampaignContent{" +
                "result=" + result +
                '}';
    }
}
