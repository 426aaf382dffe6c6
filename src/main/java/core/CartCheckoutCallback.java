/*
 * Forwards a cart checkout task's outcome to the callback field of the owning CartCheckoutModel.
 * Failures keep their tag and error, and successes pass the Response alone.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import retrofit2.Call;
import retrofit2.Response;

public final class CartCheckoutCallback implements BaseModel.BaseModelInterface<ResponseCartProcess> {
	public final CartCheckoutModel owner;

	public CartCheckoutCallback(CartCheckoutModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.callback.onCartCheckoutFailed(tag, error);
	}
	/**
	 * The Call argument is ignored; listeners see only the Response.
	 */
	@Override public final void onTaskSuccess(Call<ResponseCartProcess> call, Response<ResponseCartProcess> response) {
		owner.callback.onCartCheckoutSuccess(response);
	}
}
