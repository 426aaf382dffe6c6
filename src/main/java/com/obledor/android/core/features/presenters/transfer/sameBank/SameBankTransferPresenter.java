/*
 * Sends same-bank transfer requests for a SameBankTransferView and passes the results back to it.
 * Each request method records the input's component tag and builds a header map for its request
 * kind. It then hands the map and the input to a new SameBankTransferModel, which answers through
 * the success and failure callbacks. Both showing and hiding the loading indicator depend on
 * BaseModel reporting no pending tasks for the recorded tag. The two hash-map builders take their
 * values as parameters rather than from stored state.
 */
package com.obledor.android.core.features.presenters.transfer.sameBank;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.sameBank.SameBankTransferView;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.SameBankTransferModel;

import app.network.api.SingleEntryMap;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SameBankTransferPresenter<T extends SameBankTransferView> extends BasePresenter<T> implements SameBankTransferModel.SameBankTransferListener {
    //region Fields
    public static final int TRANSACTION_ID = 5;
    /**
     * Replaced by a new instance on every request. Each instance reports to this presenter as its
     * listener.
     */
    private SameBankTransferModel sameBankTransferExecutionModel;
    /**
     * Overwritten by every request method and read by both callbacks, so callbacks always check
     * the latest request's tag.
     */
    private Integer componentTag;
    //endregion

    //region Public Methods
    public void addToCart(SameBankTransferInput sameBankTransferInput) {
        // The input must be non-null, because its component tag is read first. The other request
        // methods share this precondition.
        componentTag = sameBankTransferInput.getComponentTag();

        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        // Loading is shown only when no task is pending for this tag, which matches the check the
        // callbacks use before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // A cart request sends only the ITSAPP-CART header, with the value "2".
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        sameBankTransferExecutionModel.executeSameBankTransfer(headers, sameBankTransferInput);
    }

    public void addToStoreAndForward(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();

        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Store-and-forward always sends ITSAPP-SF and the operation id. ITSAPP-SFDATE is added
        // only when a date is set, formatted by DateUtils.getDateStringToServer.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", sameBankTransferInput.getOperationId());
        if (sameBankTransferInput.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(sameBankTransferInput.getStoreAndForwardDate()));
        }
        sameBankTransferExecutionModel.executeSameBankTransfer(headers, sameBankTransferInput);
    }

    public void makeSameBankTransfer(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();

        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Credentialed transfers send the credential type and the trimmed result of
        // FetchSecretTask.encryptPasswordInteractionID on the token value. The favorite id is sent
        // only when it is non-null and non-empty.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", sameBankTransferInput.getCredentialType());
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(sameBankTransferInput.getTokenValue()).trim());
        if (sameBankTransferInput.getFavoriteId() != null && !sameBankTransferInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", sameBankTransferInput.getFavoriteId());
        }
        sameBankTransferExecutionModel.executeSameBankTransfer(headers, sameBankTransferInput);
    }

    public void makeSameBankTransferWithoutCredentials(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();

        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // With no credential headers, this map is empty unless a favorite id is given.
        HashMap<String, String> headers = new HashMap<>();
        if (sameBankTransferInput.getFavoriteId() != null && !sameBankTransferInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", sameBankTransferInput.getFavoriteId());
        }
        sameBankTransferExecutionModel.executeSameBankTransfer(headers, sameBankTransferInput);
    }

    public void editCart(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();

        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // A cart edit sends the cart header plus the id of the cart entry being edited.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", sameBankTransferInput.getEditCartId());
        sameBankTransferExecutionModel.executeSameBankTransfer(headers, sameBankTransferInput);
    }

    /**
     * The input and its getOwnAccount() value must both be non-null, since the latter's toString
     * is stored under IsOwnAccount.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SameBankTransferInput sameBankTransferInput) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("AccountNumber", sameBankTransferInput.getAccountNumber());
        hashMap.put("BranchId", sameBankTransferInput.getBranchId());
        hashMap.put("DestinationAccountNumber", sameBankTransferInput.getDestinationAccountNumber());
        hashMap.put("Amount", sameBankTransferInput.getAmount());
        hashMap.put("Currency", sameBankTransferInput.getCurrency());
        hashMap.put("RecipientEmail", sameBankTransferInput.getRecipientEmail());
        hashMap.put("IsOwnAccount", sameBankTransferInput.getOwnAccount().toString());
        return hashMap;
    }

    /**
     * Takes the destination account, amount and currency and stores them under keys "2", "5" and
     * "6".
     */
    public HashMap<String, String> getTransfersHashMap(String destinationAccountNumber, String amount, String currency) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("2", destinationAccountNumber);
        hashMap.put("5", amount);
        hashMap.put("6", currency);
        return hashMap;
    }
    //endregion

    //region SameBankTransferListener Callbacks
    @Override
    public void onSameBankTransferSuccess(Response<ResponseGenericTransfer> responseGenericTransferResponse) {
        // Loading is hidden only if no tasks remain pending for the latest recorded tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is passed on even when it is null, so a response without a body still reaches
        // the view as a success.
        getViewState().onSameBankTransferSuccess(new BaseTransactionOutput(responseGenericTransferResponse.body()));
    }

    @Override
    public void onSameBankTransferFailed(String failMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Failures go to the view unchanged, after the same loading check.
        getViewState().onSameBankTransferFailed(failMessage, errorObj);
    }
    //endregion
}
