/*
 * Passes ProductAbortModel's product abort result to the model's listener. It sends the Retrofit
 * response on success, and the method type with the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;

public final class ProductAbortCallback implements BaseModel.BaseModelInterface<ResponseProductAbort>{

	public final ProductAbortModel model;

	public ProductAbortCallback(ProductAbortModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseProductAbort> call, retrofit2.Response<ResponseProductAbort> response) {
		// The listener is called without any check of status or body.
		model.listener.onProductAbortSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.listener.onProductAbortFailed(methodType, errorObj);
	}
}
