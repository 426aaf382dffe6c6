/*
 * Passes the outcome of an identity-keys request from BaseModel's task callback to
 * PasswordRecoveryModel, with one listener call per outcome and the arguments unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends identity-key results from PasswordRecoveryModel through its identityKeysListener field.
 */
public final class IdentityKeysCallback implements BaseModel.BaseModelInterface<ResponseIdentityKeys> {
    /**
     * The listener is fetched from this model on each callback, so it must be non-null when the
     * result arrives.
     */
    public final PasswordRecoveryModel model;

    public IdentityKeysCallback(PasswordRecoveryModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.identityKeysListener.onGetIdentityKeysFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseIdentityKeys> call, Response<ResponseIdentityKeys> response) {
        // The Call is dropped; only the Response is handed on.
        model.identityKeysListener.onGetIdentityKeysSuccess(response);
    }
}
