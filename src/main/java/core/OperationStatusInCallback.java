package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the operation status result to the presenter's operation status listener, read at
 * delivery time.
 */
public final class OperationStatusInCallback implements BaseModel.BaseModelInterface<ResponseOperationStatusIn> {

	public final OperationsModel presenter;

	public OperationStatusInCallback(OperationsModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		presenter.operationStatusListener.onGetOperationStatusInFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseOperationStatusIn> call, Response<ResponseOperationStatusIn> response) {
		// The full Response is forwarded without checking the body.
		presenter.operationStatusListener.onGetOperationStatusInSuccess(response);
	}
}
