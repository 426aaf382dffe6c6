/*
 * Converts a campaign-positions response into a BaseOutput. Each CampaignPositionDTO in the
 * result's list becomes a CampaignPosition, appended in order to a list that starts empty. The
 * result's extended properties and the response headers are then set through inherited setters.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignPositionDTO;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;
import com.obledor.android.core.model.output.BaseOutput;

import app.network.api.ListAppender;

import java.util.ArrayList;
import java.util.List;

public class GetCampaignPositionsOutput extends BaseOutput {

    private List<CampaignPosition> campaignPositionList = new ArrayList<>();

    /**
     * Only the implicit superclass constructor runs, so error and status are not taken from the
     * response. The result and its list must be non-null for the loop.
     */
    public GetCampaignPositionsOutput(ResponseCampaignPositions responseCampaignPositions) {
        for (CampaignPositionDTO campaignPosition : responseCampaignPositions.getResult().getCampaignPositionDTOList()) {
            campaignPositionList.add(new CampaignPosition(campaignPosition));
        }
        setExtendedProperties(responseCampaignPositions.getResult().getExtendedProperties());
        setHeaders(responseCampaignPositions.getHeaders());
    }

    public List<CampaignPosition> getCampaignPositionList() {
        return campaignPositionList;
    }

    /**
     * Replaces the list wholesale; passing null makes getCampaignPositionList return null.
     */
    public void setCampaignPositionList(List<CampaignPosition> campaignPositionList) {
        this.campaignPositionList = campaignPositionList;
    }

    @Override
    public String toString() {
        return ListAppender.appendList(new StringBuilder("GetCampaignPositionsOutput{campaignPositionList="), campaignPositionList, '}');
    }
}
