/*
 * Loads campaign content and campaign positions for one Moxy view. Each fetch method rejects null
 * input with a code "5" failure, records the input's component tag in the shared field and shows
 * loading when BaseModel reports no pending tasks for that tag. It then starts a new model that
 * reports back through the listener methods. Content results are wrapped in
 * GetCampaignContentOutput and checked for emptiness. Position results are wrapped and forwarded
 * as they are.
 */
package com.obledor.android.core.features.presenters.campaigns;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;

import app.network.api.AppResources;

import core.CampaignContentModel;
import core.CampaignPositionsModel;

import moxy.InjectViewState;

@InjectViewState
public class CampaignsPresenter<T extends CampaignsView> extends BasePresenter<T> implements CampaignContentModel.CampaignContentListener, CampaignPositionsModel.CampaignPositionsListener {

    /**
     * Tag of the latest fetch of either kind. Every callback reads it, so a content callback that
     * arrives after a positions call checks the tag of the positions input.
     */
    private Integer componentTag;

    /**
     * Fetches the campaigns content
     *
     * @param getCampaignsContentInput object which contains the body to send to the network's request
     */
    public void getCampaignsContent(GetCampaignsContentInput getCampaignsContentInput) {
        if (getCampaignsContentInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCampaignsFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = getCampaignsContentInput.getComponentTag();
        CampaignContentModel campaignContentModel = new CampaignContentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        campaignContentModel.getCampaigns(getCampaignsContentInput);
    }

    @Override
    public void onGetCampaignsSuccess(ResponseCampaignContent responseCampaignContent) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The network reply is converted first, so the emptiness check runs on the output's
        // campaign list.
        GetCampaignContentOutput getCampaignContentOutput = new GetCampaignContentOutput(responseCampaignContent);
        // An empty campaign list counts as a failure, and the view gets code "11" with the generic
        // server error message instead of a success. For example, a reply whose wrapped list has
        // size 0 goes to onGetCampaignsFailed, while size 1 or more goes to onGetCampaignsSuccess.
        if (getCampaignContentOutput.getCampaignsList().size() > 0) {
            getViewState().onGetCampaignsSuccess(getCampaignContentOutput);
        } else {
            ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            getViewState().onGetCampaignsFailed(errorObj.getMessage(), errorObj);
        }
    }

    @Override
    public void onGetCampaignsFailed(String error, final ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCampaignsFailed(error, errorObj);
    }

    /**
     * Fetches the campaigns positions
     *
     * @param baseInput object which contains the body to send to the network's request
     */
    public void getCampaignPositions(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCampaignsFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();

        // As in getCampaignsContent, the model is created before the loading check. It lives only
        // in a local variable, and its results come back through the positions callbacks.
        CampaignPositionsModel campaignPositionsModel = new CampaignPositionsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        campaignPositionsModel.fetchCampaignPositions(baseInput);
    }

    @Override
    public void onGetCampaignPositionsSuccess(ResponseCampaignPositions campaignPositions) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Positions get no emptiness check. Any reply is wrapped in GetCampaignPositionsOutput and
        // passed on.
        getViewState().onGetCampaignPositionsSuccess(new GetCampaignPositionsOutput(campaignPositions));
    }

    @Override
    public void onGetCampaignPositionsFailed(String error, final ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCampaignPositionsFailed(error, errorObj);
    }
}
