package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseSetSurvey;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the set survey result to the model's listener, which is read at delivery time and
 * must be non-null.
 */
public final class SetSurveyResponseCallback implements BaseModel.BaseModelInterface<ResponseSetSurvey> {

	public final SetSurveyPresenter model;

	public SetSurveyResponseCallback(SetSurveyPresenter model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.setSurveyResponseListener.onSetSurveyResponseFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseSetSurvey> call, Response<ResponseSetSurvey> response) {
		// The full Response is forwarded, so a null body is still reported as success.
		model.setSurveyResponseListener.onSetSurveyResponseSuccess(response);
	}
}
