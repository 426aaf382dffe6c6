package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;

/**
 * Relays the product abort result to the model's listener, passing the raw response on success and
 * the method type and error on failure.
 */
public final class ProductAbortCallback implements BaseModel.BaseModelInterface<ResponseProductAbort>{

	public final ProductAbortModel presenter;

	public ProductAbortCallback(ProductAbortModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseProductAbort> call, retrofit2.Response<ResponseProductAbort> response) {
		presenter.listener.onProductAbortSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		presenter.listener.onProductAbortFailed(methodType, errorObj);
	}
}
