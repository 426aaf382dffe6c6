package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes the transaction authentication service result to the model's authentication listener,
 * which is read when the result arrives, so it must be set by then.
 */
public final class TransactionAuthenticationServiceCallback implements BaseModel.BaseModelInterface<ResponseTransactionAuthenticationService> {

	public final TransactionWorkflowModel model;

	public TransactionAuthenticationServiceCallback(TransactionWorkflowModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.transactionAuthenticationListener.onTransactionAuthenticationServiceFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseTransactionAuthenticationService> call, Response<ResponseTransactionAuthenticationService> response) {
		// The raw Response is forwarded unchecked; a null body or error status reaches the
		// listener as a success.
		model.transactionAuthenticationListener.onTransactionAuthenticationServiceSuccess(response);
	}
}
