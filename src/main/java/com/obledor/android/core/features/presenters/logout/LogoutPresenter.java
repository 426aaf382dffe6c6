/*
 * Sends a logout request through LogoutModel and relays the answer to the view, with a loading
 * indicator around the request. doLogout rejects a null input at once; otherwise it shows loading
 * and starts the request. The model then calls back onLogoutSuccess or onLogoutFailed, which hide
 * loading and forward the outcome. Both showing and hiding first check for requests still pending
 * under the same task tag.
 */
package com.obledor.android.core.features.presenters.logout;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import core.LogoutModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Ends the session on the server; LogoutModel clears the local session once the server confirms.
 */
@InjectViewState
public class LogoutPresenter<T extends LogoutView> extends BasePresenter<T> implements LogoutModel.LogoutListener {

    // LogoutModel runs its request under component tag 0.
    private static final int LOGOUT_TASK_TAG = 0;

    public void doLogout(BaseInput input) {
        // A null input fails at once, without showing loading or reaching the model.
        if (input == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLogoutFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // Loading is shown only when no logout request is already pending, so an overlapping call
        // does not show it a second time.
        if (!BaseModel.existPendingTasks(LOGOUT_TASK_TAG))
            getViewState().showLoading();
        new LogoutModel(this).requestLogout(input);
    }

    @Override
    public void onLogoutSuccess(Response<ResponseLogout> response) {
        // Loading stays visible while another logout request under the same tag is still pending.
        if (!BaseModel.existPendingTasks(LOGOUT_TASK_TAG))
            getViewState().hideLoading();
        // A null response reaches the view as a null body.
        getViewState().onLogoutSuccess(response != null ? response.body() : null);
    }

    @Override
    public void onLogoutFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(LOGOUT_TASK_TAG))
            getViewState().hideLoading();
        getViewState().onLogoutFailed(errorMessage, errorObj);
    }
}
