/*
 * Presenter that loads card transactions through CardTransactionsModel and passes the result to a
 * CardTransactionsView. getCardTransactions clears the cached transactions response and stores the
 * input's component tag. It shows loading when no task is pending for that tag, then starts the
 * model with this presenter as callback. The model's success or failure callback hides the loader
 * under the same check and forwards the body or error.
 */
package com.obledor.android.core.features.presenters.cardTransactions;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import app.network.api.AppResources;

import core.CardTransactionsModel;
import core.CardTransactionsModel.CardTransactionsCallback;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CardTransactionsPresenter<T extends CardTransactionsView> extends BasePresenter<T> implements CardTransactionsCallback {

    private final static String TAG = CardTransactionsPresenter.class.getSimpleName();

    /**
     * Written on each request and read in both callbacks to decide whether to hide the loader.
     */
    private Integer componentTag;

    public CardTransactionsPresenter() {
    }

    public void getCardTransactions(final CardTransactionsInput cardTransactionsPresenterInput) {
        if (cardTransactionsPresenterInput != null) {
            // The cache for this path is cleared on every valid call, before the model is started,
            // so the clearing always precedes the request it belongs to.
            NetworkService.cleanResponseFromCache("private/cards/cardTransactions");
            componentTag = cardTransactionsPresenterInput.getComponentTag();
            CardTransactionsModel cardTransactionsModel = new CardTransactionsModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cardTransactionsModel.loadCardTransactions(cardTransactionsPresenterInput);
        } else {
            // Null input: no cache is cleared and no loader is shown, and the view gets the
            // invalid-input message and an ErrorObj with code "5".
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCardTransactionsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetCardTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardTransactionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetCardTransactionsSuccess(Response<ResponseCardTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response reaches the view as a null body, not as a failure.
        if (response != null) {
            getViewState().onGetCardTransactionsSuccess(response.body());
        } else {
            getViewState().onGetCardTransactionsSuccess(null);
        }
    }
}
