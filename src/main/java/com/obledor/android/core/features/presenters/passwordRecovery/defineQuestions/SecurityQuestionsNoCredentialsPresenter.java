/*
 * Sends two security-question requests from a Moxy view to a SecurityQuestionsModel: fetching the
 * question group and defining the answers. Each model callback is passed back to the view. Each
 * public method rejects a null input with error code "5". Otherwise it stores the input's
 * component tag, builds a new model with this presenter as both listeners, shows loading and
 * starts the request. Loading is shown, and later hidden, only when BaseModel reports no pending
 * task for the stored tag. Both entry points write the same componentTag field, so a second
 * request started before the first one answers changes the tag that the first one's callback
 * checks.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import core.SecurityQuestionsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SecurityQuestionsNoCredentialsPresenter<T extends SecurityQuestionsNoCredentialsView>
        extends BasePresenter<T>
        implements SecurityQuestionsModel.SecurityQuestionsGroupListener,
        SecurityQuestionsModel.DefineSecurityQuestionsListener {

    private static final String TAG = SecurityQuestionsNoCredentialsPresenter.class.getSimpleName();

    private SecurityQuestionsModel securityQuestionsNoCredentialsModel;
    /**
     * Holds the tag of the latest accepted input. Every callback reads it to decide whether to
     * hide loading.
     */
    private Integer componentTag;


    public void defineRecoverQuestions(DefineRecoverQuestionsInput input) {
        if (input == null) {
            // Code "5" marks invalid presenter input. The view gets the failure at once, and
            // loading was never shown, so there is nothing to hide.
            ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDefineSecurityQuestionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
            return;
        }

        componentTag = input.getComponentTag();
        // A new model is built on every call and replaces the field. The previous model's
        // listeners still point at this presenter, so its callbacks land here as well.
        securityQuestionsNoCredentialsModel = new SecurityQuestionsModel(this, this);
        // Showing and hiding use the same pending-task test for the same tag, which keeps the two
        // calls paired while tasks overlap.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        securityQuestionsNoCredentialsModel.defineSecurityQuestions(input);
    }

    public void getSecurityQuestionGroup(BaseInput input) {
        if (input == null) {
            ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSecurityQuestionsGroupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
            return;
        }

        componentTag = input.getComponentTag();

        securityQuestionsNoCredentialsModel = new SecurityQuestionsModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        securityQuestionsNoCredentialsModel.getSecurityQuestionsGroup(input);
    }


    @Override
    public void onDefineSecurityQuestionsFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDefineSecurityQuestionsFailed(message, err);
    }

    @Override
    public void onDefineSecurityQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is reported to the view as a false result, not as a failure.
        if (response != null) {
            getViewState().onDefineSecurityQuestionsSuccess(response.body().getResult());
        } else {
            getViewState().onDefineSecurityQuestionsSuccess(false);
        }
    }

    @Override
    public void onGetSecurityQuestionsGroupFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSecurityQuestionsGroupFailed(message, err);
    }

    @Override
    public void onGetSecurityQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null group, so the view's success handler must
        // accept null.
        if (response != null) {
            getViewState().onGetSecurityQuestionsGroupSuccess(response.body());
        } else {
            getViewState().onGetSecurityQuestionsGroupSuccess(null);
        }
    }
}
