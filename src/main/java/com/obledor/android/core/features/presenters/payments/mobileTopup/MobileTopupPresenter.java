/*
 * Drives a mobile top-up screen: it loads payment entities and their options, then sends a top-up
 * request as a direct payment, a credentialed payment, a cart entry or a store-and-forward
 * operation. Each request method creates a fresh model with this presenter as its listener, and
 * the model's callbacks forward results to the view state. The input must be stored with
 * setTopUpInput before any top-up action or map builder runs. The componentTag field holds the tag
 * of the most recently started request, and callbacks use it to decide whether to hide the loading
 * indicator.
 */
package com.obledor.android.core.features.presenters.payments.mobileTopup;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.payments.mobileTopup.MobileTopUpView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.mobileTopup.MobileTopUpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.payments.MobileTopUpOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.MobileTopUpModel;
import core.PaymentEntitiesModel;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.util.Date;
import java.util.HashMap;

import moxy.InjectViewState;

import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * Acts as the listener for both models, so every asynchronous result returns through the
 * overridden callbacks below rather than through return values.
 */
@InjectViewState
public class MobileTopupPresenter<T extends MobileTopUpView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesOptionsListener, PaymentEntitiesModel.PaymentEntitiesListener, MobileTopUpModel.MobileTopUpListener {

    public static final int TRANSACTION_ID = 974;
    public static final int PAYMENT_ID = 8;

    /**
     * Shared by every top-up action and both map builders; stays null until setTopUpInput is
     * called, in which case the actions report an invalid-input failure to the view instead of
     * sending anything.
     */
    private MobileTopUpInput mobileTopUpInput;
    /**
     * Overwritten by each request method, so callbacks check pending tasks for whichever request
     * started last.
     */
    private Integer componentTag;

    public MobileTopupPresenter() {
    }

    /**
     * A null input is reported to the view as a failure and no model is created.
     */
    public void getEntities(PaymentEntitiesInput input) {
        if (input == null) {
            ((MobileTopUpView) getViewState()).onGetPaymentEntitiesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = input.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);
        // Loading is shown only when BaseModel reports no pending tasks for this tag, so a request
        // added to tasks already running under the same tag does not show the indicator again.
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();
        paymentEntitiesModel.getPaymentEntities(input);
    }

    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput input) {
        if (input == null) {
            ((MobileTopUpView) getViewState()).onGetPaymentEntitiesOptionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = input.getComponentTag();

        // Unlike getEntities, this passes null as the model's first constructor argument and only
        // the presenter as the second.
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(null, this);
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();
        paymentEntitiesModel.getPaymentEntitiesOptions(10, input);
    }

    public void setTopUpInput(MobileTopUpInput topUpInput) {
        this.mobileTopUpInput = topUpInput;
    }

    /**
     * Sends the stored input with no credential headers.
     */
    public void makeMobileTopupWithoutCredentials() {
        if (mobileTopUpInput == null) {
            ((MobileTopUpView) getViewState()).onMobileTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = mobileTopUpInput.getComponentTag();

        MobileTopUpModel topupModel = new MobileTopUpModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();

        String favId = mobileTopUpInput.getFavoriteId();
        // Headers are null when there is no favorite id; an empty string counts as absent, so
        // favId "" sends null headers, while "42" sends a single ITSAPP-FAVID entry.
        topupModel.topUp(favId != null && !favId.isEmpty() ? SingleEntryMap.singletonMap("ITSAPP-FAVID", favId) : null, mobileTopUpInput);
    }

    /**
     * Same flow as the credential-free variant, plus the credential type and the processed token
     * value as headers.
     */
    public void makeMobileTopupWithCredentials() {
        if (mobileTopUpInput == null) {
            ((MobileTopUpView) getViewState()).onMobileTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = mobileTopUpInput.getComponentTag();
        final String credentialType = mobileTopUpInput.getCredentialType();

        MobileTopUpModel topupModel = new MobileTopUpModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();

        // The map is filled in an instance initializer; credentialType must be an effectively
        // final local to be read there, while the token is read from the field when the map is
        // built.
        HashMap<String, String> mapHeaders = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", credentialType);
            // The token is passed through FetchSecretTask.encryptPasswordInteractionID and the
            // result is trimmed before use, so a null result would throw here before any request
            // is made.
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(mobileTopUpInput.getTokenValue()).trim());
        }};

        String favId = mobileTopUpInput.getFavoriteId();
        // The favorite id is added only when present, with the same empty-string rule as the
        // credential-free path.
        if (favId != null && !favId.isEmpty()) {
            mapHeaders.put("ITSAPP-FAVID", favId);
        }

        topupModel.topUp(mapHeaders, mobileTopUpInput);
    }

    /**
     * Has no null guard: the stored input, its entity and its payment option must all be non-null,
     * or this throws.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication() {
        HashMap<String, String> hashToAuth = new HashMap<>();
        hashToAuth.put("accountNumber", mobileTopUpInput.getAccountNumber());
        hashToAuth.put("entity", mobileTopUpInput.getEntity().getAbbreviation());
        // amount comes from the selected payment option's base value, while customAmount is the
        // amount held on the input, so both figures are sent.
        hashToAuth.put("amount", mobileTopUpInput.getPaymentOption().getBaseValue());
        hashToAuth.put("customAmount", mobileTopUpInput.getAmount());
        hashToAuth.put("reference", mobileTopUpInput.getReference());
        hashToAuth.put("currency", mobileTopUpInput.getCurrency());

        return hashToAuth;
    }

    /**
     * Uses numeric string keys as given; like the authentication map, it needs a stored input with
     * a non-null entity.
     */
    public HashMap<String, String> buildHashMapForSmsToken() {
        HashMap<String, String> hashToAuth = new HashMap<>();
        hashToAuth.put("14", mobileTopUpInput.getEntity().getName());
        hashToAuth.put("7", mobileTopUpInput.getReference());
        hashToAuth.put("10", mobileTopUpInput.getAmount());
        hashToAuth.put("11", mobileTopUpInput.getCurrency());

        return hashToAuth;
    }

    /**
     * Submits the stored input through the same topUp call, marked only by the ITSAPP-CART header
     * with value "2".
     */
    public void addToCart() {
        if (mobileTopUpInput == null) {
            ((MobileTopUpView) getViewState()).onMobileTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = mobileTopUpInput.getComponentTag();

        MobileTopUpModel topupModel = new MobileTopUpModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();

        HashMap<String, String> mapHeaders = new HashMap<String, String>() {{
            put("ITSAPP-CART", "2");
        }};

        topupModel.topUp(mapHeaders, mobileTopUpInput);
    }

    /**
     * Same as addToCart, with the given cart id added under ITSAPP-CARTID.
     */
    public void editCart(String cartId) {
        if (mobileTopUpInput == null) {
            ((MobileTopUpView) getViewState()).onMobileTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = mobileTopUpInput.getComponentTag();

        MobileTopUpModel topupModel = new MobileTopUpModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();

        HashMap<String, String> mapHeaders = new HashMap<String, String>() {{
            put("ITSAPP-CART", "2");
            put("ITSAPP-CARTID", cartId);
        }};

        topupModel.topUp(mapHeaders, mobileTopUpInput);
    }

    /**
     * workflowObject must be non-null, since its operation id is read while the header map is
     * built.
     */
    public void addToStoreAndForward(TransactionWorkflowObject workflowObject, Date scheduleDate) {
        if (mobileTopUpInput == null) {
            ((MobileTopUpView) getViewState()).onMobileTopupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = mobileTopUpInput.getComponentTag();

        MobileTopUpModel topupModel = new MobileTopUpModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).showLoading();

        HashMap<String, String> mapHeaders = new HashMap<String, String>() {{
            put("ITSAPP-SF", "true");
            put("ITSAPP-OPERID", workflowObject.getOperationId());
        }};

        // The schedule date is optional; without it the request carries no ITSAPP-SFDATE header.
        // With it, the epoch millis are turned into a Joda DateTime and formatted by DateUtils for
        // the server.
        if (scheduleDate != null) {
            mapHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(new DateTime(scheduleDate.getTime())));
        }

        topupModel.topUp(mapHeaders, mobileTopUpInput);
    }

    /**
     * Shared by every top-up mode, since all of them go through MobileTopUpModel with this
     * presenter as listener.
     */
    @Override
    public void onMobileTopupSuccess(Response<ResponseMobileTopup> result) {
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).hideLoading();
        // A null response reaches the view as a null output; otherwise the body, which Retrofit
        // may leave null, is wrapped in MobileTopUpOutput.
        if (result != null) {
            ((MobileTopUpView) getViewState()).onMobileTopupSuccess(new MobileTopUpOutput(result.body()));
        } else {
            ((MobileTopUpView) getViewState()).onMobileTopupSuccess(null);
        }
    }

    /**
     * The loading indicator is hidden only once no tasks remain under the current tag, and the
     * error is forwarded unchanged.
     */
    @Override
    public void onMobileTopupFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).hideLoading();
        ((MobileTopUpView) getViewState()).onMobileTopupFailed(error, errorObj);
    }

    /**
     * Forwards the error without touching the loading indicator.
     */
    @Override
    public void onGetPaymentEntitiesFailed(String error, ErrorObj errorObj) {
        ((MobileTopUpView) getViewState()).onGetPaymentEntitiesFailed(error, errorObj);
    }

    /**
     * Reads the body directly, so response must be non-null.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response) {
        ((MobileTopUpView) getViewState()).onGetPaymentEntitiesSuccess(response.body());
    }

    /**
     * Hides loading under the same pending-task rule as the top-up callbacks.
     */
    @Override
    public void onGetPaymentEntitiesOptionsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).hideLoading();
        ((MobileTopUpView) getViewState()).onGetPaymentEntitiesOptionsFailed(error, errorObj);
    }

    /**
     * Like the entities callback, it dereferences response without a null check.
     */
    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) ((MobileTopUpView) getViewState()).hideLoading();
        ((MobileTopUpView) getViewState()).onGetPaymentEntitiesOptionsSuccess(response.body());
    }

    /**
     * Drops the cached response stored under the transfers periodicity path.
     */
    public void cleanCachePeriodicityList() {
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    /**
     * Drops the cached response for the payment-entities endpoint, keyed by its path.
     */
    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    /**
     * Drops the cached response for the payment-entity options endpoint, keyed by its path.
     */
    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }


}
