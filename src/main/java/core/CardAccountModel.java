/*
 * Loads a card account's details and its card transactions, each reported to its own listener.
 * Both request methods follow the same path: build a callback bound to this model, build the
 * request body from the input, and merge the input's extra headers with no base map. They then
 * create the Retrofit call inside the network service's callback and pass it to executeTask with
 * the input's component tag. The details listener is set by both constructors; the transactions
 * listener is set only by the two-argument one.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cardAccount.CardAccountTransactionsInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithAccountNumber;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

/**
 * Card account model.
 */
public final class CardAccountModel extends BaseModel {
    /**
     * Final and assigned by both constructors.
     */
    public final CardAccountDetailsListener detailsListener;
    /**
     * Left null by the single-argument constructor; public and non-final, so it can be assigned
     * afterwards.
     */
    public CardAccountTransactionsListener transactionsListener;

    /**
     * Card account details model initialization.
     *
     * @param listener The listener
     */
    public CardAccountModel(CardAccountDetailsListener listener) {
        this.detailsListener = listener;
    }

    /**
     * Card account model initialization.
     *
     * @param detailsListener      The details listener
     * @param transactionsListener The transactions listener
     */
    public CardAccountModel(CardAccountDetailsListener detailsListener, CardAccountTransactionsListener transactionsListener) {
        this.detailsListener = detailsListener;
        this.transactionsListener = transactionsListener;
    }

    /**
     * Get card transactions.
     *
     * @param cardAccountTransactionsInput The card account transactions input
     */
    public void getTransactions(CardAccountTransactionsInput cardAccountTransactionsInput) {

        BaseModelInterface<ResponseGenericTransactions> callback = new CardAccountTransactionsCallback(this);

        // The second argument is null and the card number fills the third. Dates, page index and
        // page size pass through unchanged, so paging is driven entirely by the input.
        RequestGenericTransactions request = new RequestGenericTransactions(cardAccountTransactionsInput.getExtendedProperties(), null, cardAccountTransactionsInput.getCardNumber(),
                cardAccountTransactionsInput.getDateFrom(), cardAccountTransactionsInput.getDateTo(), cardAccountTransactionsInput.getPageIndex(), cardAccountTransactionsInput.getPageSize());

        HashMap<String, String> headers = mergeMaps(null, cardAccountTransactionsInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers, false, service -> {

            retrofit2.Call<ResponseGenericTransactions> call = service.fetchCardTransactions(request);

            executeTask(cardAccountTransactionsInput.getComponentTag(), call, callback);
        });

    }

    /**
     * Get card account details.
     *
     * @param cardAccountsDetailsInput The card account details input
     */
    public void getDetails(CardAccountsDetailsInput cardAccountsDetailsInput) {

        // Details use a handler class rather than a callback-named type, but it fills the same
        // BaseModelInterface role.
        BaseModelInterface<ResponseCardAccountDetail> callback = new GetCardAccountDetailsHandler(this);

        RequestWithAccountNumber request = new RequestWithAccountNumber(cardAccountsDetailsInput.getExtendedProperties(), cardAccountsDetailsInput.getCardAccountNumber());

        HashMap<String, String> headers = mergeMaps(null, cardAccountsDetailsInput.getCustomExtraHeaders());

        // Details pass true to the service factory where the transaction request passes false.
        NetworkService.getInstance().createWithCallback(headers, true, service -> {

            retrofit2.Call<ResponseCardAccountDetail> call = service.fetchCardAccountDetail(request);

            executeTask(cardAccountsDetailsInput.getComponentTag(), call, callback);
        });
    }

    /**
     * The card account details.
     *
     */
    public interface CardAccountDetailsListener {
        void onGetCardAccountDetailsSuccess(retrofit2.Response<ResponseCardAccountDetail> response);

        void onGetCardAccountDetailsFailed(String message, ErrorObj error);
    }

    /**
     * The card account transactions.
     *
     */
    public interface CardAccountTransactionsListener {
        void onGetCardAccountTransactionsSuccess(retrofit2.Response<ResponseGenericTransactions> response);

        void onGetCardAccountTransactionsFailed(String message, ErrorObj errorObj);
    }
}
