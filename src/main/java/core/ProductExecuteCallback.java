/*
 * Relays ProductExecuteModel's product execute result to the model's field named callback, which
 * receives both the success and the failure notifications.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;

public final class ProductExecuteCallback implements BaseModel.BaseModelInterface<ResponseProductExecute> {

	public final ProductExecuteModel model;

	public ProductExecuteCallback(ProductExecuteModel model) {
		this.model = model;
	}


	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseProductExecute> call, retrofit2.Response<ResponseProductExecute> response) {
		// The Retrofit response goes through as is, with no check of its status or body.
		model.callback.onProductExecuteSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.callback.onProductExecuteFailed(methodType, errorObj);
	}
}
