/*
 * Checks survey requests, gets an OAuth bearer token when one is needed, and asks
 * `SetSurveyPresenter` either to fetch an available survey or to submit a survey response; the
 * outcome comes back through the listener callbacks. Both request methods run in the same order:
 * validate the input, store `componentTag`, show loading if nothing is pending for that tag, then
 * send the request with either an Authorization header or null headers. Every callback checks the
 * shared `componentTag` to decide whether to hide loading. The request started last therefore sets
 * the tag that later callbacks use.
 */
package com.obledor.android.core.features.presenters.userEngagementHub;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.userEngagementHub.UserEngagementHubView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.database.objects.SurveyRequestedInfo;
import com.obledor.android.core.model.input.userEngagementHub.AvailableSurveyInput;
import com.obledor.android.core.model.input.userEngagementHub.SetSurveyResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseSetSurvey;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;
import com.obledor.android.core.model.output.userEngagementHub.SetSurveyOutput;
import com.obledor.android.core.utils.oauth.AuthManager;

import core.SetSurveyPresenter;

import app.network.api.AppResources;

import java.util.HashMap;
import java.util.Map;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class UserEngagementHubPresenter<T extends UserEngagementHubView> extends BasePresenter<T> implements SetSurveyPresenter.AvailableSurveyListener, SetSurveyPresenter.SetSurveyResponseListener {

    /**
     * Tag of the most recently started request; the four callbacks pass it to
     * `BaseModel.existPendingTasks` before hiding loading.
     */
    private int componentTag;

    /**
     * Rejects a null input or a null basedOn. Transaction-based requests also need both trx and
     * resultType, and any other basedOn value passes. For example, basedOn equal to the
     * TRANSACTION tag with a null trx returns false.
     */
    private boolean availableSurveyInputIsValid(AvailableSurveyInput input) {
        if (input == null || input.getBasedOn() == null) return false;
        if (input.getBasedOn().equals(BasedOnEnum.TRANSACTION.getBasedOnTag())) {
            return input.getTrx() != null && input.getResultType() != null;
        }
        return true;
    }

    private boolean setSurveyResponseInputIsValid(SetSurveyResponseInput input) {
        // A survey id is required, plus at least one of userResponse or noResponse; both may be
        // present.
        return input != null && input.getSurveyId() != null && (input.getUserResponse() != null || input.getNoResponse() != null);
    }

    private void invalidPresenterInputErrorOnGetAvailableSurvey() {
        // The view gets the generic server-error text as its message, while the `ErrorObj` carries
        // the invalid-input text. Loading has not been shown yet on this path, so nothing needs
        // hiding.
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAvailableSurveyFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message),
                error);
    }

    private void invalidPresenterInputErrorOnSetSurveyResponse() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSetSurveyResponseFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message),
                error);
    }

    /**
     * Delegates to the session singleton; it pairs with `saveRequestedSurvey`, which records a
     * survey so later checks can see it.
     */
    public boolean canRequestSurvey(SurveyRequestedInfo surveyRequestedInfo) {
        return SessionInformation.getSingleton().canRequestSurvey(surveyRequestedInfo);
    }

    public void saveRequestedSurvey(SurveyRequestedInfo surveyInfo) {
        SessionInformation.getSingleton().saveRequestedSurvey(surveyInfo);
    }

    public void getAvailableSurvey(AvailableSurveyInput availableSurveyInput) {
        if (!availableSurveyInputIsValid(availableSurveyInput)) {
            invalidPresenterInputErrorOnGetAvailableSurvey();
            return;
        }
        // Stored before the request so the callbacks check the same tag that decided whether
        // loading was shown.
        componentTag = availableSurveyInput.getComponentTag();
        // The cast picks which listener interface the model receives, since this class implements
        // both.
        SetSurveyPresenter userEngagementHubModel = new SetSurveyPresenter((SetSurveyPresenter.AvailableSurveyListener) this);

        // Loading is shown only when no other task is pending for this tag, which avoids stacking
        // a second indicator on one already visible.
        if (!BaseModel.existPendingTasks(availableSurveyInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // A token is fetched only when OAuth is enabled and no bearer header token is configured
        // yet; otherwise the request goes out at once with null headers.
        if (SessionInformation.getSingleton().isOauthEnable() && !ConfigData.hasBearerHeaderToken()) {
            AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                @Override
                public void onError(ErrorObj errorObj, String message) {
                    // This path hides the loading shown above and reports failure.
                    UserEngagementHubPresenter.this.onGetAvailableSurveyFailed(message, errorObj);
                }

                @Override
                public void onGetInstance(AuthManager authManager) {
                    // The request is sent only from inside the token callback, so it starts after
                    // the bearer token has been built.
                    authManager.buildBearerToken(token -> {
                        HashMap<String, String> requestSetSurveyAuthHeader = new HashMap<>();
                        requestSetSurveyAuthHeader.put("Authorization", token);
                        userEngagementHubModel.requestAvailableSurvey(requestSetSurveyAuthHeader, availableSurveyInput);
                    });
                }
            });
        } else {
            userEngagementHubModel.requestAvailableSurvey(null, availableSurveyInput);
        }
    }

    @Override
    public void onGetAvailableSurveyFailed(String message, ErrorObj error) {
        // Loading is hidden only once no task remains pending for the tag, so a request still in
        // flight keeps the indicator on.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAvailableSurveyFailed(message, error);
    }

    @Override
    public void onGetAvailableSurveySuccess(Response<ResponseAvailableSurvey> responseAvailableSurveyResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A body that is missing or has a null result is still reported as success, with a null
        // output the view must handle.
        if (responseAvailableSurveyResponse.body() != null && responseAvailableSurveyResponse.body().getResult() != null) {
            getViewState().onGetAvailableSurveySuccess(new AvailableSurveyOutput(responseAvailableSurveyResponse.body()));
        } else {
            getViewState().onGetAvailableSurveySuccess(null);
        }
    }

    public void setSurveyResponse(SetSurveyResponseInput setSurveyResponseInput) {
        if (!setSurveyResponseInputIsValid(setSurveyResponseInput)) {
            invalidPresenterInputErrorOnSetSurveyResponse();
            return;
        }
        componentTag = setSurveyResponseInput.getComponentTag();
        // Same pattern as the survey fetch, but the cast hands the model the response-submission
        // listener.
        SetSurveyPresenter userEngagementHubModel = new SetSurveyPresenter((SetSurveyPresenter.SetSurveyResponseListener) this);

        if (!BaseModel.existPendingTasks(setSurveyResponseInput.getComponentTag())) {
            getViewState().showLoading();
        }
        if (SessionInformation.getSingleton().isOauthEnable() && !ConfigData.hasBearerHeaderToken()) {
            AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                @Override
                public void onError(ErrorObj errorObj, String message) {
                    // Routes the token failure through the failure callback so loading is hidden
                    // and the view is told.
                    UserEngagementHubPresenter.this.onSetSurveyResponseFailed(message, errorObj);
                }

                @Override
                public void onGetInstance(AuthManager authManager) {
                    authManager.buildBearerToken(token -> {
                        HashMap<String, String> requestSetSurveyAuthHeader = new HashMap<>();
                        requestSetSurveyAuthHeader.put("Authorization", token);
                        userEngagementHubModel.requestSetSurveyResponse(requestSetSurveyAuthHeader, setSurveyResponseInput);
                    });
                }
            });
        } else {
            userEngagementHubModel.requestSetSurveyResponse(null, setSurveyResponseInput);
        }
    }

    @Override
    public void onSetSurveyResponseFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetSurveyResponseFailed(message, error);
    }

    @Override
    public void onSetSurveyResponseSuccess(Response<ResponseSetSurvey> responseSetSurveyResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing body is likewise reported as success with a null output.
        if (responseSetSurveyResponse.body() != null)
            getViewState().onSetSurveyResponseSuccess(new SetSurveyOutput(responseSetSurveyResponse.body()));
        else getViewState().onSetSurveyResponseSuccess(null);
    }
}
