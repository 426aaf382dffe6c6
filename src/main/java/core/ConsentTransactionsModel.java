/*
 * Fetches open-banking consent account transactions, either as a list or as a single transaction's
 * detail, and reports each to its own listener. Each constructor sets one listener, leaving the
 * other null. Both methods build a callback bound to this model and a request carrying the consent
 * token, account, consent id and bank id and name from the input. They merge the input's extra
 * headers, then create the Retrofit call inside the network service's callback before passing it
 * to executeTask with the component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionDetailsInput;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactions;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;

import java.util.HashMap;

/**
 * Consent transactions model.
 */
public final class ConsentTransactionsModel extends BaseModel {
    /**
     * Public and non-final; whichever field the chosen constructor did not set stays null until
     * assigned.
     */
    public ConsentTransactionDetailsListener detailsListener;
    public ConsentTransactionsListener transactionsListener;

    /**
     * Consent transaction details model initialization.
     *
     * @param listener The consent transaction details listener
     */
    public ConsentTransactionsModel(ConsentTransactionDetailsListener listener) {
        this.detailsListener = listener;
    }

    /**
     * Consent transactions model initialization.
     *
     * @param listener The consent transactions listener
     */
    public ConsentTransactionsModel(ConsentTransactionsListener listener) {
        this.transactionsListener = listener;
    }

    /**
     * Get transaction details.
     *
     * @param consentAccountTransactionDetailsInput The consent account transaction details input
     */
    public void getTransactionDetails(GetConsentAccountTransactionDetailsInput consentAccountTransactionDetailsInput) {

        // The callback gets this model so it can reach the listener fields above.
        BaseModelInterface<ResponseGetConsentAccountTransactionDetail> callback = new ConsentTransactionDetailCallback(this);

        // The detail request adds the transaction id and a request id to the shared consent
        // fields; every value is taken from the input unchanged.
        RequestGetConsentAccountTransactionDetail requestGetConsentAccountTransactionDetail = new RequestGetConsentAccountTransactionDetail(consentAccountTransactionDetailsInput.getExtendedProperties(),
                consentAccountTransactionDetailsInput.getToken(), consentAccountTransactionDetailsInput.getAccount(), consentAccountTransactionDetailsInput.getTransactionId(), consentAccountTransactionDetailsInput.getRequestId(), consentAccountTransactionDetailsInput.getConsentId(), consentAccountTransactionDetailsInput.getBankId(), consentAccountTransactionDetailsInput.getBankName());

        // No base map is passed, so only the input's custom extra headers make up the header map.
        HashMap<String, String> headers = mergeMaps(null, consentAccountTransactionDetailsInput.getCustomExtraHeaders());

        // Both consent requests pass false to the service factory.
        NetworkService.getInstance().createWithCallback(headers, false, service -> {
            retrofit2.Call<ResponseGetConsentAccountTransactionDetail> call = service.fetchConsentAccountTransactionDetail(requestGetConsentAccountTransactionDetail);

            executeTask(consentAccountTransactionDetailsInput.getComponentTag(), call, callback);
        });

    }

    /**
     * Get consent account transactions.
     *
     * @param consentAccountTransactionsInput The consent account transactions input
     */
    public void getTransactions(GetConsentAccountTransactionsInput consentAccountTransactionsInput) {

        BaseModelInterface<ResponseGetConsentAccountTransactions> callback = new ConsentAccountTransactionsCallback(this);

        // The list request drops the transaction and request ids and instead carries the input's
        // account transaction parameters, placed between the consent id and the bank id.
        RequestGetConsentAccountTransactions requestGetConsentAccountTransactions = new RequestGetConsentAccountTransactions(consentAccountTransactionsInput.getExtendedProperties(),
                consentAccountTransactionsInput.getToken(), consentAccountTransactionsInput.getAccount(), consentAccountTransactionsInput.getConsentId(), consentAccountTransactionsInput.getAccountTransactionParameters(), consentAccountTransactionsInput.getBankId(), consentAccountTransactionsInput.getBankName());

        HashMap<String, String> headers = mergeMaps(null, consentAccountTransactionsInput.getCustomExtraHeaders());

        // The request object is built outside the lambda and captured, so it is fixed before the
        // service becomes available.
        NetworkService.getInstance().createWithCallback(headers, false, service -> {
            retrofit2.Call<ResponseGetConsentAccountTransactions> call = service.fetchConsentAccountTransactions(requestGetConsentAccountTransactions);

            executeTask(consentAccountTransactionsInput.getComponentTag(), call, callback);
        });

    }

    /**
     * The consent transactions.
     *
     */
    public interface ConsentTransactionsListener {
        void onGetConsentAccountTransactionsSuccess(retrofit2.Response<ResponseGetConsentAccountTransactions> response);

        void onGetConsentAccountTransactionsFailed(String message, ErrorObj error);
    }

    /**
     * The consent transaction details.
     *
     */
    public interface ConsentTransactionDetailsListener {
        void onGetConsentAccountTransactionDetailsSuccess(retrofit2.Response<ResponseGetConsentAccountTransactionDetail> response);

        void onGetConsentAccountTransactionDetailsFailed(String message, ErrorObj error);
    }
}
