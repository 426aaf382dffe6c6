/*
 * Forwards the result of a user consent detail list task to the callback field of the owning
 * UserConsentDetailListModel. It passes the tag and error on failure and the Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;

import retrofit2.Call;
import retrofit2.Response;

public final class UserConsentDetailListCallback implements BaseModel.BaseModelInterface<ResponseUserConsentDetailList> {
	/**
	 * Keeps the model, so its callback field is read when each result arrives.
	 */
	public final UserConsentDetailListModel owner;

	public UserConsentDetailListCallback(UserConsentDetailListModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.callback.onGetUserConsentDetailListFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponseUserConsentDetailList> call, Response<ResponseUserConsentDetailList> response) {
		owner.callback.onGetUserConsentDetailListSuccess(response);
	}
}
