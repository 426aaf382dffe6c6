/*
 * Drives the same define-questions and question-group flow as the no-credentials presenter, but
 * through a RecoverQuestionsModel that is created lazily and then reused. Each public method
 * rejects a null input with code "5". Otherwise it stores the component tag, shows loading when
 * BaseModel reports no pending task for that tag, and calls the model. The four callbacks hide
 * loading under the same test and unwrap the Retrofit response for the view. The single
 * componentTag field is shared by both requests and all four callbacks.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import core.RecoverQuestionsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SecurityQuestionsPresenter<T extends SecurityQuestionsView> extends BasePresenter<T>
        implements RecoverQuestionsModel.RecoverQuestionsGroupListener, RecoverQuestionsModel.DefineRecoverQuestionsListener {

    private static final String TAG = SecurityQuestionsPresenter.class.getSimpleName();
    /**
     * Public constant that no code in this class reads.
     */
    public static final int TRANSACTION_ID = 2066;

    /**
     * Created on first use and kept, so every later request goes through the same model, with this
     * presenter as both of its listeners.
     */
    private RecoverQuestionsModel securityQuestionsModel;
    private Integer componentTag;


    public void defineRecoverQuestions(DefineRecoverQuestionsInput input) {
        if (input == null) {
            ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            // Error code "5" with the invalid-input text. The method returns before loading is
            // shown, so the failure callback's hide step is not involved.
            getViewState().onDefineRecoverQuestionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
            return;
        }


        componentTag = input.getComponentTag();

        if (securityQuestionsModel == null) {
            securityQuestionsModel = new RecoverQuestionsModel(this, this);
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The first argument is passed as null, so only the input object reaches the model.
        securityQuestionsModel.defineRecoverQuestions(null, input);
    }

    public void getRecoverQuestionGroup(BaseInput input) {
        if (input == null) {
            ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetRecoverQuestionsGroupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
            return;
        }

        componentTag = input.getComponentTag();

        // This is the same lazy check as in defineRecoverQuestions, so whichever request runs
        // first creates the model.
        if (securityQuestionsModel == null) {
            securityQuestionsModel = new RecoverQuestionsModel(this, this);
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        securityQuestionsModel.requestRecoverQuestionsGroup(input);
    }


    @Override
    public void onDefineRecoverQuestionsFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDefineRecoverQuestionsFailed(message, err);
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // A present response is unwrapped to its body's boolean result. A null response is
            // sent on as false rather than as an error.
            getViewState().onDefineRecoverQuestionsSuccess(response.body().getResult());
        } else {
            getViewState().onDefineRecoverQuestionsSuccess(false);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRecoverQuestionsGroupFailed(message, err);
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response becomes a null group for the view.
        if (response != null) {
            getViewState().onGetRecoverQuestionsGroupSuccess(response.body());
        } else {
            getViewState().onGetRecoverQuestionsGroupSuccess(null);
        }
    }
}
