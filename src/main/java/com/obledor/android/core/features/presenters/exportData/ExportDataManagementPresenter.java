/*
 * Connects an export-data Moxy view to ExportDataModel for three kinds of request: audit data
 * types, audit data files, and sending data to the workflow. Each public entry point reports null
 * input through the matching failure callback. Otherwise it stores the input's component tag,
 * shows loading unless BaseModel reports pending tasks for that tag, and hands a new model the
 * input plus any request headers. The model answers through the listener methods below, which hide
 * loading under the same pending-task check and forward a wrapped output or null to the view. The
 * send variants differ only in the header map they build.
 */
package com.obledor.android.core.features.presenters.exportData;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.exportData.ExportDataManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.ExportDataModel;

import app.network.api.AppResources;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ExportDataManagementPresenter<T extends ExportDataManagementView> extends BasePresenter<T> implements ExportDataModel.AuditDataTypesListener, ExportDataModel.SendDataToWorkflowListener, ExportDataModel.AuditDataFilesListener {
    private static final String TAG = ExportDataManagementPresenter.class.getSimpleName();

    public static final int TRANSACTION_ID = 2096;

    /**
     * Holds the tag of the latest call only; every callback checks pending tasks against this
     * value when deciding whether to hide loading.
     */
    private Integer componentTag;
    /**
     * Chooses how both audit-file callbacks report to the view: true after getAllAuditDataFiles,
     * false after getAuditDataFile. Both requests share one model callback, so this flag, as left
     * by the last call, is all that tells them apart.
     */
    private Boolean wasCalledGetAll = false;

    /**
     * Method that calls getAuditTypes service and associate the model callbacks
     * to the model
     *
     * @param input input for the service with the required data
     */
    public void getAuditDataTypes(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAuditDataTypes();
            return;
        }
        componentTag = input.getComponentTag();
        // The cast picks which listener role the model constructor receives, since this presenter
        // implements all three listener interfaces.
        ExportDataModel model = new ExportDataModel((ExportDataModel.AuditDataTypesListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.getAuditDataTypes(input);
    }

    /**
     * Method that calls sendDataToWorkflow service with token filled into headers
     * and associate the model callbacks to the model
     *
     * @param input input for the service with the required data
     */
    public void sendExportDataToWorkflow(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.SendDataToWorkflowListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Credential headers carry the credential type as given, and the token value passed
        // through FetchSecretTask.encryptPasswordInteractionID with surrounding whitespace
        // trimmed.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        hashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        // The favorite id header is added only for a non-null, non-empty id, so an empty string
        // sends no header.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty())
            hashMap.put("ITSAPP-FAVID", input.getFavoriteId());

        model.sendDataToWorkflow(hashMap, input);
    }

    /**
     * Method that calls sendDataToWorkflow service without credentials information
     * and associate the model callbacks to the model
     *
     * @param input input for the service with the required data
     */
    public void sendExportDataToWorkflowWithoutCredentials(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.SendDataToWorkflowListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The map stays null unless a favorite id is present, so the model receives either null or
        // a one-entry map, unlike the credential variant, which always sends a map.
        HashMap<String, String> hashMap = null;
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            hashMap = new HashMap<String, String>();
            hashMap.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        model.sendDataToWorkflow(hashMap, input);
    }

    /**
     * Method that add to cart any transaction
     *
     * @param input input for the service with the required data
     */
    public void addToCart(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.SendDataToWorkflowListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // addToCart and editCart send the same ITSAPP-CART value. editCart also adds ITSAPP-CARTID
        // from getEditCartId, which is put even when null, since HashMap accepts null values.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        model.sendDataToWorkflow(headers, input);
    }

    /**
     * Method that edit de cart for the transaction passed
     *
     * @param input input for the service with the required data
     */
    public void editCart(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.SendDataToWorkflowListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", input.getEditCartId());
        model.sendDataToWorkflow(headers, input);
    }

    /**
     * Method that send to store and forward any transaction
     *
     * @param input input for the service with the required data
     */
    public void addToStoreAndForward(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.SendDataToWorkflowListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Store-and-forward always sets ITSAPP-SF and the operation id. The date header appears
        // only when a date is set, formatted by DateUtils.getDateStringToServer.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-SF", "true");
        hashMap.put("ITSAPP-OPERID", input.getOperationId());

        if (input.getStoreAndForwardDate() != null) {
            String formattedDate = DateUtils.getDateStringToServer(input.getStoreAndForwardDate());
            hashMap.put("ITSAPP-SFDATE", formattedDate);
        }

        model.sendDataToWorkflow(hashMap, input);
    }

    /**
     * Requests every audit data file. It sets wasCalledGetAll so results go to the all-files view
     * callbacks, and builds a GetAuditDataFilesInput from the base input's tag and extended
     * properties, with null as its third argument.
     */
    public void getAllAuditDataFiles(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAllAuditDataFiles();
            return;
        }
        wasCalledGetAll = true;
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.AuditDataFilesListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        GetAuditDataFilesInput getFilesWSInput = new GetAuditDataFilesInput(input.getComponentTag(), input.getExtendedProperties(), null);
        model.getAuditDataFiles(getFilesWSInput);
    }

    /**
     * Sends the given input as is but reports only the first file of the result. The flag is
     * cleared so the callbacks use the single-file view methods.
     */
    public void getAuditDataFile(GetAuditDataFilesInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAllAuditDataFiles();
            return;
        }
        wasCalledGetAll = false;
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.AuditDataFilesListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.getAuditDataFiles(input);
    }

    @Override
    public void onGetAuditTypesSuccess(Response<ResponseAuditDataTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A body without a result is reported as a null success rather than a failure, so the view
        // must accept a null output.
        ResponseAuditDataTypes body = response.body();
        if (body != null && body.getResult() != null) {
            getViewState().onGetAuditTypesSuccess(new AuditDataTypesOutput(body));
        } else {
            getViewState().onGetAuditTypesSuccess(null);
        }
    }

    @Override
    public void onGetAuditTypesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetAuditTypesFailed(message, errorObj);
    }

    @Override
    public void onGetAuditDataFilesSuccess(Response<ResponseGetAuditDataFiles> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        ResponseGetAuditDataFiles responseGetAuditDataFiles = response.body();
        // The body, its result and the file list must all be present; otherwise the view gets a
        // null success in whichever mode is active. In single-file mode an empty list also yields
        // null, and a list of, say, three files yields only the file at index 0.
        if (responseGetAuditDataFiles != null && responseGetAuditDataFiles.getResult() != null
                && responseGetAuditDataFiles.getResult().getAuditDataFileList() != null) {
            if (wasCalledGetAll) {
                getViewState().onGetAllAuditDataFilesSuccess(new AuditDataFilesOutput(responseGetAuditDataFiles));
            } else {
                List<AuditDataFile> auditDataFileList = responseGetAuditDataFiles.getResult().getAuditDataFileList();
                if (!auditDataFileList.isEmpty()) {
                    getViewState().onGetAuditDataFileSuccess(auditDataFileList.get(0));
                } else {
                    getViewState().onGetAuditDataFileSuccess(null);
                }
            }
        } else {
            if (wasCalledGetAll) {
                getViewState().onGetAllAuditDataFilesSuccess(null);
            } else {
                getViewState().onGetAuditDataFileSuccess(null);
            }
        }
    }

    @Override
    public void onGetAuditDataFilesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Failures are routed by the same flag as successes, so the view hears back on the
        // callback pair matching the last request type.
        if (wasCalledGetAll) {
            getViewState().onGetAllAuditDataFilesFailed(message, errorObj);
        } else {
            getViewState().onGetAuditDataFileFailed(message, errorObj);
        }
    }

    @Override
    public void onSendDataToWorkflowSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        ResponseGenericTransfer body = response.body();
        // Only a null body yields null; any non-null body is wrapped in BaseTransactionOutput
        // without further checks.
        if (body != null) {
            getViewState().onSendDataToWorkflowSuccess(new BaseTransactionOutput(body));
        } else {
            getViewState().onSendDataToWorkflowSuccess(null);
        }
    }

    @Override
    public void onSendDataToWorkflowFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendDataToWorkflowFailed(message, errorObj);
    }

    // Empty by default; subclasses may supply their own headers.
    public HashMap<String, String> getHashMapForSmsToken() {
        // A new map is returned on each call, so a caller can fill it without affecting other
        // calls.
        return new HashMap<String, String>();
    }

    // Empty by default; subclasses may supply their own headers.
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendDataToWorkflowInput input) {
        return new HashMap<String, String>();
    }

    /**
     * The three invalid-input helpers build the same ErrorObj with the localized invalid-input
     * message and differ only in which view failure callback receives it; none of them changes
     * loading state.
     */
    private void invalidPresenterInputErrorOnGetAuditDataTypes() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAuditTypesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
    }

    private void invalidPresenterInputErrorOnGetAllAuditDataFiles() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAllAuditDataFilesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
    }

    private void invalidPresenterInputErrorOnSendExportDataToWorkflow() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSendDataToWorkflowFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
    }
}
