/*
 * Presenter that sits between the pending-operations screen and PendingOperationsModel. Each
 * request method first checks its input and, if the input is missing, reports a failure to the
 * view. Otherwise it records the input's component tag and shows the loader unless BaseModel
 * already has pending tasks for that tag. It then builds a new PendingOperationsModel with this
 * presenter as the listener and starts the call. The listener callbacks hide the loader once no
 * tasks remain for the stored tag, wrap the Retrofit response in an output object and pass it to
 * the view. A few helpers also build key/value maps from operation details and decide whether an
 * operation is still open.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.ManageBulkInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.PendingOperationsModel;

import app.network.api.AppResources;
import app.network.api.SingleEntryMap;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PendingOperationsManagementPresenter<T extends PendingOperationsManagementView> extends BasePresenter<T> implements
        PendingOperationsModel.PendingOperationsListener, PendingOperationsModel.OperationAuthorizeDetailListener,
        PendingOperationsModel.CancelOperationListener, PendingOperationsModel.ExecuteAuthorizationListener,
        PendingOperationsModel.PendingOperationsCountListener,
        PendingOperationsModel.ApproveOperationsBulkListener,
        PendingOperationsModel.CancelOperationsBulkListener,
        PendingOperationsModel.PendingTransactionTypesListener {

    public static final int BULK_APPROVAL_TRANSACTION_ID = 3023;

    /**
     * Holds the operation detail from the last authorize-detail response whose body was non-null;
     * onGetOperationAuthorizeDetailSuccess writes it.
     */
    private OperationDetail operationDetail;

    /**
     * Holds the tag of the most recently started request. Every callback checks this single value
     * to decide whether to hide the loader, so starting a new request with another tag changes
     * what earlier callbacks check.
     */
    private int componentTag;

    /**
     * Flattens a list of detail objects into a map from each entry's text to its value.
     */
    public HashMap<String, String> buildParametersList(ArrayList<Object> details) {
        HashMap<String, String> hashMapDetails = new HashMap<>();
        // The double cast only satisfies the compiler. Each element is actually cast when the loop
        // reads it, so every element must be an ObjectDetailValue, and details must not be null.
        for (ObjectDetailValue objectDetailValue : (ArrayList<ObjectDetailValue>) (ArrayList<?>) details) {
            // Entries with the same text overwrite each other, so the last one in list order wins.
            hashMapDetails.put(objectDetailValue.getText(), objectDetailValue.getValue());
        }
        return hashMapDetails;
    }

    /**
     * Builds a map from contact detail id to label for the SMS token step. It uses the passed
     * operationDetail, not the field with the same name, and that argument must be non-null.
     */
    public HashMap<String, String> getHashMapForSmsToken(int productCode, OperationDetail operationDetail, String[] ids) {
        HashMap<String, String> detailValues = new HashMap<>();
        // Only a null ids array triggers the per-product defaults. An explicit array, even an
        // empty one, is used as given.
        if (ids == null) {
            // Default contact detail ids to include for each transaction type
            switch (productCode) {
                case 21:
                case 354:
                    ids = new String[]{"1",
                            "2",
                            "3"};
                    break;
                case 248:
                    ids = new String[]{
                            "2",
                            "3",
                            "4",
                            "6",
                            "9",
                    };
                    break;
                case 144:
                    ids = new String[]{
                            "7",
                            "3",
                            "1",
                            "4",
                    };
                    break;
                case 163:
                    ids = new String[]{
                            "4",
                            "12",
                            "7",
                            "9",
                            "10"
                    };
                    break;
                case 137:
                    ids = new String[]{
                            "12",
                            "7",
                            "9",
                            "10",
                    };
                    break;
                case 3:
                    ids = new String[]{"16",
                            "2",
                            "3",
                            "6"};
                    break;
                case 4:
                case 5:
                case 6:
                    ids = new String[]{"2",
                            "5",
                            "6"
                    };
                    break;
                case 3002:
                    ids = new String[]{"1",
                            "2",
                            "5",
                            "6",
                    };
                    break;
                // These two product codes get an empty id list, so the loops below add nothing and
                // the method returns an empty map.
                case 3004:
                case 2096:
                    ids = new String[0];
                    break;
                case 172:
                    ids = new String[]{"1"
                    };
                    break;
                case 29:
                    ids = new String[]{"1",
                            "2"
                    };
                    break;
                case 279:
                    ids = new String[]{
                            "3",
                            "2"
                    };
                    break;
                case 974:
                    ids = new String[]{
                            "4",
                            "14",
                            "7",
                            "9",
                            "10",
                    };
                    break;
                case 168:
                    ids = new String[]{
                            "12",
                            "6",
                            "9",
                            "10",
                    };
                    break;
                // Any product code not listed above falls back to the same three ids used for
                // codes 4, 5 and 6.
                default:
                    ids = new String[]{
                            "2",
                            "5",
                            "6",
                    };
                    break;
            }
        }
        // For every requested id, the code scans all contact detail values of the operation. The
        // cost is ids times contact values, and ids with no matching contact value are simply left
        // out of the result.
        for (String id : ids) {
            for (ContactDetailValue detailValueContact : operationDetail.getContactDetailValues()) {
                // Ids are compared as strings against String.valueOf of the numeric contact id.
                // For example, productCode 29 with null ids gives {"1","2"}; if the contact values
                // have ids 1 and 5, only key "1" is stored, with that contact's label.
                if (id.equals(String.valueOf(detailValueContact.getContactDetailValueId()))) {
                    detailValues.put(id, detailValueContact.getLabelValue());
                }
            }
        }
        // The result is a HashMap, so the order of the id arrays above is not kept in the returned
        // map.
        return detailValues;
    }

    public HashMap<String, String> buildHashMapForApproveOperationsBulkTransactionAuthentication(ManageBulkInput manageBulkInput) {
        return new HashMap<>();
    }

    public HashMap<String, String> buildApproveOperationsBulkSMSHashMap(ManageBulkInput input) {
        return new HashMap<>();
    }

    /**
     * Approves several operations in one call and sends the credential type and the token as
     * request headers. The result arrives through onApproveOperationsBulkSuccess or
     * onApproveOperationsBulkFailed.
     */
    public void approveOperationsBulk(ManageBulkInput manageBulkInput) {
        if (manageBulkInput == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }

        // A missing collection is rejected like a missing input. Validation runs before
        // componentTag is written, so a rejected call leaves the tag of any earlier request in
        // place.
        if (manageBulkInput.getCollection() == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }

        componentTag = manageBulkInput.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.ApproveOperationsBulkListener) this);
        // The loader is shown only when no tasks are already pending for this tag. That way
        // overlapping calls under one tag share a single loader, which the callbacks hide once
        // none remain.
        if (!BaseModel.existPendingTasks(manageBulkInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // The anonymous HashMap subclass fills both headers at construction time.
        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", manageBulkInput.getCredentialType());
            // The token value is passed through encryptPasswordInteractionID and trimmed before it
            // is sent, so the credential header never carries the raw token.
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(manageBulkInput.getTokenValue()).trim());
        }};
        pendingOperationsModel.manageOperationsBulk(headers, manageBulkInput);
    }

    /**
     * Same validation and callbacks as approveOperationsBulk, but no credential headers are built.
     */
    public void approveOperationsBulkWithoutCredentials(ManageBulkInput manageBulkInput) {
        if (manageBulkInput == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }

        if (manageBulkInput.getCollection() == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }

        componentTag = manageBulkInput.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.ApproveOperationsBulkListener) this);
        if (!BaseModel.existPendingTasks(manageBulkInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // Null headers tell the model to send the bulk request without the credential type and
        // token.
        pendingOperationsModel.manageOperationsBulk(null, manageBulkInput);
    }

    /**
     * Cancels several operations in one call, with the same null checks as the bulk approval.
     * Failures are reported through onCancelOperationsBulkFailed.
     */
    public void cancelOperationsBulk(ManageBulkInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnCancelOperationsBulk();
            return;
        }

        if (input.getCollection() == null) {
            invalidPresenterInputErrorOnCancelOperationsBulk();
            return;
        }

        componentTag = input.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.CancelOperationsBulkListener) this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        // Bulk cancel never builds headers, so no credential is sent.
        pendingOperationsModel.cancelOperationsBulk(null, input);
    }


    /**
     * Authorizes a single operation using the credential type and the processed token as headers.
     * This method, addToStoreAndForward and executeAuthorizationWithoutCredentials all use the
     * ExecuteAuthorizationListener role, so their results share the same two callbacks.
     */
    public void executeAuthorization(final OperationInput input) {
        if (!isValidOperationInput(input)) {
            return;
        }

        componentTag = input.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.ExecuteAuthorizationListener) this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }};
        pendingOperationsModel.executeAuthorization(headers, input);
    }

    /**
     * Sends the authorization in store-and-forward form instead of with credentials. The view
     * cannot tell it apart from a normal authorization except by what it sent.
     */
    public void addToStoreAndForward(OperationInput input) {
        if (!isValidOperationInput(input)) {
            return;
        }

        componentTag = input.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.ExecuteAuthorizationListener) this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        // The headers mark the request as store-and-forward and carry the operation id. This uses
        // a raw HashMap type, so entries are not type-checked.
        HashMap headers = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", input.getOperationId());
        // The date header is added only when a date is set; without it, only the flag and the
        // operation id are sent.
        if (input.getStoreAndForwardDate() != null)
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));

        pendingOperationsModel.executeAuthorization(headers, input);
    }

    /**
     * Authorizes with null headers, so no credential type or token is sent.
     */
    public void executeAuthorizationWithoutCredentials(OperationInput operationInput) {
        if (!isValidOperationInput(operationInput)) {
            return;
        }
        componentTag = operationInput.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.ExecuteAuthorizationListener) this);
        if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
            getViewState().showLoading();
        }
        pendingOperationsModel.executeAuthorization(null, operationInput);
    }

    /**
     * Loads the pending operations list. The result comes back through
     * onGetPendingOperationsSuccess or onGetPendingOperationsFailed.
     */
    public void getPendingOperations(GetOperationsInput input) {

        if (!isValidGetOperationsInput(input)) {
            return;
        }

        componentTag = input.getComponentTag();
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.PendingOperationsListener) this);
        pendingOperationsModel.getPendingOperations(input);
    }

    /**
     * Shares the list validator, so a null input here is reported through
     * onGetPendingOperationsFailed, not through the count failure callback.
     */
    public void getPendingOperationsCount(GetOperationsInput input) {
        if (!isValidGetOperationsInput(input)) {
            return;
        }

        componentTag = input.getComponentTag();
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.PendingOperationsCountListener) this);
        pendingOperationsModel.getPendingOperationsCount(input);
    }

    /**
     * Loads the detail of one operation. A successful response also fills the operationDetail
     * field.
     */
    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput input) {
        if (!isValidGetOperationAuthorizeDetailsInput(input)) {
            return;
        }
        componentTag = input.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.OperationAuthorizeDetailListener) this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        pendingOperationsModel.getOperationAuthorizeDetail(input);
    }

    /**
     * Loads the transaction types for pending operations. A null input is reported through the
     * transaction-types failure callback.
     */
    public void getPendingTransactionTypes(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetPendingTransactionTypes();
            return;
        }
        componentTag = input.getComponentTag();
        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.PendingTransactionTypesListener) this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        // The types request is sent with null headers.
        pendingOperationsModel.getTransactionTypes(null, input);
    }


    /**
     * Cancels one operation. Unlike the other methods, the model is created after the loader
     * check, but the order makes no difference to the result.
     */
    public void cancelOperation(CancelOperationInput input) {
        if (!isValidCancelOperationInput(input)) {
            return;
        }

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        PendingOperationsModel pendingOperationsModel = new PendingOperationsModel((PendingOperationsModel.CancelOperationListener) this);
        pendingOperationsModel.cancelOperation(input);
    }

    /////*region Validate Presenter Input*/////

    private boolean isValidOperationInput(OperationInput operationInput) {
        // Each validator reports a null input through the failure callback of its own flow. The
        // error object carries code "5" and the localized invalid-input text, and false tells the
        // caller to stop.
        if (operationInput == null) {
            getViewState().onExecuteAuthorizationFailed(
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5",null,AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
            return false;
        }
        return true;
    }

    private boolean isValidGetOperationsInput(GetOperationsInput input) {
        if (input == null) {
            getViewState().onGetPendingOperationsFailed(
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5",null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
            return false;
        }
        return true;
    }

    private boolean isValidGetOperationAuthorizeDetailsInput(OperationAuthorizeDetailsInput input) {
        if (input == null) {
            getViewState().onGetOperationAuthorizeDetailFailed(
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5",null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
            return false;
        }
        return true;
    }

    private boolean isValidCancelOperationInput(CancelOperationInput input) {
        if (input == null) {
            getViewState().onCancelOperationFailed(
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5",null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
            return false;
        }
        return true;
    }
    /////*end region*/////

    /////*region Validate Presenter Input*/////

    private void invalidPresenterInputErrorOnApproveOperationsBulk() {
        // The bulk-flow error helpers show the generic server error text as the message, while the
        // ErrorObj inside still carries the invalid-input text.
        getViewState().onApproveOperationsBulkFailed(
                AppResources.getAppResources().getString(R.string.error_generic_server_error_message),
                new ErrorObj("5",null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
    }

    private void invalidPresenterInputErrorOnGetPendingTransactionTypes() {
        getViewState().onGetPendingTransactionTypesFailed(
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                new ErrorObj("5",null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
    }

    private void invalidPresenterInputErrorOnCancelOperationsBulk() {
        getViewState().onCancelOperationsBulkFailed(
                AppResources.getAppResources().getString(R.string.error_generic_server_error_message),
                new ErrorObj("5",null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),null,false));
    }
    /////*end region*/////

    @Override
    public void onGetPendingOperationsSuccess(Response<ResponseGetOperations> responseGetOperations) {
        // Every callback hides the loader only when BaseModel reports no pending tasks for the
        // stored componentTag, then forwards the result or error to the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null output. A non-null response is always
        // wrapped, even when its body is null.
        if (responseGetOperations != null) {
            getViewState().onGetPendingOperationsSuccess(new GetPendingOperationsOutput(responseGetOperations.body()));
        } else {
            getViewState().onGetPendingOperationsSuccess(null);
        }
    }

    @Override
    public void onGetPendingOperationsFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPendingOperationsFailed(errorMsg, errorObj);
    }

    @Override
    public void onGetPendingOperationsCountSuccess(Response<ResponseGetOperationsCount> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // This callback reads response.body() directly, so the response itself must be non-null. A
        // null body sends a null CountOutput to the view.
        if (response.body() != null) {
            getViewState().onGetPendingOperationsCountSuccess(new CountOutput(response.body()));
        } else {
            getViewState().onGetPendingOperationsCountSuccess(null);
        }
    }

    @Override
    public void onGetPendingOperationsCountFailed(String msg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPendingOperationsCountFailed(msg, errorObj);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response gives the view a null output, and operationDetail keeps its earlier
        // value.
        if (response != null) {
            if (response.body() != null) {
                // The detail is cached only when a body exists. The getResult() chain must then be
                // non-null, or this line throws before the view is told anything.
                operationDetail = response.body().getResult().getOperationDetail();
            }
            getViewState().onGetOperationAuthorizeDetailSuccess(new OperationAuthorizeDetailOutput(response.body()));
        } else {
            getViewState().onGetOperationAuthorizeDetailSuccess(null);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationAuthorizeDetailFailed(errorMsg, errorObj);
    }


    @Override
    public void onCancelOperationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Cancel results are passed to the view as the raw ResponseGeneric body, without wrapping.
        if (response != null) {
            getViewState().onCancelOperationSuccess(response.body());
        } else {
            getViewState().onCancelOperationSuccess(null);
        }
    }

    @Override
    public void onCancelOperationFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCancelOperationFailed(errorMsg, errorObj);
    }

    @Override
    public void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> responseExecuteAuthorizationWrapper) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The authorization output wraps the body, which may be null, for all three authorization
        // entry points.
        if (responseExecuteAuthorizationWrapper != null) {
            getViewState().onExecuteAuthorizationSuccess(new ExecuteAuthorizationOutput(responseExecuteAuthorizationWrapper.body()));
        } else {
            getViewState().onExecuteAuthorizationSuccess(null);
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onExecuteAuthorizationFailed(errorMsg, errorObj);
    }


    @Override
    public void onApproveOperationsBulkSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Both the body and its result are handed to GenericTransactionOutput, so a non-null
            // response must also carry a non-null body here.
            getViewState().onApproveOperationsBulkSuccess(new GenericTransactionOutput(response.body(), response.body().getResult()));
        } else {
            getViewState().onApproveOperationsBulkSuccess(null);
        }
    }

    @Override
    public void onApproveOperationsBulkFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onApproveOperationsBulkFailed(errorMsg, errorObj);
    }

    @Override
    public void onCancelOperationsBulkSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Same rule as bulk approval: a non-null response must have a body, because
            // getResult() is called on it.
            getViewState().onCancelOperationsBulkSuccess(new GenericTransactionOutput(response.body(), response.body().getResult()));
        } else {
            getViewState().onCancelOperationsBulkSuccess(null);
        }
    }

    @Override
    public void onCancelOperationsBulkFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCancelOperationsBulkFailed(errorMsg, errorObj);
    }

    @Override
    public void onGetPendingTransactionTypesSuccess(Response<ResponseTransactionTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // No null check is done here, so the response must be non-null. The body is wrapped
        // whatever its value.
        getViewState().onGetPendingTransactionTypesSuccess(new PendingTransactionTypesOutput(response.body()));
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPendingTransactionTypesFailed(errorMsg, errorObj);
    }

    /**
     * Returns true only when the operation's status id equals neither the cancelled nor the
     * expired status id. Any other status counts. getOperationStatusId() must be non-null, because
     * equals is called on it.
     */
    public boolean isThirdPartyAuthorizations(Operation operation) {
        return !operation.getOperationStatusId().equals(Operation.OperationStatusType.CancelledStatusType.id())
                && !operation.getOperationStatusId().equals(Operation.OperationStatusType.ExpiredStatusType.id());
    }
}
