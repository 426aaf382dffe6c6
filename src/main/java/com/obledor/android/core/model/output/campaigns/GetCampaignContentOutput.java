/*
 * Converts a campaign-content response into a BaseOutput holding one CampaignContent per DTO in
 * the result's campaign list, in order. It then copies the result's extended properties and the
 * response headers through the inherited setters.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignContentDTO;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;
import com.obledor.android.core.model.output.BaseOutput;

import app.network.api.ListAppender;

import java.util.ArrayList;
import java.util.List;

public class GetCampaignContentOutput extends BaseOutput {

    private List<CampaignContent> campaignsList = new ArrayList<>();

    /**
     * Only the implicit no-argument superclass constructor runs, so the response's error and
     * status are not carried over. A null result or a null campaign list throws
     * NullPointerException in the loop.
     */
    public GetCampaignContentOutput(ResponseCampaignContent responseCampaignContent) {
        for (CampaignContentDTO campaignContentDTO : responseCampaignContent.getResult().getCampaignsList()) {
            campaignsList.add(new CampaignContent(campaignContentDTO));
        }
        setExtendedProperties(responseCampaignContent.getResult().getExtendedProperties());
        setHeaders(responseCampaignContent.getHeaders());
    }

    public List<CampaignContent> getCampaignsList() {
        return campaignsList;
    }

    public void setCampaignsList(List<CampaignContent> campaignsList) {
        this.campaignsList = campaignsList;
    }

    @Override
    public String toString() {
        return ListAppender.appendList(new StringBuilder("GetCampaignContentOutput{campaignsList="), campaignsList, '}');
    }
}
