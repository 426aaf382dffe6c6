/*
 * Loads a page of transactions for one card within a date range. loadCardTransactions builds the
 * request from the input's extended properties, card number, date bounds, page index and page
 * size. Inside the NetworkService callback it issues fetchCardTransactionsList and passes the call
 * to executeTask with a GetCardTransactionsHandler as listener. That handler is given this model,
 * so it can reach the public callback field that the caller supplied.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cardTransactions.RequestCardTransactions;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CardTransactionsModel extends BaseModel {
    public final CardTransactionsCallback callback;

    public CardTransactionsModel(CardTransactionsCallback callback) {
        this.callback = callback;
    }

    public void loadCardTransactions(CardTransactionsInput input) {
        // A new handler is created on every call, so each request has its own listener.
        BaseModelInterface<ResponseCardTransactions> bmi = new GetCardTransactionsHandler(this);

        RequestCardTransactions request = new RequestCardTransactions(input.getExtendedProperties(),
                input.getCardNumber(), input.getDateFrom(), input.getDateTo(), input.getPageIndex(), input.getPageSize());
        // No session map is supplied here, unlike cancelCard, so only the input's custom extra
        // headers go into the merge.
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseCardTransactions> call = api.fetchCardTransactionsList(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface CardTransactionsCallback {
        void onGetCardTransactionsSuccess(Response<ResponseCardTransactions> response);

        void onGetCardTransactionsFailed(String errorMessage, ErrorObj errorObj);
    }
}
