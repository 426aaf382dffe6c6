/*
 * Sends a request to validate password-recovery question answers. validateRecoverQuestions creates
 * a ValidateRecoverQuestionsHandler bound to this object and obtains an API instance from
 * NetworkService with the caller's headers. It then runs the call through executeTask with that
 * handler; the public listener field exposes the RecoverQuestionsCallback to it.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class RecoverQuestionsValidator extends BaseModel {

    public final RecoverQuestionsCallback listener;

    public RecoverQuestionsValidator(RecoverQuestionsCallback listener) {
        this.listener = listener;
    }

    public interface RecoverQuestionsCallback {
        void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> out);
        void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * The handler is replaced on every validateRecoverQuestions call. The lambda reads this field
     * when it runs, not a local, so a second call made before the first API arrives makes both
     * tasks use the newer handler.
     */
    public ValidateRecoverQuestionsHandler responseCallback;

    public final void validateRecoverQuestions(RequestValidateRecoverQuestions request, Integer componentTag, HashMap<String, String> customRequestHeaders) {
        responseCallback = new ValidateRecoverQuestionsHandler(this);

        // The caller's headers are passed as given, with no mergeMaps step.
        NetworkService.getInstance().createWithCallback(customRequestHeaders, false, api -> {
            Call<ResponseGeneric> call = api.validateRecoverQuestions(request);
            executeTask(componentTag, call, responseCallback);
        });
    }
}
