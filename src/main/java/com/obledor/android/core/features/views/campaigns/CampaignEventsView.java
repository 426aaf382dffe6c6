/*
 * Declares the campaign-event outcomes a screen must handle: a success and a failure for each of
 * three requests, with loading calls inherited from BaseView.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

/**
 * Screen contract of the CampaignEvents requests; loading calls come from BaseView.
 */
public interface CampaignEventsView extends BaseView {

    /**
     * Every failure method takes both a message string and an ErrorObj; the $$State class stores
     * the pair unchanged so a replay gives the view the same values.
     */
    void onGetResponseCodesFailed(String errorMessage, ErrorObj errorObj);

    void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput);

    void onGetResponseTypesFailed(String errorMessage, ErrorObj errorObj);

    void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput);

    void onSetCampaignResponseFailed(String errorMessage, ErrorObj errorObj);

    void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput);
}
