/*
 * Passes the result of validating recovery questions to PasswordRecoveryModel's
 * validateRecoverQuestionsListener. The generic response type is forwarded whole.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class ValidateRecoverQuestionsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final PasswordRecoveryModel owner;

    public ValidateRecoverQuestionsCallback(PasswordRecoveryModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        // The error object is forwarded as given, null included, so the listener must cope with a
        // missing one.
        owner.validateRecoverQuestionsListener.onValidateRecoverQuestionsFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        owner.validateRecoverQuestionsListener.onValidateRecoverQuestionsSuccess(response);
    }
}
