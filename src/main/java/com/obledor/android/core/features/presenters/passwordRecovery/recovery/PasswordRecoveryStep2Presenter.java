/*
 * Sends a user's answers to the recovery security questions and reports to the view whether they
 * were accepted. The validator is created lazily with this presenter as its callback, and the
 * event tag is kept in componentTag so the callbacks can decide whether to hide loading. The user
 * id goes to the validator as the ITSAPP-USER header.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep2View;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import core.RecoverQuestionsValidator;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * presenter for password recovery step 2
 */

@InjectViewState
public class PasswordRecoveryStep2Presenter<T extends PasswordRecoveryStep2View> extends BasePresenter<T>
        implements RecoverQuestionsValidator.RecoverQuestionsCallback {


    private static final String TAG = "PasswordRecoveryStep2Presenter";

    /**
     * Created on the first validation and reused; its callbacks return to this presenter.
     */
    private RecoverQuestionsValidator passwordRecoveryStep2Model;
    /**
     * Tag of the latest validation; both callbacks use it to check BaseModel for pending tasks
     * before hiding loading.
     */
    private Integer componentTag;


    @Override
    public void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onValidateRecoverQuestionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Success reaches the view only when a response exists and its body result is true. A
        // false result is reported through the failure callback, with an empty message and a null
        // error.
        if (response != null && response.body().getResult()) {
            getViewState().onValidateRecoverQuestionsSuccess(response.body().getResult());
        } else {
            getViewState().onValidateRecoverQuestionsFailed("", null);
        }

    }

    /**
     * validates the answers to the recovery security questions
     *
     * @param eventTag
     */
    public void validateRecoverQuestions(Integer eventTag, String userId, List<SecurityAnswer> securityAnswers) {
        this.componentTag = eventTag;
        // The request carries only the answers; the user is identified by the header built below.
        RequestValidateRecoverQuestions questionsRequest = new RequestValidateRecoverQuestions(securityAnswers);

        if (passwordRecoveryStep2Model == null) {
            passwordRecoveryStep2Model = new RecoverQuestionsValidator(this);
        }
        if (!BaseModel.existPendingTasks(eventTag))
            getViewState().showLoading();

        // Anonymous-subclass initializer that puts userId under the ITSAPP-USER key.
        final HashMap<String, String> aliasHeaders = new HashMap<String, String>() {
            {
                put("ITSAPP-USER", userId);
            }
        };

        passwordRecoveryStep2Model.validateRecoverQuestions(questionsRequest, eventTag, aliasHeaders);
    }

}
