/*
 * Fetches savings accounts and their transactions and reports each result to a listener. Each
 * constructor sets one listener, so an instance serves the request that matches it and the other
 * listener stays null. Both fetch methods build a request and headers, store a new callback bound
 * to this model in a field, and run the call through executeTask inside createWithCallback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.savingsAccounts.SavingsAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SavingsAccountsModel extends BaseModel {

    public SavingsAccountsListener accountsListener;
    /**
     * Replaced on every getSavingsAccounts call.
     */
    public SavingsAccountsCallback accountsCallback;

    public SavingsTransactionsListener transactionsListener;
    /**
     * Replaced on every getSavingsAccountTransactions call, and read by the lambda when it runs.
     */
    public SavingsTransactionsCallback transactionsCallback;

    public SavingsAccountsModel(SavingsAccountsListener listener) {
        this.accountsListener = listener;
    }

    public SavingsAccountsModel(SavingsTransactionsListener listener) {
        this.transactionsListener = listener;
    }

    /**
     * Sends an empty request that carries only the extended properties; the accounts come back
     * through accountsCallback.
     */
    public void getSavingsAccounts(final BaseInput input) {
        accountsCallback = new SavingsAccountsCallback(SavingsAccountsModel.this);
        RequestEmpty requestObj = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // Passes true as the createWithCallback flag, whereas the transactions fetch passes false.
        NetworkService.getInstance().createWithCallback(requestHeaders, true, API -> {
            Call<ResponseGenericAccounts> call = API.fetchSavingAccounts(requestObj);
            executeTask(input.getComponentTag(), call, accountsCallback);
        });
    }

    public void getSavingsAccountTransactions(SavingsAccountTransactionsInput input) {
        transactionsCallback = new SavingsTransactionsCallback(SavingsAccountsModel.this);
        // The transaction type, account number, date bounds, page index and page size are
        // forwarded from the input as given, with no checks here.
        RequestGenericTransactions request = new RequestGenericTransactions(input.getExtendedProperties(), input.getAccountTransactionTypeId(), input.getAccountNumber(),
                input.getDateFrom(), input.getDateTo(), input.getPageIndex(), input.getPageSize());
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeaders, false, API -> {
            Call<ResponseGenericTransactions> call = API.fetchSavingAccountTransactions(request);
            executeTask(input.getComponentTag(), call, transactionsCallback);
        });
    }

    /**
     * Each listener gets the raw Response on success and a message plus an ErrorObj on failure.
     */
    public interface SavingsAccountsListener {
        void onGetSavingsAccountsSuccess(Response<ResponseGenericAccounts> success);

        void onGetSavingsAccountsFailed(String ex, ErrorObj error);
    }

    public interface SavingsTransactionsListener {
        void onGetSavingsAccountTransactionsSuccess(Response<ResponseGenericTransactions> success);

        void onGetSavingsAccountTransactionsFailed(String ex, ErrorObj error);
    }
}
