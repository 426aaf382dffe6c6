/*
 * Runs the utility top-up flows for a screen, in the same request-and-callback pattern as the
 * utility-payment presenter, plus a call that fetches entity options. Each request method rejects
 * null input, stores the input's component tag and shows the loader when BaseModel reports nothing
 * pending for that tag. It then calls PaymentEntitiesModel or UtilityTopupModel. The callbacks
 * implemented here hide the loader under the same check and forward bodies or errors to the Moxy
 * view state. All requests share the componentTag field, so every callback tests the tag of the
 * request started last.
 */
package com.obledor.android.core.features.presenters.payments.utilityTopup;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.utilityTopup.UtilityTopupView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import app.network.api.AppResources;
import app.network.api.SingleEntryMap;

import core.PaymentEntitiesModel;
import core.UtilityTopupModel;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * This Moxy annotation makes getViewState() return the generated view-state proxy, which receives
 * every view command this presenter sends.
 */
@InjectViewState
public class UtilityTopupPresenter<T extends UtilityTopupView> extends BasePresenter<T> implements UtilityTopupModel.UtilityTopupListener, PaymentEntitiesModel.PaymentEntitiesListener, PaymentEntitiesModel.PaymentEntitiesOptionsListener {

    public static final int PAYMENT_ID = 2;
    public static final int TRANSACTION_ID = 168;

    /**
     * Replaced with a new UtilityTopupModel on each top-up request; the presenter is its listener.
     */
    private UtilityTopupModel utilityTopupExecutionModel;
    /**
     * Overwritten by each request and read by all six callbacks when they decide whether to hide
     * the loader.
     */
    private Integer componentTag;

    //region Payments Methods

    //region Get Payment Entities
    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput){
        // Null input fails at once through the view's entities-failure method, with the localized
        // invalid-input text and an ErrorObj with code "5".
        if(paymentEntitiesInput == null){
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onGetPaymentEntitiesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),errorObj);
            return;
        }
        componentTag = paymentEntitiesInput.getComponentTag();
        // Passing the presenter twice registers it both as the entities listener and as the
        // options listener, as this class implements both interfaces.
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);

        // The loader appears only if BaseModel.existPendingTasks is false for the tag, checked
        // before the model call is made.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentEntitiesModel.getPaymentEntities(paymentEntitiesInput);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String callID, ErrorObj error) {
        // The loader is hidden only when no task remains pending for the stored tag, then the
        // error is passed on unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(callID, error);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> call) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The response body is forwarded as is.
        getViewState().onGetPaymentEntitiesSuccess(call.body());
    }

    //endregion

    //region Get Payment Entities Options
    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentEntitiesOptionsInput){
        // Same null rejection, but reported through the options-failure method of the view.
        if(paymentEntitiesOptionsInput == null){
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onGetPaymentEntitiesOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),errorObj);
            return;
        }
        componentTag = paymentEntitiesOptionsInput.getComponentTag();
        // Like the entities call, this builds its own model registered for both listeners, so its
        // callbacks arrive at the options methods below.
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The literal 10 is passed to the model together with the input.
        paymentEntitiesModel.getPaymentEntitiesOptions(10,paymentEntitiesOptionsInput);
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String callID, ErrorObj error) {
        // The loader test here matches the other callbacks; the options error then goes to the
        // view.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(callID, error);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> call) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The options body reaches the view without wrapping.
        getViewState().onGetPaymentEntitiesOptionsSuccess(call.body());
    }

    //endregion

    //region Utility Topup

    public HashMap<String, String> getTransfersHashMap(String confirmationType, String amounts, String entity, String reference) {
        // Uses the same argument order as the payment presenter's map, but a different numeric key
        // for each value; every value is stored as given, null included.
        HashMap<String, String> dictionary = new HashMap<>();

        dictionary.put("12", confirmationType);
        dictionary.put("16", amounts);
        dictionary.put("9", entity);
        dictionary.put("10", reference);


        return dictionary;
    }

    /**
     * Apart from the input itself, getEntity() and getAmount() must return non-null objects, or
     * this throws a NullPointerException. The entity's abbreviation and the amount's base value
     * are stored, along with the custom amount.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(UtilityTopupInput utilityTopupInput) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountNumber",utilityTopupInput.getAccountNumber());
        map.put("entity", utilityTopupInput.getEntity().getAbbreviation());
        map.put("amount", utilityTopupInput.getAmount().getBaseValue());
        map.put("customAmount", utilityTopupInput.getCustomAmount());
        map.put("currency", utilityTopupInput.getAccountCurrency());
        return map;
    }

    /**
     * Sends the top-up as a cart addition; this path sends no credential or token.
     */
    public void addToCart(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityTopupInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Cart requests begin with ITSAPP-CART set to "2"; editCart extends the same map.
        HashMap<String, String> extendedParams = SingleEntryMap.singletonMap("ITSAPP-CART",
                "2");
        utilityTopupExecutionModel.utilityTopup(extendedParams, utilityTopupInput);
    }

    public void editCart(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityTopupInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extendedParams = SingleEntryMap.singletonMap("ITSAPP-CART",
                "2");
        // Editing adds only the cart id to the addToCart parameters, and a null id is still put in
        // the map.
        extendedParams.put("ITSAPP-CARTID", utilityTopupInput.getEditCartId());
        utilityTopupExecutionModel.utilityTopup(extendedParams, utilityTopupInput);
    }

    public void addToStoreAndForward(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityTopupInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Store-and-forward marks ITSAPP-SF as "true" and always adds the operation id.
        HashMap<String, String> extendedParams = SingleEntryMap.singletonMap("ITSAPP-SF",
                "true");
        extendedParams.put("ITSAPP-OPERID", utilityTopupInput.getOperationId());
        // A scheduled date is added only when present, formatted by
        // DateUtils.getDateStringToServer.
        if (utilityTopupInput.getStoreAndForwardDate() != null) {
            extendedParams.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(utilityTopupInput.getStoreAndForwardDate()));
        }
        utilityTopupExecutionModel.utilityTopup(extendedParams, utilityTopupInput);
    }

    /**
     * Executes the top-up with credentials, adding the credential type and the processed token to
     * the shared request steps.
     */
    public void makeUtilityTopup(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityTopupInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extendedParams = new HashMap<>();
        extendedParams.put("OBLEDOR-ACCESSCODETYPE", utilityTopupInput.getCredentialType());
        // The token passes through FetchSecretTask.encryptPasswordInteractionID before trim() is
        // called, so that call must not return null.
        extendedParams.put("ITSAPP-TOKEN",
                FetchSecretTask.encryptPasswordInteractionID(utilityTopupInput.getTokenValue()).trim());
        // The favorite id is added only when it is non-null and non-empty.
        if (utilityTopupInput.getFavoriteId() != null && !utilityTopupInput.getFavoriteId().isEmpty()) {
            extendedParams.put("ITSAPP-FAVID", utilityTopupInput.getFavoriteId());
        }

        utilityTopupExecutionModel.utilityTopup(extendedParams, utilityTopupInput);
    }

    public void makeUtilityTopupWithoutCredentials(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityTopupInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Same as makeUtilityTopup minus the credential keys, so the map may go to the model
        // empty.
        HashMap<String, String> extendedParams = new HashMap<>();
        if (utilityTopupInput.getFavoriteId() != null && !utilityTopupInput.getFavoriteId().isEmpty()) {
            extendedParams.put("ITSAPP-FAVID", utilityTopupInput.getFavoriteId());
        }

        utilityTopupExecutionModel.utilityTopup(extendedParams, utilityTopupInput);
    }
    //endregion

    //region Clean Cache
    public void cleanCachePaymentEntities() { NetworkService.cleanResponseFromCache("private/payments/paymentEntities"); }
    /**
     * Clears the cached response for the options path, separately from the entity-list cache
     * above.
     */
    public void cleanCachePaymentEntitiesOptions() { NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions"); }
    //endregion

    //endregion

    @Override
    public void onUtilityTopupFailed(String callID, ErrorObj error) {
        // Hides the loader only when nothing is pending for the latest tag, then forwards the
        // top-up error.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUtilityTopupFailed(callID, error);
    }

    @Override
    public void onUtilityTopupSuccess(Response<ResponseUtilityTopup> call) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The top-up body is wrapped in a BaseTransactionOutput, matching the payment presenter's
        // success path.
        getViewState().onUtilityTopupSuccess(new BaseTransactionOutput(call.body()));
    }
}
