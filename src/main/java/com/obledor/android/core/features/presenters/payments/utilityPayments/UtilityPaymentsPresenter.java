/*
 * Runs the utility-payment flows for a screen. Each request method checks its input, stores the
 * input's component tag and shows the loader. It then passes the request to a model:
 * PaymentEntitiesModel for the entity list, UtilityPaymentModel for the payment itself. Each
 * payment method builds its own map of extra parameters. The models answer through the listener
 * methods here, which hide the loader and forward the result or error to the Moxy view state.
 * Every request method writes the shared componentTag field and every callback reads it, so a
 * callback always checks the tag of the request started most recently.
 */
package com.obledor.android.core.features.presenters.payments.utilityPayments;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.utilityPayments.UtilityPaymentsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import app.network.api.AppResources;
import app.network.api.SingleEntryMap;

import core.PaymentEntitiesModel;
import core.UtilityPaymentModel;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Because of this Moxy annotation, view commands issued through getViewState() go to the generated
 * view-state proxy, not to one view instance.
 */
@InjectViewState
public class UtilityPaymentsPresenter<T extends UtilityPaymentsView> extends BasePresenter<T> implements UtilityPaymentModel.UtilityPaymentListener, PaymentEntitiesModel.PaymentEntitiesListener {

    public static final int PAYMENT_ID = 1;
    public static final int TRANSACTION_ID = 3;

    /**
     * Replaced by a new model on every payment request, with this presenter passed in as its
     * listener.
     */
    private UtilityPaymentModel utilityPaymentsExecutionModel;
    /**
     * Tag of the component behind the latest request; it is written before the model call and read
     * by every callback.
     */
    private Integer componentTag;

    //region Payments Methods

    //region Get Payment Entities
    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput){
        // A null input is rejected locally and no model is created. The view gets the localized
        // invalid-input text as the first argument and an ErrorObj with code "5" that carries the
        // same text.
        if(paymentEntitiesInput == null){
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onGetPaymentEntitiesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),errorObj);
            return;
        }
        // Must be stored before the model call, since the success and failure callbacks test this
        // tag.
        componentTag = paymentEntitiesInput.getComponentTag();
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);

        // The loader is shown only when BaseModel.existPendingTasks returns false for this tag,
        // checked before the new request is handed to the model.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentEntitiesModel.getPaymentEntities(paymentEntitiesInput);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String callID, ErrorObj error) {
        // Uses the same pending-task test as the start of the request, so the loader is hidden
        // only if nothing is pending for the stored tag. The error is forwarded to the view either
        // way.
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
        // The Retrofit body goes to the view as is, with no wrapping.
        getViewState().onGetPaymentEntitiesSuccess(call.body());
    }

    //endregion

    //region Utility Payment

    public HashMap<String, String> getTransfersHashMap(String confirmationType, String amounts, String entity, String reference) {
        // Stores each argument under a numeric-string key exactly as given, null included, since
        // HashMap accepts null values. Each call returns a new map.
        HashMap<String, String> dictionary = new HashMap<>();

        dictionary.put("16", confirmationType);
        dictionary.put("2", amounts);
        dictionary.put("3", entity);
        dictionary.put("6", reference);


        return dictionary;
    }

    /**
     * Copies five fields of the input into named keys; the input must not be null, because it is
     * dereferenced without a check.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(UtilityPaymentInput utilityPaymentInput) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountNumber", utilityPaymentInput.getAccountNumber());
        map.put("entity", utilityPaymentInput.getEntity());
        map.put("reference", utilityPaymentInput.getReference());
        map.put("amount", utilityPaymentInput.getAmount());
        map.put("currency", utilityPaymentInput.getAmountCurrency());
        return map;
    }

    /**
     * Sends the payment as a cart addition instead of executing it; this path adds no credential
     * or token parameters.
     */
    public void addToCart(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityPaymentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityPaymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Cart requests start from a one-entry map with ITSAPP-CART set to "2", which editCart
        // then extends with put.
        HashMap<String, String> extendedParams = SingleEntryMap.singletonMap("ITSAPP-CART",
                "2");
        utilityPaymentsExecutionModel.utilityPayment(extendedParams, utilityPaymentInput);
    }

    public void editCart(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityPaymentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityPaymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extendedParams = SingleEntryMap.singletonMap("ITSAPP-CART",
                "2");
        // The only difference from addToCart is the cart id, which is stored even when null.
        extendedParams.put("ITSAPP-CARTID", utilityPaymentInput.getEditCartId());
        utilityPaymentsExecutionModel.utilityPayment(extendedParams, utilityPaymentInput);
    }

    public void addToStoreAndForward(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityPaymentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityPaymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Store-and-forward sets ITSAPP-SF to "true" and adds the operation id.
        HashMap<String, String> extendedParams = SingleEntryMap.singletonMap("ITSAPP-SF",
                "true");
        extendedParams.put("ITSAPP-OPERID", utilityPaymentInput.getOperationId());
        // The date key is added only when a date is set; DateUtils.getDateStringToServer formats
        // it.
        if (utilityPaymentInput.getStoreAndForwardDate() != null) {
            extendedParams.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(utilityPaymentInput.getStoreAndForwardDate()));
        }
        utilityPaymentsExecutionModel.utilityPayment(extendedParams, utilityPaymentInput);
    }

    /**
     * Executes the payment with credentials. Besides the shared null check, loader and tag
     * handling, it adds the credential type and the processed token to the parameters.
     */
    public void makeUtilityPayment(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityPaymentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityPaymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extendedParams = new HashMap<>();
        extendedParams.put("OBLEDOR-ACCESSCODETYPE", utilityPaymentInput.getCredentialType());
        // trim() is called on the value that FetchSecretTask.encryptPasswordInteractionID returns,
        // so that value must not be null.
        extendedParams.put("ITSAPP-TOKEN",
                FetchSecretTask.encryptPasswordInteractionID(utilityPaymentInput.getTokenValue()).trim());
        // The favorite id is sent only when it is non-null and non-empty, so an empty string is
        // left out.
        if (utilityPaymentInput.getFavoriteId() != null && !utilityPaymentInput.getFavoriteId().isEmpty()) {
            extendedParams.put("ITSAPP-FAVID", utilityPaymentInput.getFavoriteId());
        }

        utilityPaymentsExecutionModel.utilityPayment(extendedParams, utilityPaymentInput);
    }

    public void makeUtilityPaymentWithoutCredentials(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null,
                    false);
            getViewState().onUtilityPaymentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = utilityPaymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Like makeUtilityPayment but without the credential-type and token keys, so the map is
        // empty when there is no favorite id.
        HashMap<String, String> extendedParams = new HashMap<>();
        if (utilityPaymentInput.getFavoriteId() != null && !utilityPaymentInput.getFavoriteId().isEmpty()) {
            extendedParams.put("ITSAPP-FAVID", utilityPaymentInput.getFavoriteId());
        }

        utilityPaymentsExecutionModel.utilityPayment(extendedParams, utilityPaymentInput);
    }

    //endregion

    //region Clean Cache
    public void cleanCachePaymentEntities() { NetworkService.cleanResponseFromCache("private/payments/paymentEntities"); }
    //endregion

    //endregion

    //region UtilityPaymentListener
    @Override
    public void onUtilityPaymentFailed(String callID, ErrorObj error) {
        // Mirrors the entity-list failure path: the loader is hidden only when no task is pending
        // for the latest tag, then the error reaches the view.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUtilityPaymentFailed(callID, error);
    }

    @Override
    public void onUtilityPaymentSuccess(Response<ResponseEntityPayment> call) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Unlike the entity-list callback, this one wraps the body in a BaseTransactionOutput
        // before passing it to the view.
        getViewState().onUtilityPaymentSuccess(new BaseTransactionOutput(call.body()));
    }
    //endregion


}
