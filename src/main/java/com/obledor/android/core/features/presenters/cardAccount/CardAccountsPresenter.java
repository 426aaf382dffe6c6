/*
 * Presenter that serves two card account requests, transactions and details, from one class by
 * acting as both listeners of CardAccountModel. Each public getter checks its input, stores the
 * component tag, builds a fresh model wired to this presenter for both roles and starts its
 * request. The model answers through the matching success or failure callback. That callback hides
 * the loading indicator when existPendingTasks is false for the stored tag, then forwards the body
 * or error to the CardAccountsView. Details results go to the view's credit card details methods.
 * Both request kinds share the componentTag and cardAccountsModel fields.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardAccount.CardAccountsView;
import com.obledor.android.core.model.input.cardAccount.CardAccountTransactionsInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import app.network.api.AppResources;

import core.CardAccountModel;
import core.CardAccountModel.CardAccountDetailsListener;
import core.CardAccountModel.CardAccountTransactionsListener;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CardAccountsPresenter<T extends CardAccountsView> extends BasePresenter<T> implements CardAccountDetailsListener, CardAccountTransactionsListener {

    private final static String TAG = CardAccountsPresenter.class.getSimpleName();

    /**
     * Replaced on every request, so it holds the model of the latest call only.
     */
    private CardAccountModel cardAccountsModel;

    /**
     * Shared by the transactions and details flows, so if both are in flight, every callback
     * checks the tag of whichever request started last.
     */
    private Integer componentTag;

    public CardAccountsPresenter() {
    }

    public void getCardAccountTransactions(final CardAccountTransactionsInput getCardAccountTransactionsInput) {
        if (getCardAccountTransactionsInput != null) {
            componentTag = getCardAccountTransactionsInput.getComponentTag();
            // The presenter is passed twice so one model can report to it as both the details
            // listener and the transactions listener.
            cardAccountsModel = new CardAccountModel(this, this);
            // When a task is already pending for this tag, the loader is left as it is, and the
            // callbacks apply the same check before hiding it.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cardAccountsModel.getTransactions(getCardAccountTransactionsInput);
        } else {
            // Null input fails at once to the view's transaction failure method, with code "5" and
            // the invalid-input message in both the string and the ErrorObj, and no model is
            // created.
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCardAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    public void getCardAccountDetails(final CardAccountsDetailsInput getCardAccountsDetailsInput) {
        if (getCardAccountsDetailsInput != null) {
            componentTag = getCardAccountsDetailsInput.getComponentTag();
            cardAccountsModel = new CardAccountModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cardAccountsModel.getDetails(getCardAccountsDetailsInput);
        } else {
            // The details failure for bad input goes to onGetCreditCardsDetailsFailed, the same
            // view method the network failure path uses, so the view cannot tell the two apart by
            // method.
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetCardAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is handed to the view as a null body.
        if (response != null) {
            getViewState().onGetCardAccountTransactionsSuccess(response.body());
        } else {
            getViewState().onGetCardAccountTransactionsSuccess(null);
        }
    }

    @Override
    public void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardAccountTransactionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetCreditCardsDetailsSuccess(response.body());
        } else {
            getViewState().onGetCreditCardsDetailsSuccess(null);
        }
    }

    @Override
    public void onGetCardAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsDetailsFailed(errorMessage, errorObj);
    }

    /**
     * Clears the cached response for the card account details path, the same path that
     * CardAccountsDetailsPresenter clears.
     */
    public void cleanCacheCardAccountDetails() {
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }
}
