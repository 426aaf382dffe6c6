/*
 * Loads a savings account's transactions for a Moxy view. getSavingsAccountTransactions checks the
 * input, stores its component tag, shows loading and passes the input to a new
 * SavingsAccountsModel, which reports back through this presenter's listener callbacks. Each
 * callback hides loading, then passes the failure or the response body on to the view. Loading is
 * only toggled while BaseModel.existPendingTasks returns false for the stored tag, so the tag is
 * set before the model call starts.
 */
package com.obledor.android.core.features.presenters.savingsAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountTransactionsView;
import com.obledor.android.core.model.input.savingsAccounts.SavingsAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import core.SavingsAccountsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SavingsAccountTransactionsPresenter<T extends SavingsAccountTransactionsView> extends BasePresenter<T> implements SavingsAccountsModel.SavingsTransactionsListener {

    private static final String TAG = SavingsAccountTransactionsPresenter.class.getSimpleName();

    /**
     * Holds the tag of the latest request, which the callbacks read. A later request replaces the
     * tag that an earlier request's callbacks will check.
     */
    private Integer componentTag;

    public void getSavingsAccountTransactions(SavingsAccountTransactionsInput savingsAccountTransactionsData) {
        // A null input never reaches the model. The view gets the invalid-input message both as
        // text and inside an ErrorObj with code "5", and loading is left untouched.
        if (savingsAccountTransactionsData == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetSavingsAccountTransactionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = savingsAccountTransactionsData.getComponentTag();
        // Each call builds a new model, bound to this presenter as its listener.
        SavingsAccountsModel savingsAccountsModel = new SavingsAccountsModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        savingsAccountsModel.getSavingsAccountTransactions(savingsAccountTransactionsData);
    }

    @Override
    public void onGetSavingsAccountTransactionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetSavingsAccountTransactionsFailed(message, errorObj);
    }

    @Override
    public void onGetSavingsAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Retrofit gives a null body for unsuccessful responses, so the view can receive null here
        // as well as when the response itself is null.
        if (response != null)
            getViewState().onGetSavingsAccountTransactionsSuccess(response.body());
        else
            getViewState().onGetSavingsAccountTransactionsSuccess(null);
    }
}
