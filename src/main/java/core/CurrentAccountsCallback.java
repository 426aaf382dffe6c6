/*
 * Forwards the current accounts request outcome to the owning CurrentAccountModel's
 * accountsListener, with failure details unchanged and the full response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Call;
import retrofit2.Response;

public final class CurrentAccountsCallback implements BaseModel.BaseModelInterface<ResponseGenericAccounts> {

    /**
     * The owner's accountsListener is read when the callback fires, so it must be set by then or a
     * NullPointerException is thrown.
     */
    public final CurrentAccountModel owner;

    public CurrentAccountsCallback(CurrentAccountModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.accountsListener.onGetCurrentAccountsFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGenericAccounts> call, Response<ResponseGenericAccounts> response) {
        owner.accountsListener.onGetCurrentAccountsSuccess(response);
    }
}
