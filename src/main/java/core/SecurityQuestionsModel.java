/*
 * Fetches the security question groups and submits the chosen recovery questions. Each operation
 * builds a request from its input, merges the input's custom headers, gets a client from
 * NetworkService, and passes the call with a callback holding this model to executeTask. Both
 * listeners are set together in the one constructor. Each callback is created per call rather than
 * kept in a field.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SecurityQuestionsModel extends BaseModel {

    public final SecurityQuestionsModel.SecurityQuestionsGroupListener groupListener;
    public final SecurityQuestionsModel.DefineSecurityQuestionsListener defineListener;

    /**
     * The constructor takes both listeners at once, so a caller using only one operation must
     * still pass a value for the other parameter.
     */
    public SecurityQuestionsModel(SecurityQuestionsModel.SecurityQuestionsGroupListener groupListener, SecurityQuestionsModel.DefineSecurityQuestionsListener defineListener) {
        this.groupListener = groupListener;
        this.defineListener = defineListener;
    }

    /**
     * The group request holds only extended properties. It is not declared final but is
     * effectively final, which lets the lambda capture it.
     */
    public final void getSecurityQuestionsGroup(BaseInput baseInput) {
        BaseModel.BaseModelInterface<ResponseRecoverQuestionGroup> callback = new SecurityQuestionsGroupTaskCallback(this);
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        final HashMap<String, String> extraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseRecoverQuestionGroup> mCall = baseService.fetchRecoverQuestionGroups(request);
            executeTask(baseInput.getComponentTag(), mCall, callback);
        });
    }

    /**
     * The questions list from the input is the payload sent to defineRecoverQuestions.
     */
    public final void defineSecurityQuestions(DefineRecoverQuestionsInput inputObj) {
        BaseModel.BaseModelInterface<ResponseGeneric> callback = new DefineSecurityQuestionsCallback(this);
        RequestDefineRecoverQuestions request = new RequestDefineRecoverQuestions(inputObj.getExtendedProperties(), inputObj.getQuestionsList());
        final HashMap<String, String> extraHeaders = mergeMaps(null, inputObj.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseGeneric> mCall = baseService.defineRecoverQuestions(request);
            // The component tag is read from the input only when the lambda runs.
            executeTask(inputObj.getComponentTag(), mCall, callback);
        });
    }

    /**
     * The group success callback receives the full Retrofit response, not just its body, so
     * implementers must check the body themselves.
     */
    public interface SecurityQuestionsGroupListener {
        void onGetSecurityQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response);

        void onGetSecurityQuestionsGroupFailed(String errorMessage, ErrorObj error);
    }

    public interface DefineSecurityQuestionsListener {
        void onDefineSecurityQuestionsSuccess(Response<ResponseGeneric> response);

        void onDefineSecurityQuestionsFailed(String errorMessage, ErrorObj error);
    }
}
