/*
 * Submits an update of a GST/HST 34 file-and-pay payment through one of five entry points (without
 * credentials, with credentials, add to cart, edit cart, store-and-forward) and relays the result
 * to the view. Each entry point records the input's component tag and creates a new
 * EBMKCRAPaymentGstHst34FileAndPayUpdateModel listening on this presenter. It then builds the
 * request from the input and calls update34FileandPay with an entry-point-specific header map.
 * Loading is shown and hidden only when BaseModel reports no pending tasks for the tag. Because
 * componentTag is a single field, the callbacks always check the tag of the most recent call.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.craPayments.EBMKCRAPaymentGstHst34FileAndPayUpdateModel;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditResponse;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class EBMKCRAPaymentGstHst34FileAndPayEditPresenter extends BasePresenter<EBMKCRAPaymentGstHst34FileAndPayEditView> implements EBMKCRAPaymentGstHst34FileAndPayUpdateModel.EBMKCRAPaymentGstHst34FileAndPayUpdateModelListener {

    /**
     * Overwritten at the start of every entry point and read by both callbacks for the
     * pending-task check.
     */
    private Integer componentTag;
    private EBMKCRAPaymentGstHst34FileAndPayEditInput ebmkcraPaymentGstHst34FileAndPayEditInput;
    /**
     * Replaced on every entry-point call, so it refers to the model of the latest request.
     */
    private EBMKCRAPaymentGstHst34FileAndPayUpdateModel ebmkcraPaymentGstHst34FileAndPayUpdateModel;

    /**
     * Maps the input's extended properties, customer id, transaction id and item, in constructor
     * order, into the request. All five entry points send this same body.
     */
    public EBMKCRAPaymentGstHst34FileAndPayEditRequest buildRequestFromInput(EBMKCRAPaymentGstHst34FileAndPayEditInput input){
        return new EBMKCRAPaymentGstHst34FileAndPayEditRequest(input.getExtendedProperties(),
                input.getCustomerid(),
                input.getTransactionid(),
                input.getItem());
    }

    public void updateCRAPaymentsWithoutCredentials(EBMKCRAPaymentGstHst34FileAndPayEditInput input, boolean isSimulation){
        // Set before anything else, because both the loading check and the model call below take
        // this tag.
        this.componentTag = input.getComponentTag();
        ebmkcraPaymentGstHst34FileAndPayUpdateModel = new EBMKCRAPaymentGstHst34FileAndPayUpdateModel(this);

        EBMKCRAPaymentGstHst34FileAndPayEditRequest request = buildRequestFromInput(input);

        // The indicator appears only if no task is already pending for this tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> map = new HashMap<>();
        // The flag becomes the text "true" or "false". For example, isSimulation false sends
        // ITSAPP-ISSIMULATION: "false".
        map.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        ebmkcraPaymentGstHst34FileAndPayUpdateModel.update34FileandPay(componentTag,
                false,
                map,
                request);
    }

    public void updateCRAPaymentsWithCredentials(EBMKCRAPaymentGstHst34FileAndPayEditInput input, boolean isSimulation){
        this.componentTag = input.getComponentTag();
        ebmkcraPaymentGstHst34FileAndPayUpdateModel = new EBMKCRAPaymentGstHst34FileAndPayUpdateModel(this);

        // The token value is encrypted, and the trimmed result is passed to the credential header
        // builder.
        String tokenValidatedEncrypted = FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim();
        EBMKCRAPaymentGstHst34FileAndPayEditRequest request = buildRequestFromInput(input);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The simulation and favorite headers are put into the map returned by
        // MobileCredentialsUtils, so that map must be mutable.
        HashMap<String, String> map = MobileCredentialsUtils.getExtraHeaders(input.getCredentialType(), tokenValidatedEncrypted);
        map.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        // Only a non-null, non-empty favorite id adds ITSAPP-FAVID. Null or "" sends no such
        // header.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty())
            map.put("ITSAPP-FAVID", input.getFavoriteId());

        ebmkcraPaymentGstHst34FileAndPayUpdateModel.update34FileandPay(componentTag,
                false,
                map,
                request);
    }


    /**
     * Returns a new, empty map each time.
     */
    public HashMap<String, String> buildCRAPaymentsAuthenticationHashMap() {
        return new HashMap<String, String>();
    }

    public void addToCart(EBMKCRAPaymentGstHst34FileAndPayEditInput input) {
        this.componentTag = input.getComponentTag();
        ebmkcraPaymentGstHst34FileAndPayUpdateModel = new EBMKCRAPaymentGstHst34FileAndPayUpdateModel(this);

        // Here loading is checked before the request is built. The order has no effect, since
        // buildRequestFromInput only reads the input.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> map = new HashMap<>();
        // Cart mode sends ITSAPP-CART "2" instead of the simulation header.
        map.put("ITSAPP-CART", "2");

        EBMKCRAPaymentGstHst34FileAndPayEditRequest request = buildRequestFromInput(input);

        ebmkcraPaymentGstHst34FileAndPayUpdateModel.update34FileandPay(componentTag,
                false,
                map,
                request);
    }

    public void editCart(EBMKCRAPaymentGstHst34FileAndPayEditInput input) {
        this.componentTag = input.getComponentTag();

        ebmkcraPaymentGstHst34FileAndPayUpdateModel = new EBMKCRAPaymentGstHst34FileAndPayUpdateModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("ITSAPP-CART", "2");
        // Sends the same headers as addToCart plus ITSAPP-CARTID from the input. A null id is
        // stored as a null value.
        map.put("ITSAPP-CARTID", input.getEditCartId());

        EBMKCRAPaymentGstHst34FileAndPayEditRequest request = buildRequestFromInput(input);

        ebmkcraPaymentGstHst34FileAndPayUpdateModel.update34FileandPay(componentTag,
                false,
                map,
                request);
    }

    public void addToStoreAndForward(EBMKCRAPaymentGstHst34FileAndPayEditInput input) {
        this.componentTag = input.getComponentTag();
        EBMKCRAPaymentGstHst34FileAndPayEditRequest request = buildRequestFromInput(input);

        ebmkcraPaymentGstHst34FileAndPayUpdateModel = new EBMKCRAPaymentGstHst34FileAndPayUpdateModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Store-and-forward sets ITSAPP-SF to "true" and always includes the operation id header.
        map.put("ITSAPP-SF", "true");
        map.put("ITSAPP-OPERID", input.getOperationId());
        // ITSAPP-SFDATE is sent only for a non-null date, formatted by
        // DateUtils.getDateStringToServer.
        if (input.getStoreAndForwardDate() != null) {
            map.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }

        ebmkcraPaymentGstHst34FileAndPayUpdateModel.update34FileandPay(componentTag,
                false,
                map,
                request);
    }

    /**
     * The entry points take their input as a parameter and do not read this stored field.
     */
    public EBMKCRAPaymentGstHst34FileAndPayEditInput getEbmkcraPaymentGstHst34FileAndPayEditInput() {
        return ebmkcraPaymentGstHst34FileAndPayEditInput;
    }

    public void setEbmkcraPaymentGstHst34FileAndPayEditInput(EBMKCRAPaymentGstHst34FileAndPayEditInput ebmkcraPaymentGstHst34FileAndPayEditInput) {
        this.ebmkcraPaymentGstHst34FileAndPayEditInput = ebmkcraPaymentGstHst34FileAndPayEditInput;
    }

    /**
     * Hides loading only when no task is pending for the last stored tag. The view then receives
     * the message and error object.
     */
    @Override
    public void onEBMKCRAPaymentGstHst34FileAndPayEditFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPaymentGstHst34FileAndPayEditFailed(message, errorObj);
    }

    /**
     * Uses the same tag check as the failure callback, then gives the response to the view as
     * received.
     */
    @Override
    public void onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(EBMKCRAPaymentGstHst34FileAndPayEditResponse response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(response);
    }


}
