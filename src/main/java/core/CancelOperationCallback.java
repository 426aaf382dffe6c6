package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the cancel operation result to the model's cancel operation listener.
 */
public final class CancelOperationCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

	public final PendingOperationsModel model;

	public CancelOperationCallback(PendingOperationsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		// only the message is forwarded, the error object is not
		model.cancelOperationListener.onCancelOperationFailed(message, null);
	}

	@Override
	public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
		// The raw Response is forwarded unchecked.
		model.cancelOperationListener.onCancelOperationSuccess(response);
	}
}
