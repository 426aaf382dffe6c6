/*
 * Passes ConsentsModel's insert-consents result to its insertConsentsListener. It sends the
 * generic response on success, and the method type with the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public final class InsertConsentsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

	public final ConsentsModel model;

	public InsertConsentsCallback(ConsentsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseGeneric> call, retrofit2.Response<ResponseGeneric> response) {
		// insertConsentsListener is set only by the ConsentsModel constructor that takes an
		// InsertConsentsListener; with any other constructor it is null here.
		model.insertConsentsListener.onInsertConsentsSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.insertConsentsListener.onInsertConsentsFailed(methodType, errorObj);
	}
}
