/*
 * Fetches security configuration through LoginModel and stores it in the SessionInformation
 * singleton for the rest of the app. A request rejects a null input, keeps its component tag,
 * shows loading unless tasks for that tag are pending, and starts the model call. The model's
 * callbacks hide loading under the same rule. On a failure, or on a response without a result, the
 * multi-step login flag and both security question flags are set to false before the view is told.
 * Later readers then see those features off instead of values from an earlier response.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.SecurityConfigurationsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import app.network.api.AppResources;

import core.LoginModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SecurityConfigurationsPresenter<T extends SecurityConfigurationsView> extends BasePresenter<T> implements LoginModel.SecurityConfigurationsListener {

    /**
     * Saved when a request starts and read by both callbacks to decide whether to hide loading.
     */
    private Integer componentTag;
    private static final String TAG = SecurityConfigurationsPresenter.class.getSimpleName();

    public void getSecurityConfigurations(BaseInput baseInput) {

        //This will create the error locally if the input is not well constructed
        if (baseInput == null) {
            // A null input fails locally with code "5". No loading is shown, and the session flags
            // are not reset on this path.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSecurityConfigurationsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = baseInput.getComponentTag();
        LoginModel loginModel = new LoginModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loginModel.fetchSecurityConfigurations(baseInput);
    }

    @Override
    public void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Defaults are applied before the view is notified, so the view already sees the reset
        // flags.
        setDefaultConfigurations();

        getViewState().onGetSecurityConfigurationsFailed(errorMessage, error);

    }

    @Override
    public void onGetSecurityConfigurationsSuccess(Response<ResponseSecurityConfigurations> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // When a result is present, four settings are copied into the session and the view then
        // gets the full body.
        if (result != null && result.body().getResult() != null) {
            SessionInformation.getSingleton().setUehConfiguration(result.body().getResult().getUehConfiguration());
            SessionInformation.getSingleton().setMultiStepLoginEnabled(result.body().getResult().getMultiStepEnable());
            SessionInformation.getSingleton().setQuestionsLoginEnabled(result.body().getResult().getQuestionEnable());
            SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(result.body().getResult().getQuestionsPasswordRecoveryEnable());

            getViewState().onGetSecurityConfigurationsSuccess(result.body());
        } else {

            // Without a result the flags fall back to false and the view is told success with a
            // null body.
            setDefaultConfigurations();

            getViewState().onGetSecurityConfigurationsSuccess(null);
        }
    }

    /**
     * Only the three boolean flags are reset here; setUehConfiguration is not called, so that
     * setting keeps its last value.
     */
    private void setDefaultConfigurations() {
        SessionInformation.getSingleton().setMultiStepLoginEnabled(false);
        SessionInformation.getSingleton().setQuestionsLoginEnabled(false);
        SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(false);
    }
}
