/*
 * Turns a SetCampaignResponseInput into a RequestCampaignResponse, gets a service client from
 * NetworkService with the input's custom headers, and runs the call through BaseModel.executeTask.
 * The result comes back through a CampaignResponseCallback built on this model. The request fields
 * are fixed before the network callback runs, while the component tag is read from the input only
 * inside that callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignResponse;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Sends the user's response to a campaign and reports the result through the listener; its success
 * method takes the response body, not the Retrofit response.
 */
public final class CampaignResponseModel extends BaseModel {

    /**
     * Set once when the model is constructed; the callback created in setCampaignResponse is built
     * on this model.
     */
    public final CampaignResponseListener listener;

    public CampaignResponseModel(CampaignResponseListener listener) {
        this.listener = listener;
    }

    public void setCampaignResponse(final SetCampaignResponseInput input) {

        // Created before the request so that the lambda below can capture it as a final value.
        final BaseModel.BaseModelInterface callback = new CampaignResponseCallback(this);
        // The base map passed is null, so only the input's own custom headers are sent.
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // All fields are copied from the input before the service is ready, so later changes to
        // the input do not affect this request. The argument order must match the
        // RequestCampaignResponse constructor.
        final RequestCampaignResponse requestCampaignResponse = new RequestCampaignResponse(input.getExtendedProperties(),
                input.getPositionKey(),
                input.getContentKey(),
                input.getResponseTypeKey(),
                input.getResponseCodeKey(),
                input.getChannelId(),
                input.getUserId(),
                input.getResponseOperatorKey(),
                input.getClientInterationId());

        // Passes false to createWithCallback, as the other single-shot requests here do.
        NetworkService.getInstance().createWithCallback(extraHeaders, false, services -> {
            Call<ResponseCampaignResponse> call = services.sendCampaignResponse(requestCampaignResponse);
            // getComponentTag is read when the lambda runs, so unlike the request fields it
            // reflects the input at that moment.
            executeTask(input.getComponentTag(), call, callback);
        });
    }

    /**
     * Unlike the favorites and custom-groups listeners, this success method receives the response
     * body rather than the Retrofit Response.
     */
    public interface CampaignResponseListener {
        void onSetCampaignResponseSuccess(ResponseCampaignResponse response);

        void onSetCampaignResponseFailed(String message, ErrorObj errorObj);
    }
}
