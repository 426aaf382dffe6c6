/*
 * Relays the result of a savings accounts request to the accountsListener of a
 * SavingsAccountsModel, using the generic accounts response type.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Call;
import retrofit2.Response;

public final class SavingsAccountsCallback implements BaseModel.BaseModelInterface<ResponseGenericAccounts> {
	public final SavingsAccountsModel model;

	public SavingsAccountsCallback(final SavingsAccountsModel model) {
		this.model = model;
	}

	/**
	 * Failure arguments are forwarded without changes or null checks.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.accountsListener.onGetSavingsAccountsFailed(message, errorObj);
	}

	/**
	 * Passes on the full Response; the caller is ignored.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseGenericAccounts> caller, final Response<ResponseGenericAccounts> response) {
		model.accountsListener.onGetSavingsAccountsSuccess(response);
	}
}
