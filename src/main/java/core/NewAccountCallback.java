/*
 * Relays the get new account result to the owning NewAccountModel's listener; failures go to
 * onGetNewAccountError with the message and ErrorObj as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseGetNewAccount;

import retrofit2.Call;
import retrofit2.Response;

public final class NewAccountCallback implements BaseModel.BaseModelInterface<ResponseGetNewAccount> {

    public final NewAccountModel owner;

    public NewAccountCallback(NewAccountModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onGetNewAccountError(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetNewAccount> call, Response<ResponseGetNewAccount> response) {
        // The Response is passed whole with no check on its body, so a missing body reaches the
        // listener as a success.
        owner.listener.onGetNewAccountSuccess(response);
    }
}
