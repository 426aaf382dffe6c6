/*
 * Declares the callbacks a campaigns screen receives: success and failure for loading campaign
 * content and for loading campaign positions, plus the loading calls from BaseView.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;

/**
 * Screen contract of the Campaigns requests; loading calls come from BaseView.
 */
public interface CampaignsView extends BaseView {

    /**
     * Failures carry both a readable message and an ErrorObj, so a screen can use either.
     */
    void onGetCampaignsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput);

    void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput);

    void onGetCampaignPositionsFailed(String errorMessage, ErrorObj errorObj);
}
