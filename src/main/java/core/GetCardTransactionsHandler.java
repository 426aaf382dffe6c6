/*
 * Forwards the result of a card transactions request to the listener held in the callback field of
 * the CardTransactionsModel given at construction. A failure passes the tag and error through
 * unchanged. A success passes the whole Retrofit Response, not just its body.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class GetCardTransactionsHandler implements BaseModel.BaseModelInterface<ResponseCardTransactions> {
    public final CardTransactionsModel parentModel;

    public GetCardTransactionsHandler(CardTransactionsModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.callback.onGetCardTransactionsFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCardTransactions> call, Response<ResponseCardTransactions> result) {
        parentModel.callback.onGetCardTransactionsSuccess(result);
    }
}
