/*
 * Loads account transactions for an AccountTransactionsView through Moxy's view state.
 * getAccountTransactions shows loading and starts a new AccountTransactionsModel with this
 * presenter as its listener. Each result callback first hides loading and then passes either the
 * failure code and error, or the response body, to the view.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class AccountTransactionsPresenter extends BasePresenter<AccountTransactionsView> implements AccountTransactionsModel.CustomAccountsTransactionsResponse {

    public void getAccountTransactions(AccountTransactionsInput input) {
        getViewState().showLoading();
        // A new model is made per call, and each one reports back to this presenter.
        new AccountTransactionsModel(this).applyFilterOnAccountTransaction(input);
    }

    @Override
    public void onAccountTransactionsFailed(String code, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onCurrentAccountTransactionsFailed(code, errorObj);
    }

    @Override
    public void onAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        getViewState().hideLoading();
        getViewState().onCurrentAccountTransactionsSuccess(response.body());
    }
}
