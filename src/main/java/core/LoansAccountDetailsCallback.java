/*
 * Routes the result of a loans account details request to the accountDetailsListener of a
 * LoansAccountsModel, the same model whose transactionsListener serves the loans transactions
 * callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

import retrofit2.Call;
import retrofit2.Response;

public final class LoansAccountDetailsCallback implements BaseModel.BaseModelInterface<ResponseLoansAccountDetails> {
	public final LoansAccountsModel model;

	public LoansAccountDetailsCallback(LoansAccountsModel model) {
		this.model = model;
	}

	/**
	 * Forwards the failure details unchanged.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.accountDetailsListener.onGetLoansAccountDetailsFailed(message, errorObj);
	}

	/**
	 * Passes the whole Response on; the call argument is not used.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseLoansAccountDetails> call, Response<ResponseLoansAccountDetails> response) {
		model.accountDetailsListener.onGetLoansAccountDetailsSuccess(response);
	}
}
