/*
 * Reports the result of defining security questions to the owning SecurityQuestionsModel's
 * defineListener; failures keep their message and ErrorObj, and success gets the whole Retrofit
 * response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class DefineSecurityQuestionsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final SecurityQuestionsModel owner;

    public DefineSecurityQuestionsCallback(SecurityQuestionsModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.defineListener.onDefineSecurityQuestionsFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The body is not checked here, so a null body reaches the listener as part of the
        // response.
        owner.defineListener.onDefineSecurityQuestionsSuccess(response);
    }
}
