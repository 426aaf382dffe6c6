/*
 * Loads the user's consent detail list through UserConsentDetailListModel and forwards the result
 * to the view. getUserConsentDetailList rejects a null input, records the component tag, shows
 * loading unless BaseModel reports pending tasks for that tag, and starts the model load with this
 * presenter as callback. The model answers through one of the two callbacks. Each hides loading
 * under the same tag check and passes either the message or a mapped output to the view.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;

import core.UserConsentDetailListModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Consent Detail List Presenter Class for Open Banking
 */

@InjectViewState
public class OpenBankingConsentDetailListPresenter<T extends OpenBankingConsentDetailListView> extends BasePresenter<T> implements UserConsentDetailListModel.UserConsentDetailListCallback {

    private int componentTag;

    /**
     * Sends the generic server error message to the view, with the invalid-input string inside the
     * ErrorObj. No model call or loading change happens.
     */
    private void invalidPresenterInputErrorOnGetUserConsentDetailList() {

        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetUserConsentDetailListFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    public void getUserConsentDetailList(BaseInput input) {

        if(input == null){
            invalidPresenterInputErrorOnGetUserConsentDetailList();
            return;
        }

        componentTag = input.getComponentTag();

        UserConsentDetailListModel userConsentDetailListModel = new UserConsentDetailListModel(this);

        // Reads input.getComponentTag() directly, which is the same value just stored in the
        // field.
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        userConsentDetailListModel.loadUserConsentDetailList(input);
    }

    @Override
    public void onGetUserConsentDetailListFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetUserConsentDetailListFailed(message, error);
    }

    @Override
    public void onGetUserConsentDetailListSuccess(Response<ResponseUserConsentDetailList> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Builds the output from the body's error, status and headers plus the result's extended
        // properties and items. A null body or null result gives the view a null output.
        UserConsentDetailListOutput output = (response.body() != null && response.body().getResult()  != null) ? new UserConsentDetailListOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getItems()) : null;
        getViewState().onGetUserConsentDetailListSuccess(output);
    }
}
