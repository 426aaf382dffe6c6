/*
 * Passes the result of a loans accounts request to the accounts listener of the given
 * LoansAccountsModel. Both outcomes are forwarded as received, so callers see the raw Retrofit
 * response or the original failure details.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Call;

public final class LoansAccountsCallback implements BaseModel.BaseModelInterface<ResponseGenericAccounts>
{
	public final LoansAccountsModel model;

	public LoansAccountsCallback(LoansAccountsModel model)
	{
		this.model = model;
	}

	@Override
	public void onTaskSuccess(Call<ResponseGenericAccounts> call,
			retrofit2.Response<ResponseGenericAccounts> response)
	{
		// The listener is read from the model when the result arrives, so it must be assigned by
		// then.
		model.accountsListener.onGetLoansAccountsSuccess(response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj)
	{
		model.accountsListener.onGetLoansAccountsFailed(message, errorObj);
	}
}
