/*
 * Passes the outcome of a KYC data request to the kycGetDataListener of a KycModel, unchanged on
 * both the failure and the success path.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;

import retrofit2.Call;
import retrofit2.Response;

public final class KycGetDataCallback implements BaseModel.BaseModelInterface<ResponseKycGetData> {
	public final KycModel model;

	public KycGetDataCallback(final KycModel model) {
		this.model = model;
	}

	/**
	 * The message and error object are forwarded as they are.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.kycGetDataListener.onKycGetDataFailed(message, errorObj);
	}

	/**
	 * Delivers the full Response; the caller is not used.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseKycGetData> caller, final Response<ResponseKycGetData> response) {
		model.kycGetDataListener.onKycGetDataSuccess(response);
	}
}
