/*
 * Loads the user's credit cards through CardsModel and hands them to the view, optionally keeping
 * only active cards. getCreditCards stores the request's component tag and active-only flag in
 * fields, then starts the request. The model later calls onCreditCardsSuccess or
 * onCreditCardsFailed, which read those same fields, so a request must start before its callbacks
 * run.
 */
package com.obledor.android.core.features.presenters.creditCards;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.CreditCardsListView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import app.network.api.AppResources;

import core.CardsModel;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CreditCardsListPresenter<T extends CreditCardsListView> extends BasePresenter<T> implements CardsModel.CreditCardsListener {

    private static final String TAG = "CreditCardsListPresenter";
    /**
     * Set by each getCreditCards call and read by both callbacks for the pending-task check that
     * guards the loading indicator.
     */
    private Integer componentTag;
    private boolean showOnlyActive;

    public void cleanCacheCreditCards() {
        // Passes the cards endpoint path to NetworkService's cache cleanup; it does not start a
        // new request.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput cardListInput){
        // Null input is reported as a failure with code "5" without creating a model, and loading
        // was never shown, so nothing needs hiding.
        if (cardListInput == null) {
            ErrorObj error = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = cardListInput.getComponentTag();
        showOnlyActive = cardListInput.getShowOnlyActive();

        CardsModel cardsModel = new CardsModel(this);
        // Loading is shown only when no task is pending under this tag; the callbacks apply the
        // same test before hiding it.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        cardsModel.getCreditCards(cardListInput);
    }

    @Override
    public void onCreditCardsFailed(String exceptionMessage, ErrorObj error) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(exceptionMessage, error);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> responseCards) {
        ArrayList<Card> activeCards = new ArrayList<>();
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null list, not an empty one.
        if (responseCards != null) {
            // Without the filter the model's list goes through unchanged. With it, a new list is
            // built, so card statuses [1, 2, 1] yield two cards.
            if (!showOnlyActive) {
                getViewState().onGetCreditCardsSuccess(responseCards.body().getResult().getCards());
            } else {
                for(Card card: responseCards.body().getResult().getCards()) {
                    // status 1 marks an active card
                    if(card.getCardStatus() == 1) {
                        activeCards.add(card);
                    }
                }
                getViewState().onGetCreditCardsSuccess(activeCards);
            }

        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

}
