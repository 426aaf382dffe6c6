/*
 * Relays the result of a two-factor authentication request to the twoFactorListener of a
 * LoginModel, mapping failure and success each to one listener method.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class TwoFactorAuthenticationCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
	public final LoginModel model;

	public TwoFactorAuthenticationCallback(LoginModel model) {
		this.model = model;
	}

	/**
	 * Failure details are forwarded as received.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.twoFactorListener.onTwoFactorAuthenticationFailed(message, errorObj);
	}

	/**
	 * The full Response reaches the listener; the caller is ignored.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseGeneric> caller, Response<ResponseGeneric> response) {
		model.twoFactorListener.onTwoFactorAuthenticationSuccess(response);
	}
}
