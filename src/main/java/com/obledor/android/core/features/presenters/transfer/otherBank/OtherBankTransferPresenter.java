/*
 * Presenter for transfers to another bank: it loads transfer categories, sends the transfer in
 * several modes, and builds maps for SMS and for transaction authentication from a stored input.
 * Each send method rejects a null input, records the component tag, creates a new
 * OtherBankTransferModel with this presenter as its listener, shows loading when no tasks are
 * pending, and passes a header map to sendOtherBankTransfer. The modes differ only in those
 * headers. The callbacks hide loading under the same check and report to the view, wrapping a
 * success body in BaseTransactionOutput. The two builder methods need setOtherBankTransferInput to
 * be called first.
 */
package com.obledor.android.core.features.presenters.transfer.otherBank;

import android.text.TextUtils;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.OtherBankTransferModel;
import core.TransferParametersModel;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class OtherBankTransferPresenter<T extends OtherBankTransferView> extends BasePresenter<T> implements OtherBankTransferModel.OtherBankTransferListener, TransferParametersModel.TransferCategoriesListener {

    /**
     * Read only by the two builder methods; the send methods use the input they are given and
     * never set this field.
     */
    private OtherBankTransferInput otherBankTransferInput;
    /**
     * Replaced on every send call, so it always holds the model of the latest request.
     */
    private OtherBankTransferModel otherBankTransferExecutionModel;
    /**
     * Shared by the category and transfer requests; whichever started last sets the tag that every
     * callback checks before hiding loading.
     */
    private Integer componentTag;
    public static final int TRANSACTION_ID = 6;

    public void setOtherBankTransferInput(OtherBankTransferInput otherBankTransferInput) {
        this.otherBankTransferInput = otherBankTransferInput;
    }

    public OtherBankTransferInput getOtherBankTransferInput() {
        return otherBankTransferInput;
    }

    public void getTransfersCategories(BaseInput input) {

        // Reports through the categories failure callback with code "5" and the invalid-input
        // string, and never touches componentTag or loading.
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetTransferCategoriesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = input.getComponentTag();
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for the tag just stored.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        transferParametersModel.getTransferCategories(input);
    }

    public void cleanCacheTransferCategories() {
        NetworkService.cleanResponseFromCache("private/transfers/categories");
    }

    @Override
    public void onGetTransferCategoriesFailed(String apiErrorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferCategoriesFailed(apiErrorMessage, error);
    }

    @Override
    public void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferCategoriesSuccess(response.body());
    }

    public void makeOtherBankTransfer(OtherBankTransferInput input) {

        // The same null guard appears in every send mode and always reports through
        // onOtherBankTransferFailed, so the view cannot tell which mode was rejected.
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onOtherBankTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The credentialed send carries the credential type and the token, which first goes
        // through FetchSecretTask.encryptPasswordInteractionID and is then trimmed.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        // The favourite id is added only when it is non-null and non-empty, so an empty string
        // adds no header.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty())
            headers.put("ITSAPP-FAVID", input.getFavoriteId());

        otherBankTransferExecutionModel.sendOtherBankTransfer(headers, input);
    }

    public void addToCart(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onOtherBankTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The cart mode sends no credential or favourite headers, only the cart header with the
        // value "2".
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");

        otherBankTransferExecutionModel.sendOtherBankTransfer(headers, input);
    }

    public void editCart(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onOtherBankTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        // Editing uses the same cart header as addToCart, plus the id of the cart entry being
        // edited, taken from getEditCartId.
        headers.put("ITSAPP-CARTID", input.getEditCartId());

        otherBankTransferExecutionModel.sendOtherBankTransfer(headers, input);
    }

    public void makeOtherBankTransferWithoutCredentials(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onOtherBankTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Same as makeOtherBankTransfer but without the credential type and token headers; with no
        // favourite id the model receives an empty map.
        HashMap<String, String> headers = new HashMap<>();
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty())
            headers.put("ITSAPP-FAVID", input.getFavoriteId());

        otherBankTransferExecutionModel.sendOtherBankTransfer(headers, input);
    }


    public void addToStoreAndForward(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onOtherBankTransferFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Store-and-forward sends a flag header set to "true" and the operation id.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", input.getOperationId());
        // The scheduled date header is added only when a date is set, formatted by
        // DateUtils.getDateStringToServer.
        if (input.getStoreAndForwardDate() != null)
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));

        otherBankTransferExecutionModel.sendOtherBankTransfer(headers, input);
    }

    @Override
    public void onOtherBankTransferFailed(String apiErrorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onOtherBankTransferFailed(apiErrorMessage, error);
    }

    @Override
    public void onOtherBankTransferSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null body is passed to the view as null. Any other body is wrapped in a
        // BaseTransactionOutput before it is handed over.
        if (response.body() != null)
            getViewState().onOtherBankTransferSuccess(new BaseTransactionOutput(response.body()));
        else
            getViewState().onOtherBankTransferSuccess(null);
    }

    /**
     * The entry under "2" holds the IBAN when TextUtils.isEmpty reports it non-empty, and
     * otherwise the account number. For example, an IBAN of null or "" yields the destination
     * account number. Calling this before setOtherBankTransferInput throws a NullPointerException.
     */
    public HashMap<String, String> buildOtherBankTransferSMSHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("2", TextUtils.isEmpty(otherBankTransferInput.getDestinationIban()) ? otherBankTransferInput.getDestinationAccountNumber() : otherBankTransferInput.getDestinationIban());
        map.put("5", otherBankTransferInput.getAmount());
        map.put("6", otherBankTransferInput.getCurrency());
        return map;
    }

    /**
     * Copies four named fields from the stored input as they are. HashMap accepts null values, so
     * a missing field appears as a null entry rather than being left out.
     */
    public HashMap<String, String> buildOtherBankTransferTransactionAuthenticationHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("AccountNumber", otherBankTransferInput.getAccountNumber());
        map.put("DestinationAccountNumber", otherBankTransferInput.getDestinationAccountNumber());
        map.put("Amount", otherBankTransferInput.getAmount());
        map.put("Currency", otherBankTransferInput.getCurrency());
        return map;
    }
}
