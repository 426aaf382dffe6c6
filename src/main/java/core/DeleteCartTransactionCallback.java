/*
 * Bridges a delete cart transaction request to the listener field of a CartTransactionPresenter.
 * That field is read only when a result arrives, so it must be non-null by then.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the outcome of deleting a cart transaction to the model's delete listener, passing
 * values through unchanged.
 */
public final class DeleteCartTransactionCallback implements BaseModel.BaseModelInterface<ResponseCartProcess> {

    /**
     * The presenter whose listener receives both outcomes, held for the whole life of this
     * callback.
     */
    public final CartTransactionPresenter owner;

    public DeleteCartTransactionCallback(CartTransactionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.listener.onDeleteCartTransactionFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCartProcess> call, Response<ResponseCartProcess> response) {
        // A null body is not checked here and reaches the listener inside the Response.
        owner.listener.onDeleteCartTransactionSuccess(response);
    }
}
