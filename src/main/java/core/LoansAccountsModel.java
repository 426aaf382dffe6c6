/*
 * Fetches loan accounts, a loan account's transactions and a loan account's details, reporting
 * each to its own listener type. Each constructor sets only one of the three listeners, so the
 * other two stay null on that instance. Each fetch method stores a fresh callback in a field, then
 * builds its request and merged headers. When NetworkService supplies an api interface, the method
 * creates the call and passes it to executeTask with that stored callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountTransactionsInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.loans.RequestLoansAccountDetails;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class LoansAccountsModel extends BaseModel {
    public LoansAccountDetailsListener accountDetailsListener;
    public LoansAccountsListener accountsListener;
    public LoansAccountTransactionsListener transactionsListener;
    /**
     * The callback fields are replaced on every call to the matching fetch method. They are read
     * inside the lambda rather than captured, so the lambda uses whichever callback the field
     * holds when it runs.
     */
    public LoansAccountsCallback accountsCallback;
    public LoansAccountDetailsCallback accountDetailsCallback;
    public LoansAccountTransactionsCallback transactionsCallback;

    public LoansAccountsModel(LoansAccountsListener loansAccountsListener) {

        this.accountsListener = loansAccountsListener;
    }

    /**
     * The parameter name repeats the one above, but this overload takes a
     * LoansAccountDetailsListener; Java picks the constructor from the static type of the
     * argument.
     */
    public LoansAccountsModel(LoansAccountDetailsListener loansAccountsListener) {
        this.accountDetailsListener = loansAccountsListener;
    }

    public LoansAccountsModel(LoansAccountTransactionsListener loansAccountsListener) {

        this.transactionsListener = loansAccountsListener;
    }

    public final void getLoansAccounts(BaseInput baseInput)
    {
        this.accountsCallback = new LoansAccountsCallback(this);
        RequestEmpty requestGenericAccounts = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap<String, String> headers = mergeMaps(null, baseInput.getCustomExtraHeaders());

        // The second argument is true here and for details but false for the transactions request;
        // its effect is decided inside NetworkService.
        NetworkService.getInstance().createWithCallback(headers,true, (apiInterface) -> {
            Call<ResponseGenericAccounts> call = apiInterface.fetchLoanAccounts(requestGenericAccounts);
            // If getLoansAccounts is called again before this lambda runs, both calls end up using
            // the newer callback, since the field is read at run time.
            executeTask(baseInput.getComponentTag(), call, this.accountsCallback);
        });
    }

    public final void getLoansAccountTransactions(final LoansAccountTransactionsInput input)
    {
        this.transactionsCallback = new LoansAccountTransactionsCallback(this);
        // The transactions request carries the transaction type id, account number, date range and
        // paging values from the input in that order. Page index and page size are passed as the
        // input holds them, with no checks here.
        RequestGenericTransactions requestGenericTransactions =
                new RequestGenericTransactions(input.getExtendedProperties(), input.getAccountTransactionTypeId(), input.getAccountNumber(), input.getDateFrom(), input.getDateTo(), input.getPageIndex(), input.getPageSize());
        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseGenericTransactions> call = apiInterface.fetchLoanTransactions(requestGenericTransactions);
            executeTask(input.getComponentTag(), call, this.transactionsCallback);
        });
    }

    public final void getLoansAccountDetails(final LoansAccountsDetailsInput input)
    {
        this.accountDetailsCallback = new LoansAccountDetailsCallback(this);
        RequestLoansAccountDetails requestLoansAccountDetails = new RequestLoansAccountDetails(input.getExtendedProperties(), input.getAccountNumber());
        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,true, (apiInterface) -> {
            Call<ResponseLoansAccountDetails> call = apiInterface.fetchLoanAccountDetails(requestLoansAccountDetails);
            executeTask(input.getComponentTag(), call, this.accountDetailsCallback);
        });
    }

    //Interfaces
    public interface LoansAccountsListener {
        void onGetLoansAccountsSuccess(Response<ResponseGenericAccounts> response);
        void onGetLoansAccountsFailed(String errorCode, ErrorObj errObj);
    }

    public interface LoansAccountDetailsListener {
        void onGetLoansAccountDetailsSuccess(Response<ResponseLoansAccountDetails> response);
        void onGetLoansAccountDetailsFailed(String errorCode, ErrorObj errObj);
    }

    public interface LoansAccountTransactionsListener {
        void onLoansAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);
        void onLoansAccountTransactionsFailed(String errorCode, ErrorObj errObj);
    }
}
