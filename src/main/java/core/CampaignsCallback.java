/*
 * Turns the campaign content response into a listener call on the owning CampaignContentModel,
 * passing the parsed body rather than the whole response, and treats a missing body as a failure.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class CampaignsCallback implements BaseModel.BaseModelInterface<ResponseCampaignContent> {

    public final CampaignContentModel owner;

    public CampaignsCallback(CampaignContentModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onGetCampaignsFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseCampaignContent> call, Response<ResponseCampaignContent> response) {
        // When the body is null, the failure method is called with an ErrorObj built here under
        // code "11" and the app's generic server error text, so the listener never receives null
        // as content.
        if (response.body() != null) {
            owner.listener.onGetCampaignsSuccess(response.body());
        } else {
            ErrorObj errorObj = new ErrorObj("11",
                    null,
                    AppResources.getContext().getString(R.string.error_generic_server_error_message),
                    null,
                    false);
            owner.listener.onGetCampaignsFailed(errorObj.getMessage(), errorObj);
        }
    }
}
