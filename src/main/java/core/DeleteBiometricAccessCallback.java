/*
 * Passes the result of deleting biometric access to the owning BiometricAccessModel's listener,
 * mapping task failure and task success one to one.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteBiometricAccessCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    public final BiometricAccessModel owner;

    public DeleteBiometricAccessCallback(BiometricAccessModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onDeleteBiometricAccessFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // The listener receives the raw Response with its body unchecked, so checking the status
        // and a null body is left to it.
        owner.listener.onDeleteBiometricAccessSuccess(response);
    }
}
