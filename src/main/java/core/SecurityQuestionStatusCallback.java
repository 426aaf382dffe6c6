/*
 * Reports the outcome of the user security question status check to the owning LoginModel's
 * securityQuestionStatusListener, passing failure details unchanged and the whole confirmation
 * response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public final class SecurityQuestionStatusCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    /**
     * Bound to a LoginModel rather than a security questions model, so the listener must be set on
     * that LoginModel before the check completes.
     */
    public final LoginModel owner;

    public SecurityQuestionStatusCallback(LoginModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.securityQuestionStatusListener.onCheckUserSecurityQuestionStatusFailed(message, errorObj);

    }

    @Override
    public final void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        owner.securityQuestionStatusListener.onCheckUserSecurityQuestionStatusSuccess(response);
    }
}
