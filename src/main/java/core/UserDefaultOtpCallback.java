/*
 * Adapts the base model's result interface for the user default OTP request onto an OTP listener
 * that is passed in directly.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the listener directly instead of going through a model field.
 */
public final class UserDefaultOtpCallback implements BaseModel.BaseModelInterface<ResponseGetUserDefaultOtp> {

	public final OtpModel.UserDefaultOtpListener listener;

	public UserDefaultOtpCallback(OtpModel.UserDefaultOtpListener listener) {
		this.listener = listener;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		listener.onGetUserDefaultOtpFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseGetUserDefaultOtp> call, Response<ResponseGetUserDefaultOtp> response) {
		// Only the body is forwarded, not the response, so a missing body reaches the success
		// method as null.
		listener.onGetUserDefaultOtpSuccess(response.body());
	}
}
