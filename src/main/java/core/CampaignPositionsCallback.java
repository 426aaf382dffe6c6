/*
 * Relays the campaign positions result to the owning CampaignPositionsModel's listener, and turns
 * a success response that has no body into a failure, so the success method is only called with a
 * non-null body.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;

import app.network.api.AppResources;

import retrofit2.Call;
import retrofit2.Response;

public final class CampaignPositionsCallback implements BaseModel.BaseModelInterface<ResponseCampaignPositions> {

    public final CampaignPositionsModel owner;

    public CampaignPositionsCallback(CampaignPositionsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onGetCampaignPositionsFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCampaignPositions> call, Response<ResponseCampaignPositions> response) {

        // A missing body is reported through the failure path with code "11" and the generic
        // server error text taken from app resources.
        if (response.body() != null) {
            owner.listener.onGetCampaignPositionsSuccess(response.body());
        } else {
            ErrorObj error = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            owner.listener.onGetCampaignPositionsFailed(error.getMessage(), error);
        }
    }
}
