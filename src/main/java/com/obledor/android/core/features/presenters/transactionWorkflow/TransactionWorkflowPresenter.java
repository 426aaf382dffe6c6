/*
 * Runs a transaction workflow screen. It checks inputs, starts requests on model objects and
 * passes each model callback on to the Moxy view state. Most request methods follow one pattern. A
 * null input becomes an ErrorObj with code "5" sent to a failure callback. Otherwise the method
 * stores the input's componentTag, shows loading only when no task is pending for that tag, and
 * calls the model. The callbacks hide loading under the same check before forwarding. Every
 * request writes to the one componentTag field, so the most recent request's tag decides loading
 * for any callback that arrives after it.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import core.OperationsModel;
import core.TransactionWorkflowModel;
import core.TransferParametersModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * The Moxy annotation makes getViewState() return a generated view state, and every view command
 * below goes through it.
 */
@InjectViewState
public class TransactionWorkflowPresenter<T extends TransactionWorkflowView> extends BasePresenter<T> implements
        TransferParametersModel.TransferPeriodicitiesListener, TransactionWorkflowModel.TransactionConfigurationListener,
        TransactionWorkflowModel.TransactionAuthenticationListener, TransactionWorkflowModel.MatrixTokenListener,
        TransactionWorkflowModel.SendOtpTokenListener, OperationsModel.OperationDetailsListener {

    private BaseTransactionInput transactionInput;
    private BaseTransactionOutput transactionOutput;
    private TransactionConfigurationItem transactionConfiguration;
    /**
     * Filled by onTransactionAuthenticationServiceSuccess from the credentials the response
     * requests, and also settable from outside.
     */
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    private FavouriteInput favourite;
    /**
     * Shared by all requests and overwritten by each one, so the loading checks in every callback
     * use the tag of the latest call.
     */
    private Integer componentTag;
    /**
     * Replaced with a new model on each verify, authenticate, OTP or matrix request, so only the
     * last model is kept here.
     */
    private TransactionWorkflowModel transactionModel;
    /**
     * Unlike transactionModel, this is created on first use in getOperationDetails and reused
     * afterwards.
     */
    private OperationsModel operationModel;
    /**
     * Starts as an empty string rather than null, so getCartId returns a non-null value until
     * setCartId is called.
     */
    private String cartId = "";
    private CartTransactionItem cartTransactionItem;
    private Operation operation;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public List<TransactionCredential> getTransactionAuthenticationServiceCredentials() {
        return transactionAuthenticationServiceCredentials;
    }

    public void setTransactionAuthenticationServiceCredentials(List<TransactionCredential> transactionAuthenticationServiceCredentials) {
        this.transactionAuthenticationServiceCredentials = transactionAuthenticationServiceCredentials;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    public TransactionConfigurationItem getConfiguration() {
        return transactionConfiguration;
    }

    public void setConfiguration(TransactionConfigurationItem transactionConfiguration) {
        this.transactionConfiguration = transactionConfiguration;
    }

    public BaseTransactionInput getTransactionInput() {
        return transactionInput;
    }

    public void setTransactionInput(BaseTransactionInput transactionInput) {
        this.transactionInput = transactionInput;
    }

    public BaseTransactionOutput getTransactionOutput() {
        return transactionOutput;
    }

    public void setTransactionOutput(BaseTransactionOutput transactionOutput) {
        this.transactionOutput = transactionOutput;
    }

    public FavouriteInput getFavourite() {
        return favourite;
    }

    public void setFavourite(FavouriteInput favourite) {
        this.favourite = favourite;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Each of the three clean methods removes the NetworkService cached response stored under one
     * endpoint path; none of them changes presenter state.
     */
    public void cleanCacheAllTransactionConfiguration() {
        NetworkService.cleanResponseFromCache("private/allTransactionConfiguration");
    }

    public void cleanCacheOperationDetails() {
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }

    public void cleanCachePeriodicityList() {
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    /**
     * A new TransferParametersModel is built for each call, with this presenter as its listener,
     * so the result comes back through onGetTransferPeriodicitiesSuccess or Failed.
     */
    public void getTransferPeriodicities(BaseInput input) {
        if (input == null) {
            // Code "5" is the error code every request method here uses for a null input; the same
            // localized message goes both into the ErrorObj and to the view.
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetTransferPeriodicitiesFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            TransferParametersModel transferModel = new TransferParametersModel(this);
            // Loading is shown only when no task is pending for this tag; the callbacks use the
            // same check before calling hideLoading.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            transferModel.getTransferPeriodicities(input);
        }
    }

    /**
     * Makes no network call: it searches the configuration list cached in SessionInformation and
     * reports through the configuration callbacks. A null input goes to
     * onTransactionIdValidationFailed instead. Loading is neither shown nor hidden on any path.
     */
    public void getTransactionConfiguration(TransactionConfigurationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionIdValidationFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            List<TransactionConfigurationItem> transactionConfigurations = SessionInformation.getSingleton().getTransactionConfigurationItems();

            if (transactionConfigurations != null) {
                TransactionConfigurationItem response = null;
                int transactionId = input.getTransactionId();
                // The first match wins. For transactionId 42 and items with IDs 7, 42, 42, the
                // first item with 42 is chosen and the loop stops.
                for (TransactionConfigurationItem transactionConfiguration : transactionConfigurations) {
                    if (transactionId == transactionConfiguration.getContactTransactionID()) {
                        response = transactionConfiguration;
                        break;
                    }
                }

                // When no item matches, neither the success nor the failure callback runs, and the
                // view gets nothing.
                if (response != null) {
                    onTransactionConfigurationSuccess(response);
                }

            } else {
                // A missing session list is reported with code "8" and the generic server error
                // text. The text is read from the application context's resources, not from
                // AppResources.
                ErrorObj errorObj = new ErrorObj("8",
                        null, CoreApplicationClass.getInstance()
                        .getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);

                onTransactionConfigurationFailed(errorObj.getMessage(), errorObj);
            }
        }

    }

    /**
     * The answer comes back only through onTransactionIdAvailable or onTransactionIdNotAvailable,
     * which hide loading and forward to the view.
     */
    public void verifyTransactionIdOperation(TransactionConfigurationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionIdValidationFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // The cast chooses which constructor overload to use, because this presenter
            // implements several TransactionWorkflowModel listener interfaces.
            transactionModel = new TransactionWorkflowModel((TransactionWorkflowModel.TransactionConfigurationListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            transactionModel.getTransactionConfiguration(input);
        }
    }


    /**
     * A null input is reported through onSendOtpTokenFailed, not
     * onTransactionAuthenticationServiceFailed, so the view sees it as an OTP failure.
     */
    public void getTransactionAuthenticationService(TransactionAuthenticationServiceInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendOtpTokenFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // This cast picks the authentication-listener overload, so results arrive in
            // onTransactionAuthenticationServiceSuccess or Failed.
            transactionModel = new TransactionWorkflowModel((TransactionWorkflowModel.TransactionAuthenticationListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            transactionModel.authenticateTransaction(input);
        }
    }

    public void sendOtpToken(SendOtpTokenInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendOtpTokenFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // The two-argument constructor takes the presenter for both listener parameters;
            // sendOtpToken and getMatrixTokenRequiredPositions both build the model this way.
            transactionModel = new TransactionWorkflowModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            transactionModel.sendOtpToken(input);
        }
    }

    public void getMatrixTokenRequiredPositions(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMatrixTokenRequiredPositionsFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            transactionModel = new TransactionWorkflowModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            transactionModel.getMatrixTokenRequiredPositions(input);
        }
    }

    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfiguration) {
        setConfiguration(transactionConfiguration);
        getViewState().onTransactionConfigurationSuccess(transactionConfiguration);
    }

    /**
     * Only forwards; unlike the other failure callbacks it does not hide loading.
     */
    @Override
    public void onTransactionConfigurationFailed(String message, ErrorObj error) {
        getViewState().onTransactionConfigurationFailed(message, error);
    }

    /**
     * The pending-task check keeps the loading indicator up while other tasks for the current tag
     * are still running.
     */
    @Override
    public void onTransactionIdAvailable() {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTransactionIdAvailable();
    }

    @Override
    public void onTransactionIdNotAvailable() {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTransactionIdNotAvailable();
    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(Response<ResponseTransactionAuthenticationService> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Credentials are stored only when both the body and its result exist; otherwise the
        // previously stored credentials stay as they were.
        if (result.body() != null && result.body().getResult() != null) {
            setTransactionAuthenticationServiceCredentials(result.body().getResult().getRequestedCredentials());
        }

        // The output is built from the raw body even when it is null.
        getViewState().onTransactionAuthenticationServiceSuccess(new TransactionAuthenticationServiceOutput(result.body()));
    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTransactionAuthenticationServiceFailed(message, error);
    }

    @Override
    public void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is passed to the view as a null body instead of being treated as a
        // failure.
        if (result != null) {
            getViewState().onSendOtpTokenSuccess(result.body());
        } else {
            getViewState().onSendOtpTokenSuccess(null);
        }
    }

    @Override
    public void onSendOtpTokenFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendOtpTokenFailed(message, error);
    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(Response<ResponseChallenge> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Stays null when the Response itself is null, so the view receives null in that case.
        ArrayList<String> requiredPositions = null;
        if (result != null) {
            // A Response with no body returns early without notifying the view. Loading may
            // already be hidden by that point.
            if (result.body() == null)
                return;
            // The challenge string is split on "-" into positions. For example, "3-7-12" becomes
            // ["3", "7", "12"], and a string with no dash gives a one-element list.
            requiredPositions = new ArrayList<String>(Arrays.asList(result.body().getResult().getResult().split("-")));
            getViewState().onMatrixTokenRequiredPositionsSuccess(requiredPositions);
        } else {
            getViewState().onMatrixTokenRequiredPositionsSuccess(null);
        }

    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onMatrixTokenRequiredPositionsFailed(message, error);
    }


    /**
     * The body is passed to the view unchanged, without the null-Response check the OTP and
     * operation-detail callbacks make.
     */
    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferPeriodicitiesSuccess(result.body());
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferPeriodicitiesFailed(message, error);
    }


    /**
     * A null Response is forwarded as a null body, the same way onSendOtpTokenSuccess handles it.
     */
    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            getViewState().onGetOperationDetailsSuccess(result.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(message, error);
    }

    /**
     * Same validation and loading pattern as the other request methods, but it reuses one
     * OperationsModel for the presenter's lifetime instead of building a new one per call.
     */
    public void getOperationDetails(OperationDetailsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(AppResources.getAppResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            if (operationModel == null) {
                operationModel = new OperationsModel(this);
            }
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationDetails(input);
        }
    }

}
