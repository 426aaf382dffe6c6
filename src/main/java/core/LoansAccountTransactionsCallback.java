/*
 * Routes the result of a loans account transactions request to the transactionsListener of a
 * LoansAccountsModel, using the generic transactions response type.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class LoansAccountTransactionsCallback implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {
	public final LoansAccountsModel model;

	public LoansAccountTransactionsCallback(LoansAccountsModel model) {
		this.model = model;
	}

	/**
	 * The message and error object are passed on as received.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.transactionsListener.onLoansAccountTransactionsFailed(message, errorObj);
	}

	/**
	 * Forwards the full Response; the call argument is unused.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
		model.transactionsListener.onLoansAccountTransactionsSuccess(response);
	}
}
