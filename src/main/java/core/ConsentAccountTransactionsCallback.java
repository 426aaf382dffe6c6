/*
 * Forwards ConsentTransactionsModel's consent account transactions result to its
 * transactionsListener. It passes the raw Retrofit response on success, and the method type with
 * the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;

public final class ConsentAccountTransactionsCallback implements BaseModel.BaseModelInterface<ResponseGetConsentAccountTransactions> {

	public final ConsentTransactionsModel model;

	public ConsentAccountTransactionsCallback(ConsentTransactionsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseGetConsentAccountTransactions> call, retrofit2.Response<ResponseGetConsentAccountTransactions> response) {
		// The body is not checked here, so a response with a null body still reaches the listener
		// as a success.
		model.transactionsListener.onGetConsentAccountTransactionsSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.transactionsListener.onGetConsentAccountTransactionsFailed(methodType, errorObj);
	}
}
