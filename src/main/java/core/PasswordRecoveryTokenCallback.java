/*
 * Relays the outcome of a password-recovery token request to the listener held by a
 * SendRecoverTokenModel, mapping the generic failure and success callbacks onto its
 * send-recover-token methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;

import retrofit2.Call;
import retrofit2.Response;

public final class PasswordRecoveryTokenCallback implements BaseModel.BaseModelInterface<ResponseOtpTokenPasswordRecovery> {

    public final SendRecoverTokenModel model;

    public PasswordRecoveryTokenCallback(SendRecoverTokenModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.listener.onGetSendRecoverTokenFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOtpTokenPasswordRecovery> call, Response<ResponseOtpTokenPasswordRecovery> response) {
        // The full Response is handed over unchanged; the Call argument is not used.
        model.listener.onGetSendRecoverTokenSuccess(response);
    }
}
