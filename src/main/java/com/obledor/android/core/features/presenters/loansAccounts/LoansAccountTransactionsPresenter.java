/*
 * Fetches the transactions of a loan account and forwards the result to the view. A call checks
 * its input, records the component tag, shows loading when no task for that tag is pending and
 * starts the request on a new LoansAccountsModel. The two callbacks hide loading under the same
 * check and then pass either the error or the response body on.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountTransactionsView;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import core.LoansAccountsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoansAccountTransactionsPresenter<T extends LoansAccountTransactionsView> extends BasePresenter<T> implements LoansAccountsModel.LoansAccountTransactionsListener {
    private static final String TAG = LoansAccountTransactionsPresenter.class.getSimpleName();

    /**
     * Holds the tag of the most recent call; both callbacks use it for the pending-task check.
     */
    private Integer componentTag;

    public void getLoansAccountTransactions(LoansAccountTransactionsInput loansAccountTransactionsInput) {
        if (loansAccountTransactionsInput == null) {
            // Null input is reported as a failure with error code "5" and the localized
            // invalid-input message, and no request is made.
            getViewState().onLoansAccountTransactionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        this.componentTag = loansAccountTransactionsInput.getComponentTag();
        // A new model is created for every call rather than kept in a field, with this presenter
        // as its listener.
        LoansAccountsModel loansAccountsModel = new LoansAccountsModel(this);
        // Loading is shown only if no task for this tag is already pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loansAccountsModel.getLoansAccountTransactions(loansAccountTransactionsInput);
    }

    @Override
    public void onLoansAccountTransactionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onLoansAccountTransactionsFailed(message, errorObj);
    }

    @Override
    public void onLoansAccountTransactionsSuccess(Response<ResponseGenericTransactions> data) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        // A null response is passed on as a success with a null body.
        if (data != null)
            getViewState().onLoansAccountTransactionsSuccess(data.body());
        else
            getViewState().onLoansAccountTransactionsSuccess(null);
    }
}
