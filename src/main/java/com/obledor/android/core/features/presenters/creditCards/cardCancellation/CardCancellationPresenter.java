/*
 * Drives card cancellation by loading the user's cards and the cancellation reasons through
 * CardsModel, then sending the cancellation through CardCancellationModel. The view must call
 * setCancellationInput before getHashMapForSmsToken or either makeCancellation method, because
 * those methods and both cancellation callbacks read the stored input. The reasons request and the
 * card-list request share componentTag, so whichever started last decides the tag that both of
 * their callbacks check. Each request shows loading only when no task is pending for its tag. Each
 * callback hides loading under the same test and then forwards the result or error to the view.
 */
package com.obledor.android.core.features.presenters.creditCards.cardCancellation;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.cardCancellation.CardCancellationView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.cardCancellation.CardCancellationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.creditCards.CardCancellationOutput;
import com.obledor.android.core.model.output.creditCards.CardCancellationReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import app.network.api.AppResources;

import core.CardCancellationModel;
import core.CardsModel;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CardCancellationPresenter<T extends CardCancellationView> extends BasePresenter<T>
        implements CardCancellationModel.CardCancellationCallback, CardsModel.CardCancellationReasonsListener, CardsModel.CreditCardsListener {

    public static final int TRANSACTION_ID = 172;
    /**
     * Set only by setCancellationInput; supplies the card number, credentials, favourite id and
     * component tag for the cancellation flow.
     */
    private CardCancellationInput cancellationInput;
    private Integer componentTag;
    /**
     * Kept from the last getCardList call and passed to ListCreditCardsOutput when the list
     * arrives.
     */
    private Boolean showOnlyActiveCards;

    /**
     * Reads the argument, not the stored cancellationInput, and puts two entries under the keys
     * CardNumber and Reason. getReason() must be non-null, because toString is called on it.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(CardCancellationInput cardCancellationInput) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("CardNumber", cardCancellationInput.getCardNumber());
        hashMap.put("Reason", cardCancellationInput.getReason().toString());
        return hashMap;
    }

    public void cleanCacheCardCancellationReasons() {
        NetworkService.cleanResponseFromCache("private/cards/reasons");
    }

    public void getCardCancellationReasons(BaseInput baseInput) {
        // Null input is reported through the reasons failure callback with code "5", and no
        // request is made.
        if (baseInput == null) {
            ErrorObj error = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCardCancellationReasonsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = baseInput.getComponentTag();
        // the cast selects the constructor taking the reasons listener
        CardsModel cardsModel = new CardsModel((CardsModel.CardCancellationReasonsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cardsModel.getCancellationReasons(baseInput);
    }

    public void cleanCacheCreditCards() {
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCardList(CardListInput cardListInput) {
        // Null input is reported through the card-list failure callback with code "5", and
        // componentTag keeps its previous value.
        if (cardListInput == null) {
            ErrorObj error = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        showOnlyActiveCards = cardListInput.getShowOnlyActive();
        componentTag = cardListInput.getComponentTag();
        // the cast selects the constructor taking the credit cards listener
        CardsModel cardsModel = new CardsModel((CardsModel.CreditCardsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cardsModel.getCreditCards(cardListInput);
    }

    public void setCancellationInput(CardCancellationInput cardCancellationInput) {
        cancellationInput = cardCancellationInput;
    }

    /**
     * Returns null until setCancellationInput has stored an input. Otherwise it returns one entry
     * under key "1" holding the masked card number.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        if (cancellationInput != null) {
            HashMap<String, String> hashMapToken = new HashMap<>();
            hashMapToken.put("1", FormatterClass.formatStringToMaskedCardNumber(cancellationInput.getCardNumber()));
            return hashMapToken;
        } else {
            return null;
        }
    }

    public void makeCancellationWithCredentials() {
        // Without a stored input, the failure goes to the view and no model is created.
        if (cancellationInput == null) {
            ErrorObj error = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCardCancellationFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        CardCancellationModel cardCancellationModel = new CardCancellationModel(this);
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // Double-brace initialization creates an anonymous HashMap subclass that holds a reference
        // to this presenter. It fills in the access code type and the token after FetchSecretTask
        // encrypts it and surrounding whitespace is trimmed.
        HashMap<String, String> headerInputs = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", cancellationInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(cancellationInput.getTokenValue()).trim());
        }};

        // The favourite id header is added only when the id is non-null and non-empty. An id of ""
        // sends just the two credential headers.
        if (cancellationInput.getFavoriteId() != null && !cancellationInput.getFavoriteId().isEmpty()) {
            headerInputs.put("ITSAPP-FAVID", cancellationInput.getFavoriteId());
        }

        cardCancellationModel.cancelCard(headerInputs, cancellationInput);
    }

    /**
     * Same checks and loading handling as makeCancellationWithCredentials, but no credential
     * headers are sent.
     */
    public void makeCancellationWithoutCredentials() {
        if (cancellationInput == null) {
            ErrorObj error = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCardCancellationFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        CardCancellationModel cardCancellationModel = new CardCancellationModel(this);
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // Stays null unless a favourite id is present, so cancelCard may receive a null header
        // map.
        HashMap<String, String> headerInputs = null;
        if (cancellationInput.getFavoriteId() != null && !cancellationInput.getFavoriteId().isEmpty()) {
            headerInputs = new HashMap<>();
            headerInputs.put("ITSAPP-FAVID", cancellationInput.getFavoriteId());
        }

        cardCancellationModel.cancelCard(headerInputs, cancellationInput);
    }

    @Override
    public void onCardCancellationFailed(String exceptionMessage, ErrorObj error) {
        // Uses the stored cancellation input's tag rather than componentTag, matching the tag
        // checked when the cancellation started.
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        getViewState().onCardCancellationFailed(exceptionMessage, error);
    }

    @Override
    public void onCardCancellationReasonsFailed(String exceptionMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardCancellationReasonsFailed(exceptionMessage, error);
    }

    @Override
    public void onCardCancellationReasonsSuccess(Response<ResponseCardCancellationReasons> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A non-null response is wrapped in CardCancellationReasonsOutput built from its body. A
        // null response reaches the view as null.
        if (response != null) {
            getViewState().onGetCardCancellationReasonsSuccess(new CardCancellationReasonsOutput(response.body()));
        } else {
            getViewState().onGetCardCancellationReasonsSuccess(null);
        }
    }

    @Override
    public void onCardCancellationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().hideLoading();
        }

        // The generic response body is wrapped in CardCancellationOutput. A null response becomes
        // a null output for the view.
        if (response != null) {
            getViewState().onCardCancellationSuccess(new CardCancellationOutput(response.body()));
        } else {
            getViewState().onCardCancellationSuccess(null);
        }
    }

    @Override
    public void onCreditCardsFailed(String exceptionMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(exceptionMessage, error);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> responseCards) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (responseCards != null) {
            // The active-only flag from the latest getCardList call goes into
            // ListCreditCardsOutput together with the body; this presenter does no filtering
            // itself.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(responseCards.body(), showOnlyActiveCards));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

}
