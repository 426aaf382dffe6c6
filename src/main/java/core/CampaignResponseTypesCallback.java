/*
 * Turns the outcome of a campaign response types request into calls on the owning
 * CampaignResponseTypesModel's listener. Failures are forwarded unchanged, while a success whose
 * body is null becomes a failure.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class CampaignResponseTypesCallback implements BaseModel.BaseModelInterface<ResponseCampaignResponseTypes> {

    public final CampaignResponseTypesModel owner;

    public CampaignResponseTypesCallback(CampaignResponseTypesModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.listener.onGetCampaignResponseTypesFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCampaignResponseTypes> call, Response<ResponseCampaignResponseTypes> response) {

        // An HTTP success with an empty body is not passed on as success. The listener instead
        // gets a locally built error with code "11" and the generic server error text, and it
        // receives that error's getMessage() as the errorCode argument.
        if (null != response.body()) {
            owner.listener.onGetCampaignResponseTypesSuccess(response.body());
        } else {

            ErrorObj error = new ErrorObj("11",
                    null,
                    AppResources.getAppResources().getString(R.string.error_generic_server_error_message),
                    null, false);

            owner.listener.onGetCampaignResponseTypesFailed(error.getMessage(), error);
        }
    }
}
