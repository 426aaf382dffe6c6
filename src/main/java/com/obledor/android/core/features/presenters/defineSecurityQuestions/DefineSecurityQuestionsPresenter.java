/*
 * Defines password-recovery security questions and loads the available question groups, sending
 * each request through a RecoverQuestionsModel and each result back to a
 * DefineSecurityQuestionsView. The two define methods differ only in headers: the credentialed one
 * builds a map holding the credential type and a processed token, and the other passes null. Each
 * request stores its component tag in the shared componentTag field, which all four callbacks read
 * to decide whether to hide loading, so the callbacks use the most recent request's tag.
 * Successful responses are wrapped in output objects before they reach the view, and two helpers
 * build small maps for the authentication steps.
 */
package com.obledor.android.core.features.presenters.defineSecurityQuestions;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.defineSecurityQuestions.DefineSecurityQuestionsView;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;
import com.obledor.android.core.security.FetchSecretTask;

import core.RecoverQuestionsModel;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class DefineSecurityQuestionsPresenter<T extends DefineSecurityQuestionsView> extends BasePresenter<T> implements RecoverQuestionsModel.DefineRecoverQuestionsListener, RecoverQuestionsModel.RecoverQuestionsGroupListener {
    private int componentTag;
    public static final int TRANSACTION_ID = 2066;

    public void defineRecoverQuestionsWithoutCredentials(DefineRecoverQuestionsInput definePasswordQuestionsInput) {
        if (definePasswordQuestionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDefineRecoverQuestionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = definePasswordQuestionsInput.getComponentTag();

        // Without the cast the call would be ambiguous, because this presenter implements both
        // listener types that the model's constructors accept. The cast also decides which
        // callbacks the model will use.
        RecoverQuestionsModel model = new RecoverQuestionsModel((RecoverQuestionsModel.DefineRecoverQuestionsListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Null headers mark the request made without credentials, so only the input goes to the
        // model.
        model.defineRecoverQuestions(null, definePasswordQuestionsInput);
    }

    public void defineRecoverQuestions(DefineRecoverQuestionsInput definePasswordQuestionsInput) {
        if (definePasswordQuestionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDefineRecoverQuestionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = definePasswordQuestionsInput.getComponentTag();

        RecoverQuestionsModel model = new RecoverQuestionsModel((RecoverQuestionsModel.DefineRecoverQuestionsListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Both header values come from the input: the credential type as given, and the token
        // value passed through FetchSecretTask.encryptPasswordInteractionID with surrounding
        // whitespace trimmed.
        HashMap<String, String> header = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", definePasswordQuestionsInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(definePasswordQuestionsInput.getTokenValue()).trim());
        }};

        model.defineRecoverQuestions(header, definePasswordQuestionsInput);
    }

    /**
     * Stores the tag, shows loading when no tasks are pending for it, and asks the model for
     * question groups. The result arrives in onGetRecoverQuestionsGroupSuccess or
     * onGetRecoverQuestionsGroupFailed.
     */
    public void getRecoverQuestionGroup(BaseTransactionInput input) {
        componentTag = input.getComponentTag();
        RecoverQuestionsModel model = new RecoverQuestionsModel((RecoverQuestionsModel.RecoverQuestionsGroupListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.requestRecoverQuestionsGroup(input);
    }

    @Override
    public void onDefineRecoverQuestionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDefineRecoverQuestionsFailed(message, errorObj);
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The response body is wrapped in DefineSecurityQuestionsOutput, and a null response still
        // reaches the view as a success carrying null.
        if (response != null) {
            getViewState().onDefineRecoverQuestionsSuccess(new DefineSecurityQuestionsOutput(response.body()));
        } else {
            getViewState().onDefineRecoverQuestionsSuccess(null);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRecoverQuestionsGroupFailed(message, errorObj);
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The body is wrapped in RecoverQuestionGroupOutput before the view sees it.
            getViewState().onGetRecoverQuestionsGroupSuccess(new RecoverQuestionGroupOutput(response.body()));
        } else {
            getViewState().onGetRecoverQuestionsGroupSuccess(null);
        }
    }

    /**
     * Returns a one-entry map from key "1" to "Answers", built by SingleEntryMap.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        return SingleEntryMap.singletonMap("1", "Answers");
    }

    /**
     * Maps "Questions" to the number of questions written as text, so an input with three
     * questions yields {"Questions"="3"}. The input and its question list must be non-null.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(DefineRecoverQuestionsInput input) {

        HashMap<String, String> authentication = new HashMap<>();
        authentication.put("Questions", String.valueOf(input.getQuestionsList().size()));

        return authentication;
    }
}
