/*
 * Fetches the list of loan accounts and forwards the result to the view. A call rejects null
 * input, records the component tag, shows loading when no task for that tag is pending and starts
 * the request on a new LoansAccountsModel. The callbacks hide loading under the same check and
 * pass either the error or the response body to the view.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import core.LoansAccountsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoansAccountsListPresenter<T extends LoansAccountsListView> extends BasePresenter<T> implements LoansAccountsModel.LoansAccountsListener {
    private static final String TAG = LoansAccountsListPresenter.class.getSimpleName();

    /**
     * Tag of the most recent call, read by both callbacks for the pending-task check.
     */
    private Integer componentTag;

    public void cleanCacheLoansAccounts() {
        // Asks NetworkService to drop its cached loan accounts response.
        NetworkService.cleanResponseFromCache("private/loans/accounts");
    }

    public void getLoansAccounts(BaseInput baseInput) {
        if (baseInput == null) {
            // Null input fails with error code "5" and the localized invalid-input message, and no
            // request is made.
            getViewState().onGetLoansAccountsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        this.componentTag = baseInput.getComponentTag();
        // A new model is created for each call, with this presenter as its listener.
        LoansAccountsModel loansAccountsModel = new LoansAccountsModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loansAccountsModel.getLoansAccounts(baseInput);
    }

    @Override
    public void onGetLoansAccountsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetLoansAccountsFailed(message, errorObj);
    }

    @Override
    public void onGetLoansAccountsSuccess(Response<ResponseGenericAccounts> data) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        // A null response reaches the view as a success with a null body.
        if (data != null)
            getViewState().onGetLoansAccountsSuccess(data.body());
        else
            getViewState().onGetLoansAccountsSuccess(null);
    }
}
