/*
 * Forwards the result of a recovery-question validation request to the listener of the
 * RecoverQuestionsValidator given at construction. A failure passes the request tag and error
 * through unchanged. A success passes the whole Retrofit Response, not only its body.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class ValidateRecoverQuestionsHandler implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final RecoverQuestionsValidator parentModel;

    public ValidateRecoverQuestionsHandler(RecoverQuestionsValidator parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.listener.onValidateRecoverQuestionsFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> result) {
        parentModel.listener.onValidateRecoverQuestionsSuccess(result);
    }
}
