/*
 * Sends an account personalization request through AccountPersonalizationModel and passes its
 * result to an AccountPersonalizationView. makeAccountPersonalization checks the input, keeps its
 * component tag, shows loading and starts the request with this presenter as callback. The model
 * then calls onAccountPersonalizationSuccess or onAccountPersonalizationFailed. Loading is shown
 * or hidden only when BaseModel reports no pending tasks for that tag.
 */
package com.obledor.android.core.features.presenters.accountPersonalization;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.accountPersonalization.AccountPersonalizationView;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;

import app.network.api.AppResources;

import core.AccountPersonalizationModel;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Presenter to change account personalization
 */
@InjectViewState
public class AccountPersonalizationPresenter<T extends AccountPersonalizationView> extends BasePresenter<T>
        implements AccountPersonalizationModel.AccountPersonalizationCallback {

    private static final String TAG = "AccountPersonalizationPresenter";

    private AccountPersonalizationModel accountPersonalizationModel;
    /**
     * Stored by makeAccountPersonalization and read by both callbacks to decide whether loading
     * may be hidden.
     */
    private Integer componentTag;

    @Override
    public void onAccountPersonalizationSuccess(Response<ResponseAccountPersonalization> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        // A missing response and an empty body both reach the view as a null success, not as a
        // failure.
        if (response != null && response.body() != null) {
            getViewState().onAccountPersonalizationSuccess(response.body());
        } else {
            getViewState().onAccountPersonalizationSuccess(null);
        }
    }

    @Override
    public void onAccountPersonalizationFailed(String requestId, ErrorObj errorObj) {
        // Loading stays visible while other tasks under the same tag are still pending.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onAccountPersonalizationFailed(requestId, errorObj);
    }

    public void makeAccountPersonalization(AccountPersonalizationInput accountPersonalizationInput){
        if (accountPersonalizationInput == null) {
            // A null input is reported as a failure with code "5" and a localized message; no
            // loading is shown and no request is sent.
            ErrorObj error = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onAccountPersonalizationFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = accountPersonalizationInput.getComponentTag();

        // Each call creates a new model and keeps it in the field, replacing any earlier one.
        accountPersonalizationModel = new AccountPersonalizationModel(this);
        // Shows loading only when no task is already pending for this tag.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();

        accountPersonalizationModel.requestAccountPersonalization(accountPersonalizationInput);
    }
}
