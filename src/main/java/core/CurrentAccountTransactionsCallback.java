/*
 * Hands a current account transactions result to the transactionsListener of its
 * CurrentAccountModel. On success the listener gets the whole Retrofit response, and on failure
 * the message and error as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class CurrentAccountTransactionsCallback implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {
    public final CurrentAccountModel owner;

    public CurrentAccountTransactionsCallback(CurrentAccountModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The listener is looked up on the owner at completion time, not captured at construction, so
     * it must be assigned by then.
     */
    @Override
    public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
        this.owner.transactionsListener.onCurrentAccountTransactionsSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.transactionsListener.onCurrentAccountTransactionsFailed(message, error);
    }
}
