/*
 * Adapts the base model's result interface for product creation onto a product create model, so
 * each result becomes one call on its listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the product creation result to the model's listener, read when the result arrives.
 */
public final class ProductCreateCallback implements BaseModel.BaseModelInterface<ResponseProductCreate> {

	/**
	 * Its listener field is dereferenced on both paths without a null check.
	 */
	public final ProductCreateModel model;

	public ProductCreateCallback(ProductCreateModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.listener.onProductCreateFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> response) {
		// The full response is forwarded, leaving body checks to the listener.
		model.listener.onProductCreateSuccess(response);
	}
}
