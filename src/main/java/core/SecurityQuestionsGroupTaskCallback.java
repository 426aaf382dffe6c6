/*
 * Forwards the result of a recovery-question group fetch to the groupListener of its
 * SecurityQuestionsModel owner. It passes the retrofit response on success, and the error message
 * and ErrorObj on failure, unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import retrofit2.Call;
import retrofit2.Response;

public final class SecurityQuestionsGroupTaskCallback implements BaseModel.BaseModelInterface<ResponseRecoverQuestionGroup> {
    public final SecurityQuestionsModel owner;

    public SecurityQuestionsGroupTaskCallback(SecurityQuestionsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseRecoverQuestionGroup> call, Response<ResponseRecoverQuestionGroup> out) {
        // groupListener is read from owner each time a callback fires, so it must be assigned
        // before the task completes.
        owner.groupListener.onGetSecurityQuestionsGroupSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.groupListener.onGetSecurityQuestionsGroupFailed(errorMessage, errorObj);
    }
}
