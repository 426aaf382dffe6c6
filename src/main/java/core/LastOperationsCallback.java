/*
 * Forwards the result of a last-operations request to the lastOperationsListener of an
 * OperationsModel; the listener field is read at the moment each outcome arrives.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;

import retrofit2.Call;
import retrofit2.Response;

public final class LastOperationsCallback implements BaseModel.BaseModelInterface<ResponseLastOperations> {
	public final OperationsModel model;

	public LastOperationsCallback(final OperationsModel model) {
		this.model = model;
	}

	/**
	 * Failure arguments pass straight through.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.lastOperationsListener.onGetLastOperationsFailed(message, errorObj);
	}

	/**
	 * The Response is forwarded whole, and the caller argument is not used.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseLastOperations> caller, final Response<ResponseLastOperations> response) {
		model.lastOperationsListener.onGetLastOperationsSuccess(response);
	}
}
