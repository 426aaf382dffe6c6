/*
 * Relays the outcome of a security question check to the validateQuestionListener of its
 * LoginModel owner. The retrofit confirmation response is passed on for success, and the error
 * message and ErrorObj for failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public final class SecurityQuestionCheckTaskCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {
    public final LoginModel owner;

    public SecurityQuestionCheckTaskCallback(LoginModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> out) {
        // The validation listener, not any other LoginModel listener, is used, so it must be set
        // on owner before the task answers.
        owner.validateQuestionListener.onCheckValidateSecurityQuestionSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.validateQuestionListener.onCheckValidateSecurityQuestionFailed(errorMessage, errorObj);
    }
}
