/*
 * Presenter for the cart screen that covers four requests: the cart transaction list, one
 * transaction's details, the cart counter, and deleting a transaction. It implements all four
 * listener interfaces. Each request method builds a helper (CartModel, CartCounterModel or
 * core.CartTransactionPresenter) with this object as the listener. The answer comes back through
 * the matching success or failure method, which forwards the body, output or error to the
 * CartTransactionsView. The list, details and delete flows show and hide loading under the
 * existPendingTasks check for the stored tag, while the counter flow never touches the loader. A
 * successful delete clears the cart counter cache.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cart.CartTransactionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cart.CartTransactionDetailsInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterDeleteInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterGetCartInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;

import app.network.api.AppResources;

import core.CartCounterModel;
import core.CartCounterModel.CartCounterListener;
import core.CartModel;
import core.CartModel.CartTransactionDetailsListener;
import core.CartModel.CartTransactionsListener;
import core.CartTransactionPresenter;
import core.CartTransactionPresenter.DeleteCartTransactionListener;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CartTransactionsPresenter<T extends CartTransactionsView> extends BasePresenter<T> implements CartTransactionDetailsListener, CartTransactionsListener, CartCounterListener, DeleteCartTransactionListener {

    private final static String TAG = CartTransactionsPresenter.class.getSimpleName();

    /**
     * One tag serves all four flows. Each request overwrites it, counter requests included, and
     * every loading check in the callbacks reads the latest value.
     */
    private Integer componentTag;

    public CartTransactionsPresenter() {
    }

    public void getCartTransactions(final CartTransactionsPresenterGetCartInput getCartTransactionsPresenterGetCartInput) {
        if (getCartTransactionsPresenterGetCartInput != null) {
            componentTag = getCartTransactionsPresenterGetCartInput.getComponentTag();
            // the cast selects the list listener constructor
            CartModel cartModel = new CartModel((CartTransactionsListener) this);
            // Loading is shown only when no task is pending for this tag, and
            // onGetCartTransactionsSuccess and onGetCartTransactionsFailed repeat the check before
            // hiding it.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cartModel.getCartTransactions(getCartTransactionsPresenterGetCartInput);
        } else {
            // Null input goes straight to the list failure callback with code "5" and the
            // invalid-input message, and no model is built.
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCartTransactionsFailed(errorMessage, errorObj);
        }
    }

    public void getCartCounter(final BaseInput cartCounterInput) {
        if (cartCounterInput != null) {
            // The counter flow stores the tag but never shows loading, and its callbacks never
            // hide it.
            componentTag = cartCounterInput.getComponentTag();
            CartCounterModel cartCounterModel = new CartCounterModel(this);
            cartCounterModel.getCartCounter(cartCounterInput);
        } else {
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCartCounterFailed(errorMessage, errorObj);
        }
    }

    public void deleteCartTransaction(final CartTransactionsPresenterDeleteInput deleteCartTransactionInput) {
        if (deleteCartTransactionInput != null) {
            componentTag = deleteCartTransactionInput.getComponentTag();
            // The delete runs through core.CartTransactionPresenter, which reports back to this
            // object in its DeleteCartTransactionListener role.
            CartTransactionPresenter cartTransactionPresenter = new CartTransactionPresenter(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cartTransactionPresenter.delete(deleteCartTransactionInput);
        } else {
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onDeleteCartTransactionFailed(errorMessage, errorObj);
        }
    }

    public void getCartTransactionDetails(final CartTransactionDetailsInput cartTransactionDetailsInput) {
        // Details need both a non-null input and a non-null cart transaction id, and a missing one
        // of either goes to the else branch.
        if (cartTransactionDetailsIsValid(cartTransactionDetailsInput)) {
            componentTag = cartTransactionDetailsInput.getComponentTag();
            // the cast selects the details listener constructor
            CartModel cartModel = new CartModel((CartTransactionDetailsListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cartModel.getCartTransactionDetails(cartTransactionDetailsInput);
        } else {
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCartTransactionDetailsFailed(errorMessage, errorObj);
        }
    }

    /**
     * True only when the input and its cart transaction id are both non-null; the id's value is
     * not checked further.
     */
    private boolean cartTransactionDetailsIsValid(CartTransactionDetailsInput cartTransactionDetailsGetInput) {
        return (cartTransactionDetailsGetInput != null &&
                cartTransactionDetailsGetInput.getCartTransactionId() != null);
    }

    /**
     * A null Response is forwarded to the view as a null body.
     */
    @Override
    public void onGetCartTransactionsSuccess(Response<ResponseCartTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetCartTransactionsSuccess(response.body());
        } else {
            getViewState().onGetCartTransactionsSuccess(null);
        }
    }


    @Override
    public void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCartTransactionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetCartTransactionDetailsSuccess(Response<ResponseCartTransactionDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Unlike the list and delete callbacks, details wrap the body in a
            // CartTransactionDetailsOutput before handing it to the view, while a null Response
            // still yields null rather than an empty output.
            getViewState().onGetCartTransactionDetailsSuccess(new CartTransactionDetailsOutput(response.body()));
        } else {
            getViewState().onGetCartTransactionDetailsSuccess(null);
        }
    }

    @Override
    public void onGetCartTransactionDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCartTransactionDetailsFailed(errorMessage, errorObj);
    }


    /**
     * No loading check here, which matches getCartCounter, where the loader is never shown.
     */
    @Override
    public void onGetCartCounterSuccess(Response<ResponseCartCounter> response) {
        if (response != null) {
            getViewState().onGetCartCounterSuccess(response.body());
        } else {
            getViewState().onGetCartCounterSuccess(null);
        }
    }

    @Override
    public void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().onGetCartCounterFailed(errorMessage, errorObj);
    }

    @Override
    public void onDeleteCartTransactionSuccess(Response<ResponseCartProcess> response) {
        // The counter cache is cleared before anything else, so it is cleared even when the
        // response is null.
        cleanCacheCartCounter();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onDeleteCartTransactionSuccess(response.body());
        } else {
            getViewState().onDeleteCartTransactionSuccess(null);
        }
    }

    /**
     * A failed delete leaves the counter cache as it is.
     */
    @Override
    public void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteCartTransactionFailed(errorMessage, errorObj);
    }

    /**
     * Public, so callers can also clear the cached counter response outside the delete flow; a
     * successful checkout in CartCheckoutPresenter clears the same path.
     */
    public void cleanCacheCartCounter() {
        NetworkService.cleanResponseFromCache("private/cart/counter");
    }

}
