/*
 * Drives three campaign-event requests for one Moxy view: fetching response types, fetching
 * response codes and sending a campaign response. Each entry method rejects null input with a code
 * "5" failure and stores the input's component tag. It then creates a new model with this
 * presenter as listener, shows loading when BaseModel reports no pending tasks for that tag, and
 * starts the request. The model later calls one of the six listener methods. Each of these hides
 * loading under the same check and forwards either the error pair or a wrapped output object to
 * the matching view method.
 */
package com.obledor.android.core.features.presenters.campaigns;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

import app.network.api.AppResources;

import core.CampaignResponseCodesModel;
import core.CampaignResponseModel;
import core.CampaignResponseTypesModel;

import moxy.InjectViewState;

@InjectViewState
public class CampaignEventsPresenter<T extends CampaignEventsView> extends BasePresenter<T> implements CampaignResponseTypesModel.CampaignResponseTypesListener, CampaignResponseCodesModel.CampaignResponseCodesListener, CampaignResponseModel.CampaignResponseListener {
    /**
     * Each of the three model fields keeps the latest model of its kind. Each entry call replaces
     * only its own field with a new instance, and no other method reads these fields.
     */
    private CampaignResponseCodesModel campaignResponseCodesModel;
    private CampaignResponseModel campaignResponseModel;
    /**
     * All three requests share this field, and whichever entry method ran last overwrites it. A
     * callback for an earlier request therefore checks pending tasks against the latest tag, not
     * its own.
     */
    private Integer componentTag;
    private CampaignResponseTypesModel campaignResponseTypesModel;

    @Override
    public void onGetCampaignResponseCodesFailed(String error, final ErrorObj errorObj) {
        // Loading is hidden only when BaseModel reports no pending tasks for the current tag. The
        // failure itself is forwarded unchanged either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetResponseCodesFailed(error, errorObj);
    }

    @Override
    public void onGetCampaignResponseCodesSuccess(ResponseCampaignResponseCodes responseCampaignResponseCodes) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The raw response is wrapped in CampaignEventResponseCodesOutput before it reaches the
        // view. On all three success paths here the view receives output objects rather than
        // network response types.
        getViewState().onGetResponseCodesSuccess(new CampaignEventResponseCodesOutput(responseCampaignResponseCodes));
    }

    @Override
    public void onGetCampaignResponseTypesFailed(String error, final ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetResponseTypesFailed(error, errorObj);
    }

    @Override
    public void onGetCampaignResponseTypesSuccess(ResponseCampaignResponseTypes responseCampaignResponseTypes) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        CampaignEventsResponseTypesOutput output = new CampaignEventsResponseTypesOutput(responseCampaignResponseTypes);
        getViewState().onGetResponseTypesSuccess(output);
    }

    @Override
    public void onSetCampaignResponseFailed(String error, final ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetCampaignResponseFailed(error, errorObj);
    }

    @Override
    public void onSetCampaignResponseSuccess(ResponseCampaignResponse responseCampaignResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSetCampaignResponseSuccess(new SetCampaignResponseOutput(responseCampaignResponse));
    }

    /**
     * Gets the campaign response type
     *
     * @param baseInput object which contains the body to send to the network's request
     */
    public void getCampaignReponseTypes(BaseInput baseInput) {
        // Null input fails at once with code "5". The message handed to the view is read from the
        // ErrorObj just built, so the text and the object agree.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetResponseTypesFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        // Each call builds a new model with this presenter as its listener, so the result arrives
        // through the listener methods above.
        campaignResponseTypesModel = new CampaignResponseTypesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        campaignResponseTypesModel.requestCampaignResponseTypes(baseInput);
    }

    /**
     * Gets the campaign response codes
     *
     * @param baseInput object which contains the body to send to the network's request
     */
    public void getCampaignResponseCodes(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetResponseCodesFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        campaignResponseCodesModel = new CampaignResponseCodesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        campaignResponseCodesModel.getCampaignResponseCodes(baseInput);
    }

    /**
     * Sends the campaign event response
     *
     * @param setCampaignResponseInput object which contains the body to send to the network's request
     */
    public void setCampaignResponse(SetCampaignResponseInput setCampaignResponseInput) {
        // This method takes a SetCampaignResponseInput instead of a BaseInput. Apart from that,
        // its null check and error path match those of the two fetch methods.
        if (setCampaignResponseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetCampaignResponseFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = setCampaignResponseInput.getComponentTag();
        campaignResponseModel = new CampaignResponseModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        campaignResponseModel.setCampaignResponse(setCampaignResponseInput);
    }
}
