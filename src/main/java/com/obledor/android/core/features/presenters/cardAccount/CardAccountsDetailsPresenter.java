/*
 * Presenter that requests card account details through CardAccountModel and relays the outcome to
 * a CardAccountsDetailsView. getCreditCardAccountDetails stores the input's component tag, builds
 * a model with this presenter as its listener and starts the load. The model then calls
 * onGetCardAccountDetailsSuccess or onGetCardAccountDetailsFailed, which read the same stored tag
 * to decide whether to hide the loading indicator. A null input never reaches the model and fails
 * straight to the view. cleanCacheCardAccountDetails clears the cached response for the details
 * path.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardAccount.CardAccountsDetailsView;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

import app.network.api.AppResources;

import core.CardAccountModel;
import core.CardAccountModel.CardAccountDetailsListener;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CardAccountsDetailsPresenter<T extends CardAccountsDetailsView> extends BasePresenter<T> implements CardAccountDetailsListener {

    private final static String TAG = CardAccountsDetailsPresenter.class.getSimpleName();

    /**
     * Tag of the most recent request, set before the model starts and read by both callbacks, so a
     * newer request replaces the tag that an older request's callback is checked against.
     */
    private Integer componentTag;

    public CardAccountsDetailsPresenter() {
    }

    public void getCreditCardAccountDetails(final CardAccountsDetailsInput getCardAccountsDetailsInput) {
        if (getCardAccountsDetailsInput != null) {
            componentTag = getCardAccountsDetailsInput.getComponentTag();
            // A new model is built for each call, with this presenter as its only listener.
            CardAccountModel cardAccountsModel = new CardAccountModel(this);
            // Loading is shown only when existPendingTasks is false for the tag, and the callbacks
            // use the same check before hiding it.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            cardAccountsModel.getDetails(getCardAccountsDetailsInput);
        } else {
            // Null input: the view gets the failure callback with code "5" and the invalid-input
            // string as both the message and the ErrorObj text, and no loading is shown.
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is passed on as a null body rather than being treated as a failure.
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

    public void cleanCacheCardAccountDetails() {
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }
}
