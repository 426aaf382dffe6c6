/*
 * Delivers the result of a request for operations creators to the operationsCreatorsListener of an
 * OperationsFilterModel. A failure is sent as a message with an error object, and a success as the
 * full Retrofit response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;

import retrofit2.Call;
import retrofit2.Response;

public final class OperationsCreatorsCallback implements BaseModel.BaseModelInterface<ResponseOperationsCreators> {
	public final OperationsFilterModel model;

	public OperationsCreatorsCallback(final OperationsFilterModel model) {
		this.model = model;
	}

	/**
	 * The failure data is neither checked for null nor rewritten.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.operationsCreatorsListener.onGetOperationsCreatorsFailed(message, errorObj);
	}

	/**
	 * The caller is not used.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseOperationsCreators> caller, final Response<ResponseOperationsCreators> response) {
		model.operationsCreatorsListener.onGetOperationsCreatorsSuccess(response);
	}
}
