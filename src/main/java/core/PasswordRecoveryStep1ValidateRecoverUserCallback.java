/*
 * Adapts one recover-user validation request to the BaseModel task interface.
 * PasswordRecoveryStep1Model.validateRecoverUser creates it with the model as owner and hands it
 * to executeTask. Each outcome is passed on to the owner's listener, which is looked up through
 * the final owner field at the moment the result arrives.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays recover-user validation results from PasswordRecoveryStep1Model to its
 * validateRecoverUserListener.
 */
public final class PasswordRecoveryStep1ValidateRecoverUserCallback implements BaseModel.BaseModelInterface<ResponseValidateRecoverUser> {
    public final PasswordRecoveryStep1Model owner;

    public PasswordRecoveryStep1ValidateRecoverUserCallback(PasswordRecoveryStep1Model aOwner) {
        this.owner = aOwner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseValidateRecoverUser> call, Response<ResponseValidateRecoverUser> response) {
        // No null or status check is made on the response here; the listener receives it
        // unchanged.
        this.owner.validateRecoverUserListener.onValidateRecoverUserSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.validateRecoverUserListener.onValidateRecoverUserFailed(message, error);
    }
}
