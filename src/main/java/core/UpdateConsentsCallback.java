/*
 * Relays an update-consents task's outcome to updateConsentsListener on the owning ConsentsModel.
 * It forwards the tag and error on failure and the bare Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class UpdateConsentsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
	public final ConsentsModel owner;

	public UpdateConsentsCallback(ConsentsModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.updateConsentsListener.onUpdateConsentsFailed(tag, error);
	}
	/**
	 * The Call parameter is dropped before the listener is called.
	 */
	@Override public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
		owner.updateConsentsListener.onUpdateConsentsSuccess(response);
	}
}
