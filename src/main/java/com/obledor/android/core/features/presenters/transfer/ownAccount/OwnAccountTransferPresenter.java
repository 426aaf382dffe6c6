/*
 * Sends own-account transfer requests for an OwnAccountTransferView and passes the results back to
 * it. Each public request method checks its input and records the input's component tag. It then
 * builds a header map for its request kind (cart, store-and-forward, with credentials, without
 * credentials, or cart edit). It passes that map and the input to a new
 * OwnAccountTransferExecutionModel, which reports back through the listener callbacks below. Both
 * showing and hiding the loading indicator depend on BaseModel reporting no pending tasks for the
 * recorded tag. The two hash-map builders read a separately stored input that the caller has to
 * set first.
 */
package com.obledor.android.core.features.presenters.transfer.ownAccount;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.ownAccount.OwnAccountTransferView;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.OwnAccountTransferExecutionModel;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class OwnAccountTransferPresenter<T extends OwnAccountTransferView> extends BasePresenter<T> implements OwnAccountTransferExecutionModel.OwnAccountTransferListener {
    //region Fields
    public static final int TRANSACTION_ID = 4;
    /**
     * Tag of the most recent request's component. Each request method overwrites it and both
     * callbacks read it, so a callback from an earlier request checks pending tasks against the
     * latest tag.
     */
    private Integer componentTag;
    /**
     * Replaced by a new instance on every request. Each instance is built with this presenter as
     * its listener, so all of them report back here.
     */
    private OwnAccountTransferExecutionModel ownAccountTransferExecutionModel;
    /**
     * Only the two hash-map builders read this field. None of the request methods assign it, so it
     * is set only through setOwnAccountTransferInput.
     */
    private OwnAccountTransferInput ownAccountTransferInput;
    //endregion

    //region Public Methods
    public void addToCart(OwnAccountTransferInput ownAccountTransferInput) {
        // A null input is reported to the view as a failure, with error code "5" and the
        // invalid-input message, and neither a request nor the loading indicator is started. The
        // other request methods repeat this guard.
        if (ownAccountTransferInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // The tag is recorded before the pending-task check and the request, because both
        // callbacks use it to decide whether to hide loading.
        componentTag = ownAccountTransferInput.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferExecutionModel(this);

        // Loading is shown only when no task is already pending for this tag. The callbacks hide
        // it under the same condition.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // A cart request sends only the ITSAPP-CART header, with the value "2".
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        ownAccountTransferExecutionModel.executeOwnAccountTransfer(headers, ownAccountTransferInput);
    }

    public void addToStoreAndForward(OwnAccountTransferInput ownAccountTransferInput) {
        if (ownAccountTransferInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = ownAccountTransferInput.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferExecutionModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Store-and-forward starts from ITSAPP-SF set to true and adds the operation id. The
        // scheduled-date header is added only when a date is present, formatted by
        // DateUtils.getDateStringToServer.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", ownAccountTransferInput.getOperationId());

        if (ownAccountTransferInput.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(ownAccountTransferInput.getStoreAndForwardDate()));
        }
        ownAccountTransferExecutionModel.executeOwnAccountTransfer(headers, ownAccountTransferInput);
    }

    public void makeOwnAccountTransfer(OwnAccountTransferInput ownAccountTransferInput) {

        if (ownAccountTransferInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = ownAccountTransferInput.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferExecutionModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Credentialed transfers send the credential type, plus the token value passed through
        // FetchSecretTask.encryptPasswordInteractionID with surrounding whitespace trimmed.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", ownAccountTransferInput.getCredentialType());
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(ownAccountTransferInput.getTokenValue()).trim());
        // The favorite-id header is sent only for a non-null, non-empty id. An empty string is
        // skipped just like null.
        if (ownAccountTransferInput.getFavoriteId() != null && !ownAccountTransferInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", ownAccountTransferInput.getFavoriteId());
        }
        ownAccountTransferExecutionModel.executeOwnAccountTransfer(headers, ownAccountTransferInput);

    }

    public void makeOwnAccountTransferWithoutCredentials(OwnAccountTransferInput ownAccountTransferInput) {

        if (ownAccountTransferInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = ownAccountTransferInput.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferExecutionModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // This works like makeOwnAccountTransfer but sends no credential headers, so the map stays
        // empty when no favorite id is given.
        HashMap<String, String> headers = new HashMap<>();
        if (ownAccountTransferInput.getFavoriteId() != null && !ownAccountTransferInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", ownAccountTransferInput.getFavoriteId());
        }
        ownAccountTransferExecutionModel.executeOwnAccountTransfer(headers, ownAccountTransferInput);
    }

    public void editCart(OwnAccountTransferInput ownAccountTransferInput) {

        if (ownAccountTransferInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = ownAccountTransferInput.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferExecutionModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Editing reuses the cart header and adds the id of the cart entry being edited.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", ownAccountTransferInput.getEditCartId());
        ownAccountTransferExecutionModel.executeOwnAccountTransfer(headers, ownAccountTransferInput);
    }

    /**
     * Reads the stored field rather than a parameter, so setOwnAccountTransferInput must have been
     * called with a non-null input. getOwnAccount() must also return non-null, since its toString
     * result is stored under IsOwnAccount.
     */
    public HashMap<String, String> buildOwnAccountTransferTransactionAuthenticationHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("AccountNumber", ownAccountTransferInput.getAccountNumber());
        hashMap.put("BranchId", ownAccountTransferInput.getBranchId());
        hashMap.put("DestinationAccountNumber", ownAccountTransferInput.getDestinationAccountNumber());
        hashMap.put("Amount", ownAccountTransferInput.getAmount());
        hashMap.put("Currency", ownAccountTransferInput.getCurrency());
        hashMap.put("RecipientEmail", ownAccountTransferInput.getRecipientEmail());
        hashMap.put("IsOwnAccount", ownAccountTransferInput.getOwnAccount().toString());
        return hashMap;
    }

    /**
     * Keys "2", "5" and "6" hold the destination account, amount and currency. It has the same
     * precondition on the stored input as the builder above.
     */
    public HashMap<String, String> buildOwnAccountTransferSMSHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("2", ownAccountTransferInput.getDestinationAccountNumber());
        hashMap.put("5", ownAccountTransferInput.getAmount());
        hashMap.put("6", ownAccountTransferInput.getCurrency());
        return hashMap;
    }

    public OwnAccountTransferInput getOwnAccountTransferInput() {
        return ownAccountTransferInput;
    }

    public void setOwnAccountTransferInput(OwnAccountTransferInput ownAccountTransferInput) {
        this.ownAccountTransferInput = ownAccountTransferInput;
    }
    //endregion

    //region OwnAccountTransferListener Callbacks

    @Override
    public void onOnwAccountTransferSuccess(Response<ResponseGenericTransfer> responseGenericTransferResponse) {
        // Loading is hidden only if no tasks remain pending for the latest recorded tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A response without a body still counts as a success. The view then gets an output built
        // from null.
        if (responseGenericTransferResponse.body() != null) {
            getViewState().onOwnAccountTransferSuccess(new BaseTransactionOutput(responseGenericTransferResponse.body()));
        } else {
            getViewState().onOwnAccountTransferSuccess(new BaseTransactionOutput(null));
        }

    }

    @Override
    public void onOwnAccountTransferFailed(String failMessage, ErrorObj errorObj) {
        // Failures from the model go to the view unchanged, after the same loading check.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onOwnAccountTransferFailed(failMessage, errorObj);
    }

    //endregion
}
