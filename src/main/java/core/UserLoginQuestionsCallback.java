package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the login questions result to the model's loginQuestionsListener; the listener is
 * looked up on each callback, so replacing it on the model takes effect for pending calls.
 */
public final class UserLoginQuestionsCallback implements BaseModel.BaseModelInterface<ResponseUserLoginQuestions> {

    public final LoginModel owner;

    public UserLoginQuestionsCallback(LoginModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.loginQuestionsListener.onGetUserLoginQuestionsFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUserLoginQuestions> call, Response<ResponseUserLoginQuestions> response) {
        owner.loginQuestionsListener.onGetUserLoginQuestionsSuccess(response);
    }
}
