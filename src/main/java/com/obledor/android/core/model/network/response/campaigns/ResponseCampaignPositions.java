/*
 * Models the reply listing campaign positions: Gson maps the JSON "Result" object to the inner
 * ResponseGetCampaignPositionsResult, whose "ObledorPositions" array fills a list of
 * CampaignPositionDTO. ResponseObject holds the envelope fields, and this class only stores the
 * result and exposes it. Printing the outer object nests the inner toString, and through it every
 * DTO in the list.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.campaigns.CampaignPositionDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCampaignPositions extends ResponseObject {

    /**
     * Null means no positions payload, so check it before reading the list.
     */
    @SerializedName("Result")
    private ResponseGetCampaignPositionsResult result;

    public ResponseCampaignPositions(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success, MetaInfoObj metaInfoObj,
                                     String authSign, ResponseGetCampaignPositionsResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public ResponseGetCampaignPositionsResult getResult() {
        return result;
    }

    public void setResult(ResponseGetCampaignPositionsResult result) {
        this.result = result;
    }

    /**
     * Inner class tied to an enclosing ResponseCampaignPositions; building one directly needs an
     * outer instance.
     */
    public class ResponseGetCampaignPositionsResult extends ResponseResultObject {

        /**
         * Renaming this field does not affect the JSON mapping, but changing the
         * "ObledorPositions" key leaves the list unfilled, because Gson ignores keys it cannot
         * match.
         */
        @SerializedName("ObledorPositions")
        private List<CampaignPositionDTO> campaignPositionDTOList;

        public ResponseGetCampaignPositionsResult(List<ExtendedPropertie> listResultExtendedPropertie, List<CampaignPositionDTO> campaignPositionDTOList) {
            super(listResultExtendedPropertie);
            this.campaignPositionDTOList = campaignPositionDTOList;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes by the caller alter this
         * result.
         */
        public List<CampaignPositionDTO> getCampaignPositionDTOList() {
            return campaignPositionDTOList;
        }

        public void setCampaignPositionDTOList(List<CampaignPositionDTO> campaignPositionDTOList) {
            this.campaignPositionDTOList = campaignPositionDTOList;
        }

        @Override
        public String toString() {
            return "ResponseGetCampaignPositionsResult{" +
                    "campaignPositionDTOList=" + campaignPositionDTOList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseCampaignPositions{" +
                "result=" + result +
                '}';
    }
}
