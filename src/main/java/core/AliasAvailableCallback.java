/*
 * Adapts BaseModel's task callback to the alias-availability listener, passing each failure or
 * success on once with its arguments unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the alias-availability confirmation to AliasAvailableModel.listener. The response is a generic
 * confirmation, not a dedicated type.
 */
public final class AliasAvailableCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {
    /**
     * Holds the model rather than its listener, so the listener is read from the model each time a
     * result arrives.
     */
    public final AliasAvailableModel model;

    public AliasAvailableCallback(AliasAvailableModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.listener.onAliasAvailableFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // The Call argument is dropped; only the Response reaches the listener.
        model.listener.onAliasAvailableSuccess(response);
    }
}
