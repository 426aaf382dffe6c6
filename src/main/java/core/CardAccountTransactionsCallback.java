/*
 * Forwards the outcome of a card account transactions request to the transactionsListener of a
 * CardAccountModel, keeping the failure message and error object as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class CardAccountTransactionsCallback implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {
	public final CardAccountModel model;

	public CardAccountTransactionsCallback(CardAccountModel model) {
		this.model = model;
	}

	/**
	 * No null checks are made on either argument before forwarding.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.transactionsListener.onGetCardAccountTransactionsFailed(message, errorObj);
	}

	/**
	 * The full Response is forwarded with its status and body; the call argument is unused.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
		model.transactionsListener.onGetCardAccountTransactionsSuccess(response);
	}
}
