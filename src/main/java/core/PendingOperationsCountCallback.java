/*
 * Forwards PendingOperationsModel's pending operations count result to its pendingCountListener.
 * It passes the Retrofit response on success, and the method type with the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;

public final class PendingOperationsCountCallback implements BaseModel.BaseModelInterface<ResponseGetOperationsCount> {

	public final PendingOperationsModel model;

	public PendingOperationsCountCallback(PendingOperationsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseGetOperationsCount> call, retrofit2.Response<ResponseGetOperationsCount> response) {
		// The count is not extracted here; the whole response, whose body may be null, goes to the
		// listener.
		model.pendingCountListener.onGetPendingOperationsCountSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.pendingCountListener.onGetPendingOperationsCountFailed(methodType, errorObj);
	}
}
