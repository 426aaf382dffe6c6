/*
 * Maps the challenge request result onto the challenge model's listener. A reply counts as a
 * success only when its body reports success, and everything else is reported as a failure.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class ChallengeCallback implements BaseModel.BaseModelInterface<ResponseChallenge> {

	public final ChallengeModel model;

	public ChallengeCallback(ChallengeModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.listener.onChallengeFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseChallenge> call, Response<ResponseChallenge> response) {
		// A null body short-circuits the check, so getResult() is read only when a body exists; a
		// false success flag takes the same path as a missing body.
		if (response.body() != null && response.body().getResult().getIsSuccess()) {
			model.listener.onChallengeSuccess(response);
		}
		else {
			// Both failure cases get this error with code "19" and the invalid-presenter-input
			// message, unlike failures passed through onTaskFailed.
			ErrorObj errorObj = new ErrorObj("19",
					null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
					null, false);

			model.listener.onChallengeFailed(errorObj.getMessage(), errorObj);
		}
	}
}
