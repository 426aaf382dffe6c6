/*
 * Adapts the base model's result interface for the saving products image request onto a saving
 * products requester's listener, with one listener call per result.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;

import retrofit2.Call;
import retrofit2.Response;

public final class SavingProductsImageCallback implements BaseModel.BaseModelInterface<ResponseSavingProductsImage> {

	public final SavingProductsRequester model;

	public SavingProductsImageCallback(SavingProductsRequester model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.listener.onGetSavingProductsFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseSavingProductsImage> call, Response<ResponseSavingProductsImage> response) {
		// The image response is forwarded whole to the listener's saving products success method,
		// with no body check.
		model.listener.onGetSavingProductsSuccess(response);
	}
}
