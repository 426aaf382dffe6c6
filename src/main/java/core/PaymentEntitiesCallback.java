/*
 * Relays the result of a payment entities request to the entitiesListener of a
 * PaymentEntitiesModel, with one listener call for each outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

import retrofit2.Call;
import retrofit2.Response;

public final class PaymentEntitiesCallback implements BaseModel.BaseModelInterface<ResponsePaymentEntities> {
	public final PaymentEntitiesModel model;

	public PaymentEntitiesCallback(final PaymentEntitiesModel model) {
		this.model = model;
	}

	/**
	 * The message and error object are forwarded without checks.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.entitiesListener.onGetPaymentEntitiesFailed(message, errorObj);
	}

	/**
	 * The full Response is passed on, and the caller argument is not used.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponsePaymentEntities> caller, final Response<ResponsePaymentEntities> response) {
		model.entitiesListener.onGetPaymentEntitiesSuccess(response);
	}
}
