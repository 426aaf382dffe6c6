/*
 * Relays the result of a bulk approval request to the approveBulkListener of a
 * PendingOperationsModel, using one listener method for failure and one for success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class ApproveOperationsBulkCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

	public final PendingOperationsModel model;

	public ApproveOperationsBulkCallback(PendingOperationsModel model) {
		this.model = model;
	}

	/**
	 * Passes the message and error object through unchanged.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.approveBulkListener.onApproveOperationsBulkFailed(message, errorObj);
	}

	/**
	 * Delivers the full Response and ignores the caller; the body is not checked here.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseGeneric> caller, Response<ResponseGeneric> response) {
		model.approveBulkListener.onApproveOperationsBulkSuccess(response);
	}
}
