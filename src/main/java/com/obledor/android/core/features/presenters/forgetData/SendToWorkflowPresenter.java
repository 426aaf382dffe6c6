/*
 * Submits a forget-data request to the workflow through ReasonsModel in several variants and wraps
 * the answer in a BaseTransactionOutput for a SendToWorkflowView. Each of the five sending methods
 * follows the same order: it rejects null input through the failure callback, stores the component
 * tag, creates a ReasonsModel with this presenter as listener, and shows loading if no task for
 * that tag is pending. It then builds a string map and passes it with the input to
 * requestSendToWorkflow. The variants differ only in that map's entries. Both callbacks read the
 * stored tag before deciding whether to hide loading.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.forgetData.SendToWorkflowView;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.ReasonsModel;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SendToWorkflowPresenter<T extends SendToWorkflowView> extends BasePresenter<T> implements ReasonsModel.SendToWorkflowListener {

    public static final int TRANSACTION_ID = 3004;

    private static final String TAG = "SendToWorkflowPresenter";
    /**
     * Overwritten by every send variant, so the callbacks use whichever tag was stored last.
     */
    private Integer componentTag;

    /**
     * Recreated on each send call. The field holds the most recent model.
     */
    private ReasonsModel forgetDataModel;

    public SendToWorkflowPresenter() {
    }

    /**
     * Method called when there is an error responding to SendToWorkflow
     *
     */
    @Override
    public void onSendToWorkflowFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendToWorkflowFailed(message, error);
    }

    /**
     * Method called when SendToWorkflow is successful
     *
     * @param response the response of sendToWorkflow
     */
    @Override
    public void onSendToWorkflowSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A body is required to build the output. A response without one is forwarded as a success
        // with null.
        if (response.body() != null) {
            getViewState().onSendToWorkflowSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onSendToWorkflowSuccess(null);
        }
    }

    /**
     * Method responsible to invoke sendToWorkflow
     */
    public void sendToWorkflow(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }

        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ReasonsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Holds the credential type and token entries that requestSendToWorkflow receives
        // alongside the input.
        HashMap<String, String> transactionAuthentication = new HashMap<>();
        transactionAuthentication.put("OBLEDOR-ACCESSCODETYPE", sendToWorkflowInput.getCredentialType());
        // The token is passed through FetchSecretTask.encryptPasswordInteractionID, and the result
        // is trimmed before storage so no surrounding whitespace reaches the request.
        transactionAuthentication.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(sendToWorkflowInput.getTokenValue()).trim());

        // The favorite id entry is added only for a non-null, non-empty id. Without one, the map
        // holds just the two credential entries.
        if (sendToWorkflowInput.getFavoriteId() != null && !sendToWorkflowInput.getFavoriteId().isEmpty())
            transactionAuthentication.put("ITSAPP-FAVID", sendToWorkflowInput.getFavoriteId());

        forgetDataModel.requestSendToWorkflow(transactionAuthentication, sendToWorkflowInput);
    }

    /**
     * Same flow as sendToWorkflow but with no credential-type or token entries.
     */
    public void sendToWorkflowWithoutCredentials(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }

        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ReasonsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The map starts empty, so a request without a favorite id is sent with an empty map.
        HashMap<String, String> transactionAuthentication = new HashMap<>();

        if (sendToWorkflowInput.getFavoriteId() != null && !sendToWorkflowInput.getFavoriteId().isEmpty())
            transactionAuthentication.put("ITSAPP-FAVID", sendToWorkflowInput.getFavoriteId());

        forgetDataModel.requestSendToWorkflow(transactionAuthentication, sendToWorkflowInput);
    }


    /**
     * Sends the input with a cart map instead of credential entries. No favorite id entry is
     * added.
     */
    public void addToCart(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }

        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ReasonsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extendedProperties = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        forgetDataModel.requestSendToWorkflow(extendedProperties, sendToWorkflowInput);
    }

    public void editCart(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }

        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ReasonsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extendedProperties = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        // Editing a cart differs from addToCart only by this extra entry holding the input's cart
        // id.
        extendedProperties.put("ITSAPP-CARTID", sendToWorkflowInput.getEditCartId());
        forgetDataModel.requestSendToWorkflow(extendedProperties, sendToWorkflowInput);
    }

    public void addToStoreAndForward(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }

        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ReasonsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The store-and-forward variant sets ITSAPP-SF and then adds the operation id without
        // checking it.
        HashMap<String, String> extendedProperties = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        extendedProperties.put("ITSAPP-OPERID", sendToWorkflowInput.getOperationId());
        // The date entry is optional. When a date is present, it is formatted by
        // DateUtils.getDateStringToServer before being added.
        if (sendToWorkflowInput.getStoreAndForwardDate() != null) {
            extendedProperties.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(sendToWorkflowInput.getStoreAndForwardDate()));
        }
        forgetDataModel.requestSendToWorkflow(extendedProperties, sendToWorkflowInput);
    }

    /**
     * Method called when the input parameters are invalid.
     */
    private void invalidPresenterInputErrorOnSendToWorkflow() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().
                getString(R.string.error_invalid_presenter_input), null, false);
        // Both the view message and the ErrorObj use the invalid-input string resource. Loading is
        // never shown on this path.
        getViewState().onSendToWorkflowFailed(AppResources.getAppResources().
                getString(R.string.error_invalid_presenter_input), error);
    }

    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendToWorkflowInput sendToWorkflowInput) {
        return new HashMap<>();
    }

    /**
     * Build the hash map for the SMS request; returns an empty map.
     *
     * @param sendToWorkflowInput the SendToWorkflow data
     * @return an empty map
     */
    public HashMap<String, String> buildSendToWorkflowSMSHashMap(SendToWorkflowInput sendToWorkflowInput) {
        return new HashMap<>();
    }
}
