/*
 * Sends a file-and-pay request through a model and passes the answer to the view. Each request
 * method takes the component tag from the input, builds a new model with this presenter as
 * listener, shows loading unless a task is already pending for that tag, picks the headers for its
 * case and passes them to get34FileandPay with the request from buildRequestFromInput. The model
 * answers through the two listener methods, which hide loading once no task remains for the stored
 * tag and then hand the result to the view.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.craPayments.EBMKCRAPaymentGstHst34FileAndPayModel;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileOnlyInput;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayResponse;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class EBMKCRAPaymentGstHst34FileAndPayPresenter extends BasePresenter<EBMKCRAPaymentGstHst34FileAndPayView> implements EBMKCRAPaymentGstHst34FileAndPayModel.CRAPaymentGstHst34FileAndPayListener {
    // Members
    private Integer componentTag;
    /**
     * Replaced by a new model, built with this presenter as listener, at the start of each request
     * method.
     */
    private EBMKCRAPaymentGstHst34FileAndPayModel ebmkcraPaymentGstHst34FileAndPayModel;
    private EBMKCRAPaymentGstHst34FileAndPayInput ebmkcraPaymentGstHst34FileAndPayInput;
    private EBMKCRAPaymentGstHst34FileOnlyInput ebmkcraPaymentGstHst34FileOnlyInput;

    public EBMKCRAPaymentGstHst34FileAndPayPresenter() {
    }

    //*************Input Handling**********************
    public void setEBMKCRAPaymentGstHst34FileAndPayInput(EBMKCRAPaymentGstHst34FileAndPayInput ebmkcraPaymentGstHst34FileAndPayInput) {
        this.ebmkcraPaymentGstHst34FileAndPayInput = ebmkcraPaymentGstHst34FileAndPayInput;
    }

    public void setEBMKCRAPaymentGstHst34FileOnlyInput(EBMKCRAPaymentGstHst34FileOnlyInput ebmkcraPaymentGstHst34FileOnlyInput) {
        this.ebmkcraPaymentGstHst34FileOnlyInput = ebmkcraPaymentGstHst34FileOnlyInput;
    }

    /**
     * Builds a new, empty map on each call, so callers can fill it without sharing state.
     */
    public HashMap<String, String> buildCRAPaymentsAuthenticationHashMap() {
        return new HashMap<>();
    }

    public void makeCRAPaymentsWithCredentials(BaseTransactionInput baseTransactionInput, boolean addtoPayInfo) {
        EBMKCRAPaymentGstHst34FileAndPayRequest ebmkcraPaymentGstHst34FileAndPayRequest;
        // Kept in a field because both callbacks check pending tasks against it; each request
        // overwrites it, so the callbacks see the latest tag.
        componentTag = baseTransactionInput.getComponentTag();
        ebmkcraPaymentGstHst34FileAndPayModel = new EBMKCRAPaymentGstHst34FileAndPayModel(this);
        // The token is the input's token value passed through
        // FetchSecretTask.encryptPasswordInteractionID and trimmed, then handed to getExtraHeaders
        // with the credential type.
        String token = FetchSecretTask.encryptPasswordInteractionID(baseTransactionInput.getTokenValue()).trim();
        // The cast inside throws ClassCastException unless the input is an
        // EBMKCRAPaymentGstHst34FileAndPayInput, and that happens before loading is shown.
        ebmkcraPaymentGstHst34FileAndPayRequest = buildRequestFromInput(baseTransactionInput);

        // Showing loading only when nothing is pending for this tag keeps a second request on the
        // same component from showing it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = MobileCredentialsUtils.getExtraHeaders(baseTransactionInput.getCredentialType(), token);
        // addtoPayInfo goes out as text, so false sends ITSAPP-ISSIMULATION: "false".
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(addtoPayInfo));

        // The favorite id is sent only when it is non-null and non-empty.
        if (baseTransactionInput.getFavoriteId() != null && !baseTransactionInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", baseTransactionInput.getFavoriteId());
        }

        ebmkcraPaymentGstHst34FileAndPayModel.get34FileandPay(componentTag, false, headers, ebmkcraPaymentGstHst34FileAndPayRequest);
    }

    /**
     * Same flow without token or credential headers; the only header is the simulation flag and no
     * favorite id is sent.
     */
    public void makeCRAPaymentsWithoutCredentials(BaseTransactionInput baseTransactionInput, boolean addtoPayInfo) {
        EBMKCRAPaymentGstHst34FileAndPayRequest ebmkcraPaymentGstHst34FileAndPayRequest;
        componentTag = baseTransactionInput.getComponentTag();
        ebmkcraPaymentGstHst34FileAndPayModel = new EBMKCRAPaymentGstHst34FileAndPayModel(this);
        ebmkcraPaymentGstHst34FileAndPayRequest = buildRequestFromInput(baseTransactionInput);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(addtoPayInfo));
        ebmkcraPaymentGstHst34FileAndPayModel.get34FileandPay(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileAndPayRequest);
    }

    /**
     * Sends ITSAPP-CART as "2" and no simulation or credential header.
     */
    public void addToCart(BaseTransactionInput baseTransactionInput){
        EBMKCRAPaymentGstHst34FileAndPayRequest ebmkcraPaymentGstHst34FileAndPayRequest;
        componentTag = baseTransactionInput.getComponentTag();

        ebmkcraPaymentGstHst34FileAndPayModel = new EBMKCRAPaymentGstHst34FileAndPayModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-CART", "2");
        ebmkcraPaymentGstHst34FileAndPayRequest = buildRequestFromInput(baseTransactionInput);
        ebmkcraPaymentGstHst34FileAndPayModel.get34FileandPay(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileAndPayRequest);
    }

    /**
     * Store-and-forward request: ITSAPP-SF is "true" and ITSAPP-OPERID carries the input's
     * operation id; building the request before the model changes nothing, as
     * buildRequestFromInput reads only the input.
     */
    public void addToStoreAndForward(BaseTransactionInput baseTransactionInput) {
        EBMKCRAPaymentGstHst34FileAndPayRequest ebmkcraPaymentGstHst34FileAndPayRequest;
        componentTag = baseTransactionInput.getComponentTag();
        ebmkcraPaymentGstHst34FileAndPayRequest = buildRequestFromInput(baseTransactionInput);

        ebmkcraPaymentGstHst34FileAndPayModel = new EBMKCRAPaymentGstHst34FileAndPayModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-SF","true");
        tempAuthHeaders.put("ITSAPP-OPERID", baseTransactionInput.getOperationId());

        // ITSAPP-SFDATE is added only for a non-null date, formatted by
        // DateUtils.getDateStringToServer.
        if(baseTransactionInput.getStoreAndForwardDate() != null){
            tempAuthHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(baseTransactionInput.getStoreAndForwardDate()));
        }

        ebmkcraPaymentGstHst34FileAndPayModel.get34FileandPay(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileAndPayRequest);

    }


    /**
     * Like addToCart, with ITSAPP-CARTID naming the cart entry to edit, taken from the input's
     * edit cart id.
     */
    public void editCart(BaseTransactionInput baseTransactionInput){
        EBMKCRAPaymentGstHst34FileAndPayRequest ebmkcraPaymentGstHst34FileAndPayRequest;
        componentTag = baseTransactionInput.getComponentTag();

        ebmkcraPaymentGstHst34FileAndPayModel = new EBMKCRAPaymentGstHst34FileAndPayModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-CART","2");
        tempAuthHeaders.put("ITSAPP-CARTID",baseTransactionInput.getEditCartId());
        ebmkcraPaymentGstHst34FileAndPayRequest = buildRequestFromInput(baseTransactionInput);
        ebmkcraPaymentGstHst34FileAndPayModel.get34FileandPay(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileAndPayRequest);
    }


    /**
     * Takes the extended properties from the base input and the customer id, transaction id and
     * item from the file-and-pay subtype.
     */
    public EBMKCRAPaymentGstHst34FileAndPayRequest buildRequestFromInput(BaseTransactionInput baseTransactionInput) {
        return new EBMKCRAPaymentGstHst34FileAndPayRequest(baseTransactionInput.getExtendedProperties(),
                ((EBMKCRAPaymentGstHst34FileAndPayInput) baseTransactionInput).getCustomerId(),
                ((EBMKCRAPaymentGstHst34FileAndPayInput) baseTransactionInput).getTransactionId(),
                ((EBMKCRAPaymentGstHst34FileAndPayInput) baseTransactionInput).getItem());
    }

    @Override
    public void onCRAPaymentGstHst34FileAndPayListenerFailed(String errorCode, ErrorObj errorObj) {
        // Loading stays up while other tasks for the stored tag are pending, but the failure is
        // forwarded either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentGstHst34FileAndPayFailed(errorCode, errorObj);
    }

    @Override
    public void onCRAPaymentGstHst34FileAndPayListenerSuccess(EBMKCRAPaymentGstHst34FileAndPayResponse ebmkcraPaymentGstHst34FileAndPayResponse) {
        // The response reaches the view unchanged, after the same pending-task check as the
        // failure path.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentGstHst34FileAndPaySuccess(ebmkcraPaymentGstHst34FileAndPayResponse);
    }
}
