/*
 * Declares the callbacks a cart-transactions screen receives, with one failure and one success
 * method for each of four requests: the transactions list, the cart counter, transaction details
 * and deleting a transaction. Each failure passes a message string together with an ErrorObj.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;

/**
 * Screen contract of the CartTransactions requests; loading calls come from BaseView.
 */
public interface CartTransactionsView extends BaseView {

    void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj);

    void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj);

    void onGetCartTransactionDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCartTransactionsSuccess(ResponseCartTransactions responseCartTransactions);

    /**
     * Unlike the other success callbacks, details arrive as an output model rather than as a
     * network response type.
     */
    void onGetCartTransactionDetailsSuccess(CartTransactionDetailsOutput cartTransactionDetailsOutput);

    void onGetCartCounterSuccess(ResponseCartCounter responseCartCounter);

    void onDeleteCartTransactionSuccess(ResponseCartProcess responseCartProcess);
}
