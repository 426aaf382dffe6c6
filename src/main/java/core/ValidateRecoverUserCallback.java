/*
 * Forwards the recover-user validation result to the owning PasswordRecoveryModel's
 * validateRecoverUserListener, with failures passed unchanged and the full Retrofit response on
 * success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import retrofit2.Call;
import retrofit2.Response;

public final class ValidateRecoverUserCallback implements BaseModel.BaseModelInterface<ResponseValidateRecoverUser> {

    public final PasswordRecoveryModel owner;

    public ValidateRecoverUserCallback(PasswordRecoveryModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.validateRecoverUserListener.onValidateRecoverUserFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseValidateRecoverUser> call, Response<ResponseValidateRecoverUser> response) {
        // The response body is neither checked nor unwrapped here, so a null body reaches the
        // listener inside the response.
        owner.validateRecoverUserListener.onValidateRecoverUserSuccess(response);
    }
}
