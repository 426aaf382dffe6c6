package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the operation status result to the model's operation status listener, read at
 * delivery time.
 */
public final class OperationStatusInCallback implements BaseModel.BaseModelInterface<ResponseOperationStatusIn> {

	public final OperationsModel model;

	public OperationStatusInCallback(OperationsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.operationStatusListener.onGetOperationStatusInFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseOperationStatusIn> call, Response<ResponseOperationStatusIn> response) {
		// The full Response is forwarded without checking the body.
		model.operationStatusListener.onGetOperationStatusInSuccess(response);
	}
}
