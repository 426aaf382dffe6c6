/*
 * Forwards BiometricAccessCodeModel's result for registering a new biometric access code to its
 * registerListener, unchanged on both paths.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

public final class RegisterBiometricAccessCallback implements BaseModel.BaseModelInterface<ResponseRegisterNewBiometricAccessCode> {

	public final BiometricAccessCodeModel model;

	public RegisterBiometricAccessCallback(BiometricAccessCodeModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseRegisterNewBiometricAccessCode> call, retrofit2.Response<ResponseRegisterNewBiometricAccessCode> response) {
		model.registerListener.onRegisterNewBiometricAccessSuccess(response);
	}

	/**
	 * The parameters are named code and error here, and both go to the listener in the order
	 * received.
	 */
	@Override
	public void onTaskFailed(String code, ErrorObj error) {
		model.registerListener.onRegisterNewBiometricAccessFailed(code, error);
	}
}
