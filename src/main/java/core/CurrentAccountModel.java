/*
 * Loads the list of current accounts, the transactions of one account, or the details of one
 * account. Each of the three fetches follows the same steps: build a request from the input, merge
 * its extra headers, wait for NetworkService to supply a client, then run the call with
 * executeTask and a dedicated callback object created around this model. Each constructor fills
 * one listener field, so an instance built with one listener type holds null in the other two
 * unless they are assigned later.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currentAccounts.RequestCurrentAccountDetails;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CurrentAccountModel extends BaseModel {

    /**
     * Each of these three fields is set by exactly one constructor; they are public and not final,
     * so a caller can attach another listener to the same instance after construction.
     */
    public CurrentAccountsListener accountsListener;
    public CurrentAccountTransactionsListener transactionsListener;
    public CurrentAccountDetailsListener detailsListener;

    public CurrentAccountModel(CurrentAccountsListener listener) {
        accountsListener = listener;
    }

    public CurrentAccountModel(CurrentAccountTransactionsListener listener) {
        transactionsListener = listener;
    }

    public CurrentAccountModel(CurrentAccountDetailsListener listener) {
        detailsListener = listener;
    }

    /**
     * Takes a plain BaseInput because the accounts request carries nothing beyond extended
     * properties, headers and the component tag.
     */
    public void getCurrentAccounts(BaseInput currentAccountInput) {
        final BaseModelInterface<ResponseGenericAccounts> baseModelInterface = new CurrentAccountsCallback(this);

        RequestEmpty requestEmpty = new RequestEmpty(currentAccountInput.getExtendedProperties());
        HashMap<String, String> customExtraHeaders = mergeMaps(null, currentAccountInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(customExtraHeaders, true, retrofit -> {
            Call<ResponseGenericAccounts> currentAccountsCall = retrofit.fetchCurrentAccounts(requestEmpty);

            executeTask(currentAccountInput.getComponentTag(), currentAccountsCall, baseModelInterface);
        });
    }

    public void getCurrentAccountTransactions(CurrentAccountTransactionsInput currentAccountTransactionsInput) {
        final BaseModelInterface<ResponseGenericTransactions> baseModelInterface = new CurrentAccountTransactionsCallback(this);

        // The second argument is always null; the rest maps account number, date range, then page
        // index before page size, matching the RequestGenericTransactions constructor order.
        RequestGenericTransactions requestTransaction = new RequestGenericTransactions(
                currentAccountTransactionsInput.getExtendedProperties(),
                null,
                currentAccountTransactionsInput.getAccountNumber(),
                currentAccountTransactionsInput.getDateFrom(),
                currentAccountTransactionsInput.getDateTo(),
                currentAccountTransactionsInput.getPageIndex(),
                currentAccountTransactionsInput.getPageSize());

        HashMap<String, String> customExtraHeaders = mergeMaps(null, currentAccountTransactionsInput.getCustomExtraHeaders());

        // Passes false as the second createWithCallback argument, whereas getCurrentAccounts and
        // getCurrentAccountDetails pass true.
        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            executeTask(currentAccountTransactionsInput.getComponentTag(), retrofit.fetchCurrentAccountTransactions(requestTransaction), baseModelInterface);
        });
    }

    public void getCurrentAccountDetails(CurrentAccountsDetailsInput currentAccountsDetailsInput) {
        final BaseModelInterface<ResponseCurrentAccountDetails> baseModelInterface = new CurrentAccountDetailsCallback(this);

        // Only extended properties and the account number are sent; paging and dates are not part
        // of the details request.
        RequestCurrentAccountDetails requestCurrentAccountDetails = new RequestCurrentAccountDetails(currentAccountsDetailsInput.getExtendedProperties(),
                currentAccountsDetailsInput.getAccountNumber());
        HashMap<String, String> customExtraHeaders = mergeMaps(null, currentAccountsDetailsInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, true, retrofit -> {
            Call<ResponseCurrentAccountDetails> currentAccountDetailsRequest = retrofit.fetchCurrentAccountDetails(requestCurrentAccountDetails);

            executeTask(currentAccountsDetailsInput.getComponentTag(), currentAccountDetailsRequest, baseModelInterface);
        });
    }

    /**
     * Implemented by callers of getCurrentAccounts and given to the matching constructor.
     */
    public interface CurrentAccountsListener {

        void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> x_responseCurrentAccounts);

        void onGetCurrentAccountsFailed(String errorDescription, ErrorObj errorObj);

    }

    /**
     * Implemented by callers of getCurrentAccountTransactions and given to the matching
     * constructor.
     */
    public interface CurrentAccountTransactionsListener {

        void onCurrentAccountTransactionsSuccess(Response<ResponseGenericTransactions> xCurrentAccountTransactions);

        void onCurrentAccountTransactionsFailed(String errorDescription, ErrorObj errorObj);

    }

    /**
     * Implemented by callers of getCurrentAccountDetails and given to the matching constructor.
     */
    public interface CurrentAccountDetailsListener {

        void onGetCurrentAccountDetailsSuccess(Response<ResponseCurrentAccountDetails> xCurrentAccountDetails);

        void onGetCurrentAccountDetailsFailed(String errorDescription, ErrorObj errorObj);

    }

}
