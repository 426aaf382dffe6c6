/*
 * Relays a payment entities options task's result to the optionsListener of the owning
 * PaymentEntitiesModel. Failure keeps the tag and error, and success passes the Response without
 * its Call.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

import retrofit2.Call;
import retrofit2.Response;

public final class PaymentEntitiesOptionsCallback implements BaseModel.BaseModelInterface<ResponsePaymentEntitiesOptions> {
	/**
	 * The listener is fetched from the model at callback time, so a null listener there throws
	 * NullPointerException.
	 */
	public final PaymentEntitiesModel owner;

	public PaymentEntitiesOptionsCallback(PaymentEntitiesModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.optionsListener.onGetPaymentEntitiesOptionsFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponsePaymentEntitiesOptions> call, Response<ResponsePaymentEntitiesOptions> response) {
		owner.optionsListener.onGetPaymentEntitiesOptionsSuccess(response);
	}
}
