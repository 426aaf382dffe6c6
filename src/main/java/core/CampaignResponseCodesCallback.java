/*
 * Turns the campaign response codes result into listener calls on the owning model. Failures pass
 * straight through, and a success is forwarded only when it carries a body; otherwise it is
 * reported as a failure with a locally built error.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class CampaignResponseCodesCallback implements BaseModel.BaseModelInterface<ResponseCampaignResponseCodes> {

	public final CampaignResponseCodesModel model;

	public CampaignResponseCodesCallback(CampaignResponseCodesModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.listener.onGetCampaignResponseCodesFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseCampaignResponseCodes> call, Response<ResponseCampaignResponseCodes> response) {
		// Only the unwrapped body reaches the success method, so that method never sees a null
		// body.
		if (response.body() != null) {
			model.listener.onGetCampaignResponseCodesSuccess(response.body());
		}
		else {
			// an empty body is reported as a generic server error
			ErrorObj errorObj = new ErrorObj("11",
					null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message),
					null, false);

			// The message and the error object come from the same built error, so they always
			// match.
			model.listener.onGetCampaignResponseCodesFailed(errorObj.getMessage(), errorObj);
		}
	}
}
