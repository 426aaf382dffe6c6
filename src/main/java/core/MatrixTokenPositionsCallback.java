/*
 * Delivers the outcome of a task fetching a ResponseChallenge for TransactionWorkflowModel to its
 * matrixTokenListener, through the required-positions failed or success method.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;

import retrofit2.Call;
import retrofit2.Response;

public final class MatrixTokenPositionsCallback implements BaseModel.BaseModelInterface<ResponseChallenge> {
	public final TransactionWorkflowModel owner;

	public MatrixTokenPositionsCallback(TransactionWorkflowModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.matrixTokenListener.onMatrixTokenRequiredPositionsFailed(tag, error);
	}
	/**
	 * Only the Response is forwarded and the Call is dropped, so listeners cannot retry or cancel
	 * through it.
	 */
	@Override public final void onTaskSuccess(Call<ResponseChallenge> call, Response<ResponseChallenge> response) {
		owner.matrixTokenListener.onMatrixTokenRequiredPositionsSuccess(response);
	}
}
