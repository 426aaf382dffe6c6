/*
 * Forwards the outcome of a consent deletion request to the listener field of a
 * DeleteConsentModel, with no change on either path.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteConsentsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
	public final DeleteConsentModel model;

	public DeleteConsentsCallback(final DeleteConsentModel model) {
		this.model = model;
	}

	/**
	 * The message and error object reach the listener exactly as received.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.listener.onDeleteConsentsFailed(message, errorObj);
	}

	/**
	 * Only the Response is passed on; the call argument is dropped.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseGeneric> call, final Response<ResponseGeneric> response) {
		model.listener.onDeleteConsentsSuccess(response);
	}
}
