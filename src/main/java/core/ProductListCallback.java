/*
 * Passes the result of a product list request to the listener of the given ProductListModel.
 * Unlike a plain relay, it turns an empty body or a missing error object into a generic server
 * error, so the listener's failure method always gets a non-null ErrorObj.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;

import app.network.api.AppResources;
import retrofit2.Call;

public final class ProductListCallback implements BaseModel.BaseModelInterface<ResponseProductListProducts>
{
	public final ProductListModel model;

	public ProductListCallback(ProductListModel model)
	{
		this.model = model;
	}

	@Override
	public void onTaskSuccess(Call<ResponseProductListProducts> call,
			retrofit2.Response<ResponseProductListProducts> response)
	{
		// A successful call with no body counts as a failure, so the success handler only sees
		// responses with a body.
		if (response.body() != null)
		{
			model.listener.onProductListProductsSuccess(response);
		} else
		{
			// Builds the fallback error with code "8" and the generic server error text from app
			// resources; its message becomes the first argument.
			ErrorObj errorObj = new ErrorObj("8", null,
					AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
			model.listener.onProductListProductsFailed(errorObj.getMessage(), errorObj);
		}
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj errorObj)
	{
		// When an error object is present, its own message is forwarded instead of the
		// errorMessage argument.
		if (errorObj != null)
		{
			model.listener.onProductListProductsFailed(errorObj.getMessage(), errorObj);
		} else
		{
			ErrorObj errorObject = new ErrorObj("8", null,
					AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null,
					false);
			model.listener.onProductListProductsFailed(errorObject.getMessage(), errorObject);
		}
	}
}
