/*
 * Loads the transactions of a current account for a Moxy view, creating a new CurrentAccountModel
 * on each call with this presenter as its transactions listener. The input's component tag is kept
 * in a field, so the success and failure callbacks can ask BaseModel.existPendingTasks whether to
 * hide loading before they forward the result to the view state.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import core.CurrentAccountModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CurrentAccountsTransactionsPresenter<T extends CurrentAccountsTransactionsView> extends BasePresenter<T> implements CurrentAccountModel.CurrentAccountTransactionsListener {

    private static final String TAG = CurrentAccountsTransactionsPresenter.class.getSimpleName();
    /**
     * Null until the first valid call to getAccountTransactions; both callbacks read it.
     */
    private Integer componentTag;

    public void getAccountTransactions(CurrentAccountTransactionsInput transactionsInput) {
        if (transactionsInput == null) {
            // A null input is answered at once through the failure callback with the localized
            // invalid-input message, and loading is never shown.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCurrentAccountTransactionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        this.componentTag = transactionsInput.getComponentTag();
        CurrentAccountModel currentAccountModel = new CurrentAccountModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The model holds this presenter as its listener, so its result arrives in one of the two
        // callbacks below.
        currentAccountModel.getCurrentAccountTransactions(transactionsInput);
    }

    @Override
    public void onCurrentAccountTransactionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onCurrentAccountTransactionsFailed(message, errorObj);
    }

    @Override
    public void onCurrentAccountTransactionsSuccess(Response<ResponseGenericTransactions> responseGenericTransactions) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is forwarded as a null body; otherwise the Retrofit body is passed on,
        // and it is null for an unsuccessful HTTP status.
        if (responseGenericTransactions != null) {
            getViewState().onCurrentAccountTransactionsSuccess(responseGenericTransactions.body());
        } else {
            getViewState().onCurrentAccountTransactionsSuccess(null);
        }
    }

}
