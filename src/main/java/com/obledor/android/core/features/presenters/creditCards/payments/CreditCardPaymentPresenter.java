/*
 * Drives a credit card payment screen. It loads the credit card list through CardsModel,
 * optionally keeping only active cards, and submits a payment with credential headers through
 * CreditCardPaymentModel. The payment input is passed straight to makeCreditCardPayment and is not
 * stored. Only the component tag is kept, and both flows overwrite it, so the latest request
 * decides which tag every callback checks before hiding the loading indicator. The class also
 * builds the field maps used for transaction authentication and the SMS token. Model callbacks
 * convert responses for the view and pass null through when a response is null.
 */
package com.obledor.android.core.features.presenters.creditCards.payments;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.payments.CreditCardPaymentView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import app.network.api.AppResources;

import core.CreditCardPaymentModel;
import core.CreditCardPaymentModel.CreditCardPaymentListener;
import core.CardsModel;
import core.CardsModel.CreditCardsListener;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Class responsible for communication and interaction of business logic between Credit Cards provider and Credit Card Payment View.
 **/
@InjectViewState
public class CreditCardPaymentPresenter<T extends CreditCardPaymentView> extends BasePresenter<T>
        implements CreditCardPaymentListener, CreditCardsListener {
    public static final int TRANSACTION_ID = 354;

    /**
     * Overwritten by both getCreditCards and makeCreditCardPayment, and read by all four
     * callbacks.
     */
    private Integer componentTag;
    /**
     * Defaults to false, so the full list is returned until getCreditCards sets it from the input.
     */
    private boolean showOnlyActive;

    public void cleanCacheCreditCards(){
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    /**
     * To get all Credit Cards
     **/
    public void getCreditCards(CardListInput inputModel) {
        if (inputModel != null) {
            showOnlyActive = inputModel.getShowOnlyActive();

            this.componentTag = inputModel.getComponentTag();
            CardsModel cardsModel = new CardsModel(this);
            // Loading is shown only when no task is pending for the tag, matching the hide checks
            // in the callbacks.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            cardsModel.getCreditCards(inputModel);
        } else {
            // A null input fails immediately with an invalid-input error, without a model call or
            // a loading indicator.
            ErrorObj errorIntern = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorIntern);
        }
    }

    /**
     * To make credit card payment
     **/
    public void makeCreditCardPayment(CreditCardPaymentInput inputModel) {
        if (inputModel != null) {
            this.componentTag = inputModel.getComponentTag();
            CreditCardPaymentModel creditCardPaymentModel = new CreditCardPaymentModel(this);

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();

            // The access code type and the processed token are always sent. The token is passed
            // through FetchSecretTask.encryptPasswordInteractionID and then trimmed.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("OBLEDOR-ACCESSCODETYPE", inputModel.getCredentialType());
            headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(inputModel.getTokenValue()).trim());
            String favoriteID = inputModel.getFavoriteId();
            // The favorite id header is added only when the id is non-null and non-empty.
            if(favoriteID != null && !favoriteID.isEmpty()){
                headers.put("ITSAPP-FAVID", favoriteID);
            }
            creditCardPaymentModel.requestCreditCardPayment(headers, inputModel);
        } else {
            // Same invalid-input handling as the card list, reported through the payment failure
            // callback.
            ErrorObj errorIntern = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCreditCardPaymentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorIntern);
        }
    }


    @Override
    public void onCreditCardPaymentFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCreditCardPaymentFailed(message, error);
    }

    @Override
    public void onCreditCardPaymentSuccess(Response<ResponseCreditCardPayment> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is forwarded to the view as a null output.
        if (result != null) {
            getViewState().onCreditCardPaymentSuccess(new CreditCardPaymentOutput(result.body()));
        } else {
            getViewState().onCreditCardPaymentSuccess(null);
        }
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCreditCardsFailed(message, error);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        // Filled only in the active-only branch and then passed to the view.
        ArrayList<Card> creditCards = new ArrayList<>();
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            // Without filtering, the card list from the response body goes to the view unchanged,
            // and the method returns early.
            if (!showOnlyActive) {
                getViewState().onGetCreditCardsSuccess(response.body().getResult().getCards());
                return;
            }
            // status 1 marks an active card
            for (Card card : response.body().getResult().getCards()) {
                if (card.getCardStatus() == 1)
                    creditCards.add(card);
            }
            // May be empty if no card has status 1. An empty list is still reported as a success.
            getViewState().onGetCreditCardsSuccess(creditCards);

        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

    /**
     * To prepare data container for create transaction service
     *
     * @return hashmap contains a relation of fields values by label
     **/
    public HashMap<String, String> buildHashMapForTransactionAuthentication(CreditCardPaymentInput inputModel) {
        // Keys are field labels and values are copied unchanged, including the unmasked card
        // number.
        HashMap<String, String> map = new HashMap<>();
        map.put("CardNumber", inputModel.getCardNumber());
        map.put("Amount", inputModel.getAmount());
        map.put("Currency", inputModel.getCurrency());
        map.put("AssociatedCurrentAccount", inputModel.getAssociatedCurrentAccount());

        return map;
    }

    /**
     * Takes raw values instead of an input object. Keys "1" to "3" are positional, and only the
     * card number is masked through FormatterClass.
     */
    public HashMap<String, String> getHashMapForSmsToken(String cardNumber, String amount, String currency) {
        HashMap<String, String> map = new HashMap<>();
        map.put("1", FormatterClass.formatStringToMaskedCardNumber(cardNumber));
        map.put("2", amount);
        map.put("3", currency);

        return map;
    }

}
