/*
 * Forwards the outcome of an OTP resend request to the listener of a ResendOtpModel, keeping the
 * failure data and the response exactly as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public final class ResendOtpCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation>{

	public final ResendOtpModel model;

	public ResendOtpCallback(ResendOtpModel model) {
		this.model = model;
	}

	/**
	 * The message and error object pass straight through.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.listener.onResendOtpFailed(message, errorObj);
	}

	/**
	 * Delivers the whole Response; the caller is unused.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseGenericConfirmation> caller, Response<ResponseGenericConfirmation> response) {
		model.listener.onResendOtpSuccess(response);
	}
}
