/*
 * Drives a screen for changing a credit card's payment option: it loads the card list, card
 * account details and the available payment options, then submits the change. Each load method
 * checks its input, stores the component tag, shows loading only when no task is pending for that
 * tag, and hands the request to a model built with this presenter as listener. The model reports
 * back through the matching on...Success or on...Failed method, which hides loading under the same
 * check and forwards a wrapped output or the error to the view state. The four submit methods all
 * read the input stored by setChangeCardPaymentOptionsInput, so that setter must run first; they
 * differ only in the extra map handed to the model.
 */
package com.obledor.android.core.features.presenters.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeCardPaymentOptionsOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import core.CardAccountModel;
import core.CardsModel;
import core.ChangeCardPaymentOptionsModel;

import app.network.api.AppResources;
import app.network.api.SingleEntryMap;

import java.util.HashMap;
import java.util.Map;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Moxy supplies the view state returned by getViewState(), and every view command in this class
 * goes through it.
 */
@InjectViewState
public class ChangeCardPaymentOptionsPresenter<T extends ChangeCardPaymentOptionsView> extends BasePresenter<T>
        implements ChangeCardPaymentOptionsModel.ChangeCardPaymentOptionsListener, CardsModel.CardPaymentOptionsListener
        , CardsModel.CreditCardsListener, CardAccountModel.CardAccountDetailsListener {
    public final static int TRANSACTION_ID = 29;
    /**
     * Set by getCreditCards and read by onCreditCardsSuccess when building the list output; stays
     * null until getCreditCards has run with a non-null input.
     */
    private Boolean showOnlyActiveCards;
    /**
     * Holds the tag of the most recent of the three load calls; the card, details and options
     * callbacks all test this one field, so a later load replaces the tag an earlier request's
     * callback will check.
     */
    private Integer componentTag;
    /**
     * Shared by the submit methods, buildHashmapForSmsToken and both change callbacks; the
     * callbacks read its component tag, so it must stay non-null until the model reports back.
     */
    private ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput;

    /**
     * Reads the input passed in, not the stored field; option and day go through toString(), so
     * both must be non-null, while an option of 2 and a day of 15 give "2" and "15".
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("CardNumber", changeCardPaymentOptionsInput.getNumber());
        fields.put("Currency", changeCardPaymentOptionsInput.getCurrency());
        fields.put("Option", changeCardPaymentOptionsInput.getOption().toString());
        fields.put("Day", changeCardPaymentOptionsInput.getDay().toString());
        return fields;
    }

    /**
     * Uses the stored input; unlike the authentication map, a null option becomes the text "null"
     * through String.valueOf instead of throwing.
     */
    public HashMap<String, String> buildHashmapForSmsToken() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("1", FormatterClass.formatStringToMaskedCardNumber(changeCardPaymentOptionsInput.getNumber()));
        fields.put("2", String.valueOf(changeCardPaymentOptionsInput.getOption()));
        return fields;
    }

    public void getCreditCards(CardListInput cardListInput) {
        // A null input is reported as a view failure with code "5" and the invalid-input message;
        // no model call is made and loading is never shown.
        if (cardListInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = cardListInput.getComponentTag();
        showOnlyActiveCards = cardListInput.getShowOnlyActive();
        // The cast picks the CreditCardsListener constructor, because this class implements two
        // CardsModel listener interfaces and a bare this would be ambiguous.
        CardsModel cardsModel = new CardsModel((CardsModel.CreditCardsListener) this);
        // Loading is shown only when no task is already pending for this tag, and the callbacks
        // repeat the same test before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cardsModel.getCreditCards(cardListInput);
    }

    public void getCreditCardAccountDetails(CardAccountsDetailsInput accountsDetailsInput) {
        if (accountsDetailsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsDetailsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = accountsDetailsInput.getComponentTag();
        // This class implements a single CardAccountModel listener, so this is passed without a
        // cast.
        CardAccountModel cardAccountsModel = new CardAccountModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cardAccountsModel.getDetails(accountsDetailsInput);
    }

    /**
     * Drops the cached response stored under the card account detail path; call it before
     * getCreditCardAccountDetails when fresh data is wanted.
     */
    public void cleanCacheCardAccountDetails() {
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }

    public void getCardPaymentOptions(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCardPaymentOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        // As in getCreditCards, the cast selects the payment-options listener constructor of
        // CardsModel.
        CardsModel cardsModel = new CardsModel((CardsModel.CardPaymentOptionsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cardsModel.getPaymentOptions(baseInput);
    }

    /**
     * Clears the cached payment-options response so the next getCardPaymentOptions does not rely
     * on that entry.
     */
    public void cleanCacheCardPaymentOptions() {
        NetworkService.cleanResponseFromCache("private/cards/paymentOptions");
    }

    /**
     * Clears the cached credit card list response used by getCreditCards.
     */
    public void cleanCacheCreditCards() {
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    /**
     * Must be called before any submit method or buildHashmapForSmsToken, all of which read this
     * field.
     */
    public void setChangeCardPaymentOptionsInput(ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput) {
        this.changeCardPaymentOptionsInput = changeCardPaymentOptionsInput;
    }

    public void addToCart() {
        // Every submit method starts with this guard: without stored input it reports code "5"
        // through the change-failure view method and stops.
        if (changeCardPaymentOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCardPaymentOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        ChangeCardPaymentOptionsModel changeCardPaymentOptionsModel = new ChangeCardPaymentOptionsModel(this);
        if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // Double-brace initialisation builds an anonymous HashMap subclass whose only entry is
        // "ITSAPP-CART" set to "2"; editCart sends the same value plus the cart id.
        changeCardPaymentOptionsModel.changeCardPaymentOptions(new HashMap<String, String>() {
                                                                   {
                                                                       put("ITSAPP-CART", "2");
                                                                   }
                                                               }, changeCardPaymentOptionsInput
        );
    }

    /**
     * cartId is captured by the anonymous map initializer below, which is why it is declared
     * final.
     */
    public void editCart(final String cartId) {
        if (changeCardPaymentOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCardPaymentOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        ChangeCardPaymentOptionsModel changeCardPaymentOptionsModel = new ChangeCardPaymentOptionsModel(this);
        if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
            getViewState().showLoading();
        }
        changeCardPaymentOptionsModel.changeCardPaymentOptions(new HashMap<String, String>() {
                                                                   {
                                                                       put("ITSAPP-CART", "2");
                                                                       put("ITSAPP-CARTID", cartId);
                                                                   }
                                                               }, changeCardPaymentOptionsInput
        );
    }

    public void makeChangeWithCredentials() {
        if (changeCardPaymentOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCardPaymentOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        ChangeCardPaymentOptionsModel changeCardPaymentOptionsModel = new ChangeCardPaymentOptionsModel(this);
        if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // Credential submit: the map carries the access code type and the token after encryption,
        // with surrounding whitespace trimmed from the encrypted result.
        HashMap<String, String> extraData = new HashMap<String, String>() {
            {
                put("OBLEDOR-ACCESSCODETYPE", changeCardPaymentOptionsInput.getCredentialType());
                put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(changeCardPaymentOptionsInput.getTokenValue()).trim());
            }
        };
        String favoriteId = changeCardPaymentOptionsInput.getFavoriteId();
        // The favourite id is added only when it is non-null and non-empty, so "" and null both
        // leave the key out.
        if (favoriteId != null && !favoriteId.isEmpty()) {
            extraData.put("ITSAPP-FAVID", favoriteId);
        }
        changeCardPaymentOptionsModel.changeCardPaymentOptions(extraData, changeCardPaymentOptionsInput
        );
    }

    public void makeChangeWithoutCredentials() {
        if (changeCardPaymentOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCardPaymentOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        ChangeCardPaymentOptionsModel changeCardPaymentOptionsModel = new ChangeCardPaymentOptionsModel(this);
        if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // Without a favourite id the model receives null rather than an empty map.
        HashMap<String, String> extraData = null;
        String favoriteId = changeCardPaymentOptionsInput.getFavoriteId();
        if (favoriteId != null && !favoriteId.isEmpty()) {
            extraData = SingleEntryMap.singletonMap("ITSAPP-FAVID", favoriteId);
        }
        changeCardPaymentOptionsModel.changeCardPaymentOptions(extraData, changeCardPaymentOptionsInput
        );
    }

    @Override
    public void onCardPaymentOptionsFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when no task remains pending for the shared tag, so one spinner
        // can cover overlapping requests.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardPaymentOptionsFailed(message, errorObj);
    }

    @Override
    public void onCardPaymentOptionsSuccess(Response<ResponseCardPaymentOptions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null output, so view handlers must accept null as
        // well as a wrapped body.
        if (response != null) {
            getViewState().onGetCardPaymentOptionsSuccess(new CardPaymentOptionOutput(response.body()));
        } else {
            getViewState().onGetCardPaymentOptionsSuccess(null);
        }
    }

    @Override
    public void onChangeCardPaymentOptionsFailed(String message, ErrorObj errorObj) {
        // The change callbacks test the stored input's tag, not componentTag, so they are not
        // affected by load calls made in between.
        if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        getViewState().onChangeCardPaymentOptionsFailed(message, errorObj);
    }

    @Override
    public void onChangeCardPaymentOptionsSuccess(Response<ResponseChangeCardPaymentOptions> response) {
        if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        // As with the loads, a null response is passed on as a null output instead of a wrapped
        // body.
        if (response != null) {
            getViewState().onChangeCardPaymentOptionsSuccess(new ChangeCardPaymentOptionsOutput(response.body()));
        } else {
            getViewState().onChangeCardPaymentOptionsSuccess(null);
        }

    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj errorObj) {
        // Same hide-then-forward order as the other failure callbacks; the message and error
        // object go to the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(message, errorObj);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Passes the flag stored by the latest getCreditCards call, which may differ from this
            // request's value if another load overwrote it.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(response.body(), showOnlyActiveCards));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

    @Override
    public void onGetCardAccountDetailsFailed(String message, ErrorObj errorObj) {
        // Details failures go to the view's credit-card-details failure method, matching the
        // null-input path in getCreditCardAccountDetails.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsDetailsFailed(message, errorObj);
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Wraps the account detail body in CreditCardDetailsOutput, or sends null when the model
        // supplies no response.
        if (response != null) {
            getViewState().onGetCreditCardsDetailsSuccess(new CreditCardDetailsOutput(response.body()));
        } else {
            getViewState().onGetCreditCardsDetailsSuccess(null);
        }

    }
}
