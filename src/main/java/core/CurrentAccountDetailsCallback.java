/*
 * Relays CurrentAccountModel's current account details result to its detailsListener, unchanged on
 * both the success and the failure path.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

public final class CurrentAccountDetailsCallback implements BaseModel.BaseModelInterface<ResponseCurrentAccountDetails> {

	public final CurrentAccountModel model;

	public CurrentAccountDetailsCallback(CurrentAccountModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseCurrentAccountDetails> call, retrofit2.Response<ResponseCurrentAccountDetails> response) {
		// detailsListener is read when the response arrives, not when this callback is built.
		model.detailsListener.onGetCurrentAccountDetailsSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.detailsListener.onGetCurrentAccountDetailsFailed(methodType, errorObj);
	}
}
