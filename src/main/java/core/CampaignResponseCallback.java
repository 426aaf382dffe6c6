/*
 * Passes CampaignResponseModel's campaign-response result to the model's listener. On success it
 * hands over the parsed body rather than the Retrofit response.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;

import app.network.api.AppResources;

public final class CampaignResponseCallback implements BaseModel.BaseModelInterface<ResponseCampaignResponse> {

	public final CampaignResponseModel model;

	public CampaignResponseCallback(CampaignResponseModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseCampaignResponse> call, retrofit2.Response<ResponseCampaignResponse> response) {
		// Only a non-null body reaches onSetCampaignResponseSuccess; any other success is rerouted
		// to the failure method.
		if (response.body() != null) {
			model.listener.onSetCampaignResponseSuccess(response.body());
		} else {
			// a missing body is reported as a generic server error
			ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
			// The first argument here is the error's message text, whereas onTaskFailed passes a
			// method type in that position.
			model.listener.onSetCampaignResponseFailed(errorObj.getMessage(), errorObj);
		}
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.listener.onSetCampaignResponseFailed(methodType, errorObj);
	}

}
