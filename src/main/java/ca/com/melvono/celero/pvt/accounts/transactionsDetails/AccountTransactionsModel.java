/*
 * Sends one filtered account-transactions request and passes the outcome to the listener given at
 * construction. applyFilterOnAccountTransaction builds a callback that forwards success and
 * failure unchanged and asks NetworkService for the transfers and payments service. Inside that
 * lambda it turns the input into an AccountTransactionsRequest and runs the call through
 * executeTask under the input's component tag.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class AccountTransactionsModel extends BaseModel {

    /**
     * The one listener for every request this model makes. It must be non-null, because neither
     * callback checks it.
     */
    private final CustomAccountsTransactionsResponse customAccountsTransactionsResponse;

    public interface CustomAccountsTransactionsResponse {
        void onAccountTransactionsFailed(String message, ErrorObj error);

        void onAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);
    }

    public AccountTransactionsModel(CustomAccountsTransactionsResponse customAccountsTransactionsResponse) {
        this.customAccountsTransactionsResponse = customAccountsTransactionsResponse;
    }

    public void applyFilterOnAccountTransaction(final AccountTransactionsInput input) {
        BaseModelInterface<ResponseGenericTransactions> callback = new BaseModelInterface<ResponseGenericTransactions>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
                customAccountsTransactionsResponse.onAccountTransactionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String code, ErrorObj errorObj) {
                // The failure code string is passed through as the listener's first argument,
                // together with the error object.
                customAccountsTransactionsResponse.onAccountTransactionsFailed(code, errorObj);
            }

        };

        NetworkService.getInstance()
                .createCustomServiceWithCallback(null, false, CeleroConstants.TransfersPaymentsInterface.class, (CeleroConstants.TransfersPaymentsInterface i) -> {
                    // The request body is built here from input, copying every filter value.
                    Call<ResponseGenericTransactions> call = i.applyFilterOnAccountTransaction(new AccountTransactionsRequest(input));
                    executeTask(input.getComponentTag(), call, callback);
                });
    }
}
