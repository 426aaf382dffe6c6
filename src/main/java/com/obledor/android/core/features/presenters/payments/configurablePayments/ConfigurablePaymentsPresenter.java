/*
 * Drives a configurable payment screen: it looks up payment entities, their options and their
 * products, and submits a payment in several modes (with credentials, without them, to a cart, as
 * a cart edit, or stored for later sending). Each public request method rejects null input through
 * the view, stores the input's component tag, shows loading when no task is pending for that tag,
 * builds a new model with this presenter as listener, and starts the call. Every callback hides
 * loading under the same check and forwards the result. All request kinds share one componentTag
 * field, so the last request started decides which tag every later callback checks.
 */
package com.obledor.android.core.features.presenters.payments.configurablePayments;

import app.network.api.AppResources;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.configurablePayments.ConfigurablePaymentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.ConfigurablePaymentModel;
import core.PaymentEntitiesModel;

import app.network.api.SingleEntryMap;

import java.util.HashMap;

import moxy.InjectViewState;

import org.joda.time.DateTime;

import retrofit2.Response;

@InjectViewState
public class ConfigurablePaymentsPresenter<T extends ConfigurablePaymentsView> extends BasePresenter<T>
        implements PaymentEntitiesModel.PaymentEntitiesListener, PaymentEntitiesModel.PaymentEntitiesOptionsListener
        , PaymentEntitiesModel.PaymentEntitiesProductsListener, ConfigurablePaymentModel.ConfigurablePaymentListener {
    private static final String TAG = ConfigurablePaymentsPresenter.class.getSimpleName();
    /**
     * Shared by the lookup and payment requests alike; written when each request starts and read
     * in every callback.
     */
    private Integer componentTag;
    /**
     * Rebuilt on each lookup request and handed this presenter for all three listener roles, so
     * entities, options and products results all come back to this class.
     */
    private PaymentEntitiesModel paymentsModel;
    /**
     * Rebuilt on each payment, cart or store-and-forward request; its single listener is this
     * presenter.
     */
    private ConfigurablePaymentModel configurablePaymentsExecutionModel;
    /**
     * Payment type placed into every entities lookup built by getPaymentEntities.
     */
    public static final int PAYMENT_ID = 4;
    public static final int TRANSACTION_ID = 163;

    /**
     * Accepts any BaseInput rather than a PaymentEntitiesInput; only its tag and extended
     * properties are reused, so other fields of a caller's subclass are dropped.
     */
    public void getPaymentEntities(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        paymentsModel = new PaymentEntitiesModel(ConfigurablePaymentsPresenter.this,
                ConfigurablePaymentsPresenter.this,
                ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The request input is rebuilt with PAYMENT_ID fixed, so callers cannot choose the payment
        // type here.
        PaymentEntitiesInput entitiesInputInput = new PaymentEntitiesInput(componentTag, baseInput.getExtendedProperties(), PAYMENT_ID);
        paymentsModel.getPaymentEntities(entitiesInputInput);
    }

    /**
     * Unlike getPaymentEntities, the options input is passed to the model unchanged, together with
     * the fixed request number.
     */
    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        paymentsModel = new PaymentEntitiesModel(ConfigurablePaymentsPresenter.this,
                ConfigurablePaymentsPresenter.this,
                ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // 81 identifies the payment entities options request
        paymentsModel.getPaymentEntitiesOptions(81, baseInput);
    }

    /**
     * The products input is also forwarded unchanged after the same null, tag and loading steps.
     */
    public void getPaymentEntitiesProducts(PaymentEntitiesProductsInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesProductsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        paymentsModel = new PaymentEntitiesModel(ConfigurablePaymentsPresenter.this,
                ConfigurablePaymentsPresenter.this,
                ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentsModel.getPaymentEntitiesProducts(baseInput);
    }

    /**
     * Each of the three cache methods removes one endpoint's cached response and leaves loading
     * and the view alone.
     */
    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    public void cleanCachePaymentEntitiesProducts() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesProducts");
    }

    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    /**
     * Sends the payment with no token or credential headers; the only header that may be added is
     * the favorite id.
     */
    public void makeConfigurablePaymentWithoutCredentials(ConfigurablePaymentInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Starts empty; if no favorite id is set, the model receives an empty header map.
        HashMap<String, String> headers = new HashMap<>();

        // Both a null and an empty favorite id leave the header out.
        if (baseInput.getFavoriteId() != null && !baseInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", baseInput.getFavoriteId());
        }
        configurablePaymentsExecutionModel.requestConfigurablePayments(headers, baseInput);
    }

    /**
     * Credentialed payment: the headers carry the encrypted token and the credential type, plus
     * the favorite id when present.
     */
    public void makeConfigurablePayment(ConfigurablePaymentInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();

        // The token is encrypted through FetchSecretTask and trimmed, so the raw token value is
        // not what goes into the header map; the credential type is sent unchanged.
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(baseInput.getTokenValue()).trim());
        headers.put("OBLEDOR-ACCESSCODETYPE", baseInput.getCredentialType());
        if (baseInput.getFavoriteId() != null && !baseInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", baseInput.getFavoriteId());
        }
        configurablePaymentsExecutionModel.requestConfigurablePayments(headers, baseInput);
    }

    /**
     * Sends the payment input with only the cart header, so no token, credential or favorite
     * header goes with it.
     */
    public void addToCart(ConfigurablePaymentInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The same cart header and value are used by editCart, which adds the cart id on top.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        configurablePaymentsExecutionModel.requestConfigurablePayments(headers, baseInput);
    }

    public void addToStoreAndForward(ConfigurablePaymentInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Store-and-forward requests always carry the flag and the operation id; the date header
        // is added only when a date is given.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", baseInput.getOperationId());
        if (baseInput.getStoreAndForwardDate() != null) {
            // The date is turned into a Joda DateTime from its getTime() millisecond value and
            // then formatted by DateUtils for the server.
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(new DateTime(baseInput.getStoreAndForwardDate().getTime())));
        }
        configurablePaymentsExecutionModel.requestConfigurablePayments(headers, baseInput);
    }


    /**
     * Sent with the same cart header as addToCart, plus ITSAPP-CARTID carrying the value from
     * getEditCartId.
     */
    public void editCart(ConfigurablePaymentInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(ConfigurablePaymentsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", baseInput.getEditCartId());
        configurablePaymentsExecutionModel.requestConfigurablePayments(headers, baseInput);
    }

    /**
     * Collects the fields that describe the transaction into string pairs under fixed keys; it
     * starts no request and touches no view state. Entity, amount and product must be non-null,
     * because their values are read through them. The amount goes in as its base value and the
     * product as its reference's string form.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ConfigurablePaymentInput baseInput){
        HashMap<String, String> params = new HashMap<>();
        params.put("accountNumber", baseInput.getAccountNumber());
        params.put("entity", baseInput.getEntity().getAbbreviation());
        params.put("amount", baseInput.getAmount().getBaseValue());
        params.put("product", baseInput.getProduct().getReference().toString());
        params.put("reference", baseInput.getReference());
        params.put("currency", baseInput.getCurrency());
        return params;
    }

    /**
     * Maps each argument to the numeric key in its name, so the call with "a", "b", "c", "d"
     * yields 12 to a, 7 to b, 9 to c and 10 to d; null arguments are stored as null values.
     */
    public HashMap<String, String> getConfigurablePaymentsHashMap(String reference12, String reference7, String reference9, String reference10) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("12", reference12);
        parameters.put("7", reference7);
        parameters.put("9", reference9);
        parameters.put("10", reference10);
        return parameters;
    }

    /**
     * A failure in any payment mode lands here; loading is hidden only when nothing is pending for
     * the stored tag, then the message and error go to the view.
     */
    @Override
    public void onConfigurablePaymentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onConfigurablePaymentFailed(message, errorObj);
    }

    @Override
    public void onConfigurablePaymentSuccess(Response<ResponseConfigurablePayments> configurablePaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A present response is wrapped, with its body, in a BaseTransactionOutput; a null
        // response still counts as success and the view receives null.
        if (configurablePaymentsResponse != null) {
            getViewState().onConfigurablePaymentSuccess(new BaseTransactionOutput(configurablePaymentsResponse.body()));
        } else {
            getViewState().onConfigurablePaymentSuccess(null);
        }
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(message, errorObj);
    }

    /**
     * Entity, option and product results all reach these callbacks because the model was built
     * with this presenter in each listener role.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> responseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesSuccess(responseResponse.body());
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> responseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsSuccess(responseResponse.body());
    }

    /**
     * Products lookup failure; like every callback it checks the shared tag, which may belong to a
     * later request of another kind.
     */
    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> responseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsSuccess(responseResponse.body());
    }
}
