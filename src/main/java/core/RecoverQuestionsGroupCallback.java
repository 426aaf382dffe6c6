/*
 * Routes the outcome of the recovery questions group request to the recoverGroupListener of the
 * RecoverQuestionsModel it wraps: failures pass the message and error, and success passes the
 * Retrofit response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import retrofit2.Call;
import retrofit2.Response;

public final class RecoverQuestionsGroupCallback
    implements BaseModel.BaseModelInterface<ResponseRecoverQuestionGroup> {

  public final RecoverQuestionsModel model;

  public RecoverQuestionsGroupCallback(RecoverQuestionsModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // The listener is read from the model at call time, so it must be set before the request ends.
    model.recoverGroupListener.onGetRecoverQuestionsGroupFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseRecoverQuestionGroup> call, Response<ResponseRecoverQuestionGroup>
      response) {
    model.recoverGroupListener.onGetRecoverQuestionsGroupSuccess(response);
  }
}
