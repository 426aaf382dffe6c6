/*
 * Sends a file-only request through a model and passes the answer to the view, following the same
 * steps in every request method: read the component tag, build a new model with this presenter as
 * listener, show loading unless a task is already pending for that tag, choose the headers for the
 * case and call get34FileandOnly with the request from buildRequestFromInput. The model answers
 * through the two listener methods, which hide loading once no task remains for the stored tag and
 * then pass the result on.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.craPayments.EBMKCRAPaymentGstHst34FileOnlyModel;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileOnlyInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileOnlyRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileOnlyResponse;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class EBMKCRAPaymentGstHst34FileOnlyPresenter extends BasePresenter<EBMKCRAPaymentsGstHst34FileOnlyView> implements EBMKCRAPaymentGstHst34FileOnlyModel.EBMKCRAPaymentGstHst34FileOnlyModelListener {

    /**
     * Set by each request method and read by both callbacks for the pending-task check; a later
     * request overwrites an earlier one's tag.
     */
    private Integer componentTag;
    /**
     * This field has the same name as its type, so in expressions such as the get34FileandOnly
     * calls the name means the field: Java picks a variable over a type when a simple name could
     * be either.
     */
    private EBMKCRAPaymentGstHst34FileOnlyModel EBMKCRAPaymentGstHst34FileOnlyModel;

    private EBMKCRAPaymentGstHst34FileOnlyInput ebmkcraPaymentGstHst34FileOnlyInput;

    public EBMKCRAPaymentGstHst34FileOnlyPresenter() {
    }

    //*************Input Handling**********************
    public void setEBMKCRAPaymentGstHst34FileOnlyInput(EBMKCRAPaymentGstHst34FileOnlyInput ebmkcraPaymentGstHst34FileOnlyInput) {
        this.ebmkcraPaymentGstHst34FileOnlyInput = ebmkcraPaymentGstHst34FileOnlyInput;
    }

    /**
     * Returns a new, empty map on every call.
     */
    public HashMap<String, String> buildCRAPaymentsAuthenticationHashMap() {
        return new HashMap<>();
    }

    public void makeCRAPaymentsWithCredentials(BaseTransactionInput baseTransactionInput, boolean addtoPayInfo) {
        EBMKCRAPaymentGstHst34FileOnlyRequest ebmkcraPaymentGstHst34FileOnlyRequest;
        componentTag = baseTransactionInput.getComponentTag();
        EBMKCRAPaymentGstHst34FileOnlyModel = new EBMKCRAPaymentGstHst34FileOnlyModel(this);
        // The token is the trimmed result of FetchSecretTask.encryptPasswordInteractionID on the
        // input's token value, later paired with the credential type in getExtraHeaders.
        String token = FetchSecretTask.encryptPasswordInteractionID(baseTransactionInput.getTokenValue()).trim();
        // Throws ClassCastException unless the input is an EBMKCRAPaymentGstHst34FileOnlyInput,
        // before any loading is shown.
        ebmkcraPaymentGstHst34FileOnlyRequest = buildRequestFromInput(baseTransactionInput);

        // Loading is shown only for the first task on this tag, so overlapping requests on one
        // component do not show it twice.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = MobileCredentialsUtils.getExtraHeaders(baseTransactionInput.getCredentialType(), token);
        // The flag is sent as text: addtoPayInfo true gives ITSAPP-ISSIMULATION: "true".
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(addtoPayInfo));

        // An empty or null favorite id leaves ITSAPP-FAVID out.
        if (baseTransactionInput.getFavoriteId() != null && !baseTransactionInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", baseTransactionInput.getFavoriteId());
        }

        EBMKCRAPaymentGstHst34FileOnlyModel.get34FileandOnly(componentTag, false, headers, ebmkcraPaymentGstHst34FileOnlyRequest);
    }

    /**
     * No token or credential headers here; the request carries only the simulation flag.
     */
    public void makeCRAPaymentsWithoutCredentials(BaseTransactionInput baseTransactionInput, boolean addtoPayInfo) {
        EBMKCRAPaymentGstHst34FileOnlyRequest ebmkcraPaymentGstHst34FileOnlyRequest;
        componentTag = baseTransactionInput.getComponentTag();
        EBMKCRAPaymentGstHst34FileOnlyModel = new EBMKCRAPaymentGstHst34FileOnlyModel(this);
        ebmkcraPaymentGstHst34FileOnlyRequest = buildRequestFromInput(baseTransactionInput);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(addtoPayInfo));
        EBMKCRAPaymentGstHst34FileOnlyModel.get34FileandOnly(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileOnlyRequest);
    }


    /**
     * ITSAPP-CART "2" is the only header; no simulation flag is sent.
     */
    public void addToCart(BaseTransactionInput baseTransactionInput){
        EBMKCRAPaymentGstHst34FileOnlyRequest ebmkcraPaymentGstHst34FileOnlyRequest;
        componentTag = baseTransactionInput.getComponentTag();

        EBMKCRAPaymentGstHst34FileOnlyModel = new EBMKCRAPaymentGstHst34FileOnlyModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-CART", "2");
        ebmkcraPaymentGstHst34FileOnlyRequest = buildRequestFromInput(baseTransactionInput);
        EBMKCRAPaymentGstHst34FileOnlyModel.get34FileandOnly(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileOnlyRequest);
    }

    /**
     * ITSAPP-SF "true" marks a store-and-forward request and ITSAPP-OPERID carries the operation
     * id from the input.
     */
    public void addToStoreAndForward(BaseTransactionInput baseTransactionInput) {
        EBMKCRAPaymentGstHst34FileOnlyRequest ebmkcraPaymentGstHst34FileOnlyRequest;
        componentTag = baseTransactionInput.getComponentTag();
        ebmkcraPaymentGstHst34FileOnlyRequest = buildRequestFromInput(baseTransactionInput);

        EBMKCRAPaymentGstHst34FileOnlyModel = new EBMKCRAPaymentGstHst34FileOnlyModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-SF","true");
        tempAuthHeaders.put("ITSAPP-OPERID", baseTransactionInput.getOperationId());

        // ITSAPP-SFDATE is set only when a date is present, in the format from
        // DateUtils.getDateStringToServer.
        if(baseTransactionInput.getStoreAndForwardDate() != null){
            tempAuthHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(baseTransactionInput.getStoreAndForwardDate()));
        }

        EBMKCRAPaymentGstHst34FileOnlyModel.get34FileandOnly(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileOnlyRequest);

    }


    /**
     * Adds ITSAPP-CARTID, the cart entry being edited, to the same ITSAPP-CART value used by
     * addToCart.
     */
    public void editCart(BaseTransactionInput baseTransactionInput){
        EBMKCRAPaymentGstHst34FileOnlyRequest ebmkcraPaymentGstHst34FileOnlyRequest;
        componentTag = baseTransactionInput.getComponentTag();

        EBMKCRAPaymentGstHst34FileOnlyModel = new EBMKCRAPaymentGstHst34FileOnlyModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String,String> tempAuthHeaders = new HashMap<>();
        tempAuthHeaders.put("ITSAPP-CART","2");
        tempAuthHeaders.put("ITSAPP-CARTID",baseTransactionInput.getEditCartId());
        ebmkcraPaymentGstHst34FileOnlyRequest = buildRequestFromInput(baseTransactionInput);
        EBMKCRAPaymentGstHst34FileOnlyModel.get34FileandOnly(componentTag, false, tempAuthHeaders, ebmkcraPaymentGstHst34FileOnlyRequest);
    }


    /**
     * Extended properties come from the base input; customer id, transaction id and item come from
     * the file-only subtype via three casts.
     */
    public EBMKCRAPaymentGstHst34FileOnlyRequest buildRequestFromInput(BaseTransactionInput baseTransactionInput) {
        return new EBMKCRAPaymentGstHst34FileOnlyRequest(baseTransactionInput.getExtendedProperties(),
                ((EBMKCRAPaymentGstHst34FileOnlyInput) baseTransactionInput).getCustomerId(),
                ((EBMKCRAPaymentGstHst34FileOnlyInput) baseTransactionInput).getTransactionId(),
                ((EBMKCRAPaymentGstHst34FileOnlyInput) baseTransactionInput).getItem());
    }

    @Override
    public void onCRAPaymentGstHst34FileOnlyListenerFailed(String errorCode, ErrorObj errorObj) {
        // Loading stays visible while other tasks for the stored tag are pending; the failure is
        // forwarded regardless.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentGstHst34FileOnlyFailed(errorCode, errorObj);
    }

    @Override
    public void onCRAPaymentGstHst34FileOnlyListenerSuccess(EBMKCRAPaymentGstHst34FileOnlyResponse ebmkcraPaymentGstHst34FileOnlyResponse) {
        // Same pending-task check as the failure path, then the response goes to the view as
        // received.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentGstHst34FileOnlySuccess(ebmkcraPaymentGstHst34FileOnlyResponse);
    }
}
