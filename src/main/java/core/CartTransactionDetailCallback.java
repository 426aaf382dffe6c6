/*
 * Passes the result of a cart transaction detail request to the listener held by the given
 * CartModel. Success and failure each go to their matching listener method, and the arguments are
 * passed through as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;

import retrofit2.Call;

public final class CartTransactionDetailCallback implements BaseModel.BaseModelInterface<ResponseCartTransactionDetail>
{
	public final CartModel model;

	public CartTransactionDetailCallback(CartModel model)
	{
		this.model = model;
	}

	@Override
	public void onTaskSuccess(Call<ResponseCartTransactionDetail> call,
			retrofit2.Response<ResponseCartTransactionDetail> response)
	{
		// The listener is looked up on the model each time a result arrives, so it must be set
		// before the request completes.
		model.cartTransactionDetailsListener.onGetCartTransactionDetailsSuccess(response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj)
	{
		model.cartTransactionDetailsListener.onGetCartTransactionDetailsFailed(message, errorObj);
	}
}
