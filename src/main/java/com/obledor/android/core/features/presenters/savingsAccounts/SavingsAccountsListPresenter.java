/*
 * Fetches the list of savings accounts for a Moxy view. getSavingsAccounts validates the input,
 * keeps its component tag and starts the request on a new SavingsAccountsModel with this presenter
 * as listener. The success and failure callbacks hide loading when BaseModel reports no pending
 * tasks for that tag, then forward the body or the error to the view. cleanCacheSavingAccounts is
 * separate and only clears a cached response.
 */
package com.obledor.android.core.features.presenters.savingsAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import core.SavingsAccountsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SavingsAccountsListPresenter<T extends SavingsAccountsListView> extends BasePresenter<T> implements SavingsAccountsModel.SavingsAccountsListener {

    private static final String TAG = SavingsAccountsListPresenter.class.getSimpleName();
    /**
     * Set by each getSavingsAccounts call and read by both callbacks to decide whether to hide
     * loading.
     */
    private Integer componentTag;

    public void cleanCacheSavingAccounts() {
        // Asks NetworkService to drop the cached response for this endpoint path.
        NetworkService.cleanResponseFromCache("private/savings/savingAccounts");
    }

    public void getSavingsAccounts(BaseInput baseInput) {
        // A null input is answered with the invalid-input error right away, without showing
        // loading or creating a model.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetSavingsAccountsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        SavingsAccountsModel savingsAccountsModel = new SavingsAccountsModel(this);
        // Uses the same pending-task check as the callbacks, so showing and hiding loading follow
        // one rule per tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        savingsAccountsModel.getSavingsAccounts(baseInput);
    }

    @Override
    public void onGetSavingsAccountsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetSavingsAccountsFailed(message, errorObj);
    }

    @Override
    public void onGetSavingsAccountsSuccess(Response<ResponseGenericAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The view gets the raw body, which Retrofit leaves null for unsuccessful responses, or
        // null when there is no response at all.
        if (response != null)
            getViewState().onGetSavingsAccountsSuccess(response.body());
        else
            getViewState().onGetSavingsAccountsSuccess(null);
    }
}
