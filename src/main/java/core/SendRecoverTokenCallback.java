/*
 * Relays the outcome of a password-recovery token request to the sendRecoverTokenListener held by
 * a PasswordRecoveryModel. It uses the same response type and method names as
 * PasswordRecoveryTokenCallback but targets a different model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;

import retrofit2.Call;
import retrofit2.Response;

public final class SendRecoverTokenCallback implements BaseModel.BaseModelInterface<ResponseOtpTokenPasswordRecovery> {

    public final PasswordRecoveryModel model;

    public SendRecoverTokenCallback(PasswordRecoveryModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.sendRecoverTokenListener.onGetSendRecoverTokenFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOtpTokenPasswordRecovery> call, Response<ResponseOtpTokenPasswordRecovery> response) {
        // The full Response is handed over unchanged; the Call argument is not used.
        model.sendRecoverTokenListener.onGetSendRecoverTokenSuccess(response);
    }
}
