/*
 * Drives a credit limit change screen. It loads the user's credit cards through CardsModel and
 * builds field maps for transaction authentication and the SMS token. It then submits the new
 * limit through ChangeCreditLimitModel, either with credential headers or without them. The submit
 * methods read the input held in the inputModel field, so buildHashMapForSmsToken or setInputModel
 * must run first; if neither has run, the view gets an invalid-input error instead. The loading
 * indicator is shown and hidden only when BaseModel reports no pending tasks for the relevant
 * component tag. Model callbacks forward results to the view state, wrapping response bodies in
 * output objects.
 */
package com.obledor.android.core.features.presenters.creditCards.changeLimit;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.changeLimit.ChangeCreditLimitView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import app.network.api.AppResources;

import core.CardsModel;
import core.ChangeCreditLimitModel;
import core.ChangeCreditLimitModel.ChangeCreditLimitListener;
import core.CardsModel.CreditCardsListener;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ChangeCreditLimitPresenter<T extends ChangeCreditLimitView> extends BasePresenter<T> implements ChangeCreditLimitListener, CreditCardsListener {


    public static final int TRANSACTION_ID = 21;

    /**
     * Shared between the map builder or setter that fills it, the two submit methods, and the
     * change-limit callbacks, which read its component tag to decide whether to hide loading.
     */
    private ChangeCreditCardLimitInput inputModel;
    /**
     * Set only by getCreditCards and read by the card-list callbacks, so it is independent of the
     * change-limit input's tag.
     */
    private Integer componentTag;
    /**
     * Remembered from the card-list request so that onCreditCardsSuccess can pass it to
     * ListCreditCardsOutput along with the response body.
     */
    private Boolean showOnlyActive = false;

    public ChangeCreditLimitPresenter() {
    }

    /**
     * Values are copied from the input as they are, including the full card number. Unlike the SMS
     * map, this method does not store the input for a later submit.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeCreditCardLimitInput inputModel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CardNumber", inputModel.getCardNumber());
        map.put("Limit", inputModel.getLimit());
        map.put("OldLimit", inputModel.getOldLimit());
        map.put("Currency", inputModel.getCurrency());

        return map;
    }

    /**
     * Storing the input here is a side effect that the submit methods depend on. The map uses
     * positional keys "1" to "3", and the card number is masked through FormatterClass.
     */
    public HashMap<String, String> buildHashMapForSmsToken(ChangeCreditCardLimitInput inputModel) {
        this.inputModel = inputModel;

        HashMap<String, String> map = new HashMap<>();
        map.put("1", FormatterClass.formatStringToMaskedCardNumber(this.inputModel.getCardNumber()));
        map.put("2", this.inputModel.getLimit());
        map.put("3", this.inputModel.getCurrency());

        return map;
    }

    public void cleanCacheCreditCards() {
        // Removes the cached response stored under the credit card list key, so the model cannot
        // reuse it.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput inputModel) {
        if (inputModel != null) {
            showOnlyActive = inputModel.getShowOnlyActive();

            this.componentTag = inputModel.getComponentTag();
            CardsModel cardsModel = new CardsModel(this);
            // The indicator is only raised when no task is already pending for the tag, and the
            // callbacks lower it under the same check, so overlapping requests share one
            // indicator.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            cardsModel.getCreditCards(inputModel);
        } else {
            // A null input is reported to the view as a failure right away, without touching the
            // model and without showing loading.
            ErrorObj errorIntern = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorIntern);
        }
    }

    public void makeChangeCreditLimitWithCredentials() {
        if (inputModel == null) {
            ErrorObj errorIntern = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCreditLimitFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorIntern);
        } else {
            final ChangeCreditLimitModel changeCreditLimitModel = new ChangeCreditLimitModel(this);

            if (!BaseModel.existPendingTasks(this.inputModel.getComponentTag()))
                getViewState().showLoading();

            // Anonymous subclass with an instance initializer. It reads the presenter's inputModel
            // field and sends the credential type, plus the token value passed through
            // FetchSecretTask.encryptPasswordInteractionID and trimmed.
            HashMap<String, String> headers = new HashMap<String, String>() {
                {
                    put("OBLEDOR-ACCESSCODETYPE", inputModel.getCredentialType());
                    put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(inputModel.getTokenValue()).trim());
                }
            };
            // The favorite header is added only for a non-null, non-empty id.
            if(inputModel.getFavoriteId() != null && !inputModel.getFavoriteId().isEmpty()){
                headers.put("ITSAPP-FAVID", inputModel.getFavoriteId());
            }

            changeCreditLimitModel.changeCreditLimit(headers, inputModel);
        }
    }

    public void makeChangeCreditLimitWithoutCredentials() {
        if (inputModel == null) {
            ErrorObj errorIntern = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCreditLimitFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorIntern);
        } else {
            final ChangeCreditLimitModel changeCreditLimitModel = new ChangeCreditLimitModel(this);

            if (!BaseModel.existPendingTasks(this.inputModel.getComponentTag()))
                getViewState().showLoading();

            // Stays null when there is no favorite id, so the model receives null rather than an
            // empty map.
            HashMap<String, String> headers = null;
            if(inputModel.getFavoriteId() != null && !inputModel.getFavoriteId().isEmpty()){
                headers = new HashMap<>();
                headers.put("ITSAPP-FAVID", inputModel.getFavoriteId());
            }

            changeCreditLimitModel.changeCreditLimit(headers, inputModel);
        }
    }

    @Override
    public void onChangeCreditLimitFailed(String message, ErrorObj error) {
        // Reads the tag from the stored input, so this relies on inputModel still being the one
        // that was submitted.
        if (!BaseModel.existPendingTasks(this.inputModel.getComponentTag()))
            getViewState().hideLoading();
        getViewState().onChangeCreditLimitFailed(message, error);
    }

    @Override
    public void onChangeCreditLimitSuccess(Response<ResponseChangeCreditLimit> response) {
        if (!BaseModel.existPendingTasks(this.inputModel.getComponentTag()))
            getViewState().hideLoading();
        // A null response reaches the view as a null output rather than as a failure.
        if (response != null) {
            getViewState().onChangeCreditLimitSuccess(new ChangeCreditLimitOutput(response.body()));
        } else {
            getViewState().onChangeCreditLimitSuccess(null);
        }
    }

    public void setInputModel(ChangeCreditCardLimitInput inputModel) {
        this.inputModel = inputModel;
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj error) {
        // Uses the tag saved by getCreditCards, not the change-limit input's tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCreditCardsFailed(message, error);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if(result != null){
            // Any filtering of inactive cards is left to ListCreditCardsOutput through the
            // showOnlyActive flag.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(result.body(), showOnlyActive));
        }else{
            getViewState().onGetCreditCardsSuccess(null);
        }

    }
}
