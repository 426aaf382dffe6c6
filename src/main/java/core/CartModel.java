/*
 * Fetches cart data from the network: one cart transaction by its id, or a paged, filtered list of
 * cart transactions. Each public method builds a request object from its input, merges the input's
 * custom headers, and asks the NetworkService singleton for an API interface. Inside that callback
 * the matching endpoint call runs through executeTask, together with a new callback object that is
 * handed this model. The constructor used decides which of the two listener fields is set, and the
 * other stays null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartTransactionDetailsInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterGetCartInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartTransactionDetail;
import com.obledor.android.core.model.network.request.cart.RequestUserCart;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

import java.util.HashMap;

import retrofit2.Response;

public final class CartModel extends BaseModel {

    /**
     * Set only by the constructor that takes a CartTransactionDetailsListener; null when the model
     * is built for the transaction list.
     */
    public CartTransactionDetailsListener cartTransactionDetailsListener;
    /**
     * Set only by the constructor that takes a CartTransactionsListener; null otherwise.
     */
    public CartTransactionsListener cartTransactionsListener;

    public CartModel(CartTransactionDetailsListener cartTransactionDetailsListener) {
        this.cartTransactionDetailsListener = cartTransactionDetailsListener;
    }

    public CartModel(CartTransactionsListener cartTransactionsListener) {
        this.cartTransactionsListener = cartTransactionsListener;
    }

    public final void getCartTransactionDetails(CartTransactionDetailsInput input) {
        // A new callback is built on every call and given this model, so each request has its own
        // handler object.
        BaseModelInterface<ResponseCartTransactionDetail> modelInterface = new CartTransactionDetailCallback(this);
        // The transaction id goes into the request object, and is then read back from it as the
        // separate second argument of fetchCartTransactionDetail.
        RequestCartTransactionDetail requestCartTransactionDetail = new RequestCartTransactionDetail(input.getCartTransactionId());
        // No base header map is supplied here (null), so only the input's custom extra headers are
        // passed to mergeMaps.
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // The endpoint call is created inside the lambda, so it is built only when NetworkService
        // supplies its API interface. The already-built request and the local callback are
        // captured as they are at this point.
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchCartTransactionDetail(requestCartTransactionDetail, requestCartTransactionDetail.getCartTransactionId()), modelInterface));
    }

    public final void getCartTransactions(CartTransactionsPresenterGetCartInput input) {
        BaseModelInterface<ResponseCartTransactions> modelInterface = new CartTransactionsCallback(this);
        // The date range (from, until), transaction type, channel, account, page size and number,
        // and sort field and direction are passed by position. Any change to this constructor's
        // signature must keep all ten arguments in this order.
        RequestUserCart requestUserCart = new RequestUserCart(
                input.getExtendedProperties(),
                input.getFrom(),
                input.getUntil(),
                input.getTransactionType(),
                input.getChannel(),
                input.getAccount(),
                input.getPageSize(),
                input.getPageNumber(),
                input.getOrderBy(),
                input.getOrderDescending());

        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchCartDetail(requestUserCart), modelInterface));
    }

    /**
     * Results of getCartTransactionDetails: the full retrofit Response on success, or a message
     * with an ErrorObj on failure.
     */
    public interface CartTransactionDetailsListener {
        void onGetCartTransactionDetailsSuccess(Response<ResponseCartTransactionDetail> resultResponse);

        void onGetCartTransactionDetailsFailed(String message, ErrorObj errorObj);
    }

    /**
     * Results of getCartTransactions, with the same success and failure shapes as the detail
     * listener.
     */
    public interface CartTransactionsListener {
        void onGetCartTransactionsSuccess(Response<ResponseCartTransactions> resultResponse);

        void onGetCartTransactionsFailed(String message, ErrorObj errorObj);
    }
}
