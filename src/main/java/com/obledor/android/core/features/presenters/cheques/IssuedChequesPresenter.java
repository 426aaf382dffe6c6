/*
 * Loads the list of issued account cheques and reports the result to the Moxy view state.
 * getAccountChequeList checks the input, stores its component tag, may show loading and calls
 * AccountChequesModel.getIssuedCheques with this presenter as listener. The model answers through
 * onGetAccountChequeListSuccess or onGetAccountChequeListFailed, which may hide loading and
 * forward the body or error. The request and its callbacks share the componentTag field.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cheques.IssuedChequesView;
import com.obledor.android.core.model.input.cheques.IssuedChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

import app.network.api.AppResources;

import core.AccountChequesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class IssuedChequesPresenter<T extends IssuedChequesView> extends BasePresenter<T> implements AccountChequesModel.AccountChequesListener {
    private final static String TAG = "IssuedChequesPresenter";
    /**
     * Written by each request and read by both callbacks, so loading is shown and hidden against
     * the same component's pending tasks.
     */
    private Integer componentTag;

    public IssuedChequesPresenter() {
    }

    public void getAccountChequeList(IssuedChequesInput input) {
        // Null input is reported as a failure through the same view method a model failure uses,
        // so the view needs only one error path.
        if (input == null) {
            getViewState().onGetAccountChequeListFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        AccountChequesModel accountChequesModel = new AccountChequesModel(this);
        // Skipping showLoading when tasks are already pending keeps repeated requests from one
        // component from showing loading again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        accountChequesModel.getIssuedCheques(input);
    }

    public void cleanCacheAccountCheques() {
        NetworkService.cleanResponseFromCache("private/cheques/accountCheques");
    }

    @Override
    public void onGetAccountChequeListFailed(String message, ErrorObj errorObj) {
        // Loading stays visible while other tasks for this tag are still pending; the error is
        // forwarded either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAccountChequeListFailed(message, errorObj);
    }

    @Override
    public void onGetAccountChequeListSuccess(Response<ResponseAccountCheques> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view receives null both for a missing Response and for a Response whose body
        // Retrofit left null.
        if (response != null) {
            getViewState().onGetAccountChequeListSuccess(response.body());
        } else {
            getViewState().onGetAccountChequeListSuccess(null);
        }
    }
}
