/*
 * Forwards the cart counter request result to the owning CartCounterModel's listener. Errors go to
 * onGetCartCounterFailed as received, and a success hands over the full Response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;

import retrofit2.Call;
import retrofit2.Response;

public final class CartCounterCallback implements BaseModel.BaseModelInterface<ResponseCartCounter> {

    public final CartCounterModel owner;

    public CartCounterCallback(CartCounterModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.listener.onGetCartCounterFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCartCounter> call, Response<ResponseCartCounter> response) {
        // No body check is made here, so a null body reaches the listener inside the Response.
        owner.listener.onGetCartCounterSuccess(response);
    }
}
