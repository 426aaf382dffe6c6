/*
 * Drives the scheduled-payment screens: it lists scheduled payments, loads a payment's detail or
 * its GST/HST 34 detail, and removes them, forwarding every model callback to
 * CRAScheduledPaymentsView through Moxy's view state. Every public request method follows the same
 * order: store the component tag, create a fresh CRAScheduledPaymentsModel with this presenter as
 * listener, show loading if no tasks are pending for that tag, then call the model. Removal has
 * five variants for each payment kind, and within a kind they differ only in the extra header map.
 * Every callback hides loading under the same pending-task check and passes its result through
 * unchanged.
 */
package com.obledor.android.addons.crapayments.presenters;

import com.obledor.android.addons.crapayments.customNetwork.CRAScheduledPaymentsModel;
import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledGSTHST34DeleteInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDeleteInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDeleteRequest;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDetailInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsListInput;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAPaymentGstHst34FileAndPayDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsGSTHST34DetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsListResponse;
import com.obledor.android.addons.crapayments.views.CRAScheduledPaymentsView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;

import moxy.InjectViewState;

/**
 * getViewState() returns the view state Moxy provides, so every view call in this class goes
 * through that state rather than a direct view reference.
 */
@InjectViewState
public class CRAScheduledPaymentsPresenter extends BasePresenter<CRAScheduledPaymentsView> implements CRAScheduledPaymentsModel.CRAScheduledPaymentsModelListener {

    /**
     * Replaced with a new instance on every request, so each call gets its own model wired to this
     * presenter as its listener.
     */
    private CRAScheduledPaymentsModel craScheduledPaymentsModel;
    /**
     * Each request method overwrites it, and every callback checks pending tasks against the value
     * it holds when that callback runs.
     */
    private int componentTag;
    private EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput;
    private EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput;

    public EBMKCRAScheduledGSTHST34DeleteInput getEbmkcraScheduledGSTHST34DeleteInput() {
        return ebmkcraScheduledGSTHST34DeleteInput;
    }

    public void setEbmkcraScheduledGSTHST34DeleteInput(EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput) {
        this.ebmkcraScheduledGSTHST34DeleteInput = ebmkcraScheduledGSTHST34DeleteInput;
    }

    public EBMKCRAScheduledPaymentsDeleteInput getEbmkcraScheduledPaymentsDeleteInput() {
        return ebmkcraScheduledPaymentsDeleteInput;
    }

    public void setEbmkcraScheduledPaymentsDeleteInput(EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput) {
        this.ebmkcraScheduledPaymentsDeleteInput = ebmkcraScheduledPaymentsDeleteInput;
    }

    /**
     * Puts the extended properties, customer id, transaction id and id into the request body used
     * by all five regular-payment removal methods. The component tag, favorite id, operation id,
     * dates and cart id are left out; some of them travel in the header map instead.
     */
    private EBMKCRAScheduledPaymentsDeleteRequest buildDeleteRequest(EBMKCRAScheduledPaymentsDeleteInput input){
        return new EBMKCRAScheduledPaymentsDeleteRequest(input.getExtendedProperties(),
                input.getCustomerid(), input.getTransactionid(), input.getId());
    }

    //#region List _______________________________________________________
    // ************************ List Scheduled Payments *********************************************
    public void listCRAScheduledPayments(EBMKCRAScheduledPaymentsListInput ebmkcraScheduledPaymentsListInput){
        // The tag must be stored before the pending-task check and the model call, because that
        // check and the later callbacks both read it.
        this.componentTag = ebmkcraScheduledPaymentsListInput.getComponentTag();
        this.craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        // Loading is shown only if BaseModel reports no pending tasks for this tag; the same check
        // in the callbacks decides when it is hidden.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The model answers through onGetListScheduledPaymentSuccess or
        // onGetListScheduledPaymentFailed. null is passed where the removal calls pass their
        // header map.
        craScheduledPaymentsModel.listScheduledPayments(componentTag, false, null, ebmkcraScheduledPaymentsListInput);
    }

    @Override
    public void onGetListScheduledPaymentFailed(String message, ErrorObj errorObj) {
        // Hides loading only when nothing is pending for the current tag. The message and error
        // object are forwarded to the view whether or not loading was hidden.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetListScheduledPaymentFailed(message, errorObj);
    }

    @Override
    public void onGetListScheduledPaymentSuccess(EBMKCRAScheduledPaymentsListResponse listScheduledPaymentsResponse) {
        // Same pending-task check as the failure path; the list response reaches the view
        // unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetListScheduledPaymentSuccess(listScheduledPaymentsResponse);
    }
    //#endregion

    //#region Detail _____________________________________________________
    // *********************** Detail Scheduled Payment ******************************************
    public void detailOfCRAScheduledPayment(EBMKCRAScheduledPaymentsDetailInput ebmkcraScheduledPaymentsDetailInput){
        // Same sequence as the list request, applied to one payment's detail; results come back
        // through the two detail callbacks below.
        this.componentTag = ebmkcraScheduledPaymentsDetailInput.getComponentTag();
        this.craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        craScheduledPaymentsModel.detailScheduledPayments(componentTag, false, null, ebmkcraScheduledPaymentsDetailInput);
    }

    @Override
    public void onGetDetailsScheduledPaymentFailed(String message, ErrorObj errorObj) {
        // Loading stays visible while other tasks for the tag are pending; the error is forwarded
        // either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDetailsScheduledPaymentFailed(message, errorObj);
    }

    @Override
    public void onGetDetailsScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDetailResponse  detailScheduledPaymentResponse) {
        // The detail response is passed to the view as received.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDetailsScheduledPaymentSuccess(detailScheduledPaymentResponse);
    }
    //#endregion

    //#region Get Details GST/HST
    public void getScheduledGSTHST34Details(int componentTag, String id){
        // Here the tag and payment id arrive as plain arguments instead of an input object, and
        // only the id is handed to the model.
        this.componentTag = componentTag;
        this.craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);
        // The check uses this.componentTag, the value just copied from the parameter of the same
        // name.
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }
        // Success or failure arrives through the GST/HST 34 detail callbacks, which use the same
        // componentTag check as every other callback.
        craScheduledPaymentsModel.detailGSTHST34ScheduledPayments(this.componentTag, false, null, id);
    }

    @Override
    public void onGetDetailsGSTHST34ScheduledPaymentFailed(String message, ErrorObj errorObj) {
        // Hides loading only if no tasks remain for the current tag, then forwards the failure.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDetailsGSTHST34ScheduledPaymentFailed(message, errorObj);

    }

    @Override
    public void onGetDetailsGSTHST34ScheduledPaymentSuccess(EBMKCRAScheduledPaymentsGSTHST34DetailResponse detailScheduledPaymentResponse) {
        // The GST/HST 34 detail response goes to the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDetailsGSTHST34ScheduledPaymentSuccess(detailScheduledPaymentResponse);
    }
    //#endregion

    /*************************************************************************************************
     *-------------------------------------DELETE SCHEDULED PAYMENTS---------------------------------
     ************************************************************************************************/

    public void deleteCRAScheduledPaymentWithoutCredentials(EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput, boolean isPreAuth) {
        // Removal without credentials puts only the simulation flag and, when present, the
        // favorite id into the header map.
        this.componentTag = ebmkcraScheduledPaymentsDeleteInput.getComponentTag();
        EBMKCRAScheduledPaymentsDeleteRequest input = buildDeleteRequest(ebmkcraScheduledPaymentsDeleteInput);

        // A new model is created before loading is shown, as in every other request method.
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extraHeaders = new HashMap<>();
        // isPreAuth becomes the text "true" or "false", and the key is always present in the map.
        extraHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isPreAuth));

        // The favorite header is added only for a non-null, non-empty id, so an empty string is
        // treated like a missing one.
        if (ebmkcraScheduledPaymentsDeleteInput.getFavoriteId() != null && !ebmkcraScheduledPaymentsDeleteInput.getFavoriteId().isEmpty()) {
            extraHeaders.put("ITSAPP-FAVID", ebmkcraScheduledPaymentsDeleteInput.getFavoriteId());
        }

        // Results arrive through onDeleteScheduledPaymentSuccess or
        // onDeleteScheduledPaymentFailed.
        craScheduledPaymentsModel.removeScheduledPayment(componentTag, false, extraHeaders, input);

    }

    public void deleteCRAScheduledPaymentWithCredentials(EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput,
                                                         boolean isPreAuth) {
        // Same flow as the removal without credentials, except that the header map starts from the
        // credential headers.
        this.componentTag = ebmkcraScheduledPaymentsDeleteInput.getComponentTag();
        EBMKCRAScheduledPaymentsDeleteRequest input = buildDeleteRequest(ebmkcraScheduledPaymentsDeleteInput);

        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        // The token is encrypted and trimmed of surrounding whitespace before it is handed to
        // MobileCredentialsUtils, and this happens before the loading check.
        String encryptedToken = FetchSecretTask.encryptPasswordInteractionID(
                ebmkcraScheduledPaymentsDeleteInput.getTokenValue()).trim();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The map returned for the credential type and encrypted token is extended in place. The
        // simulation and favorite entries overwrite any keys of the same name it already holds.
        HashMap<String, String> extraHeaders = MobileCredentialsUtils.getExtraHeaders(
                ebmkcraScheduledPaymentsDeleteInput.getCredentialType(), encryptedToken);

        extraHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isPreAuth));
        if (ebmkcraScheduledPaymentsDeleteInput.getFavoriteId() != null && !ebmkcraScheduledPaymentsDeleteInput.getFavoriteId().isEmpty()) {
            extraHeaders.put("ITSAPP-FAVID", ebmkcraScheduledPaymentsDeleteInput.getFavoriteId());
        }
        // Same model call as the path without credentials; only the header map differs.
        craScheduledPaymentsModel.removeScheduledPayment(componentTag, false, extraHeaders, input);
    }

    public void addToStoreAndForward(EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput) {
        // Store-and-forward removal sends ITSAPP-SF as "true" together with the operation id, and
        // sends neither the simulation flag nor credentials.
        this.componentTag = ebmkcraScheduledPaymentsDeleteInput.getComponentTag();
        EBMKCRAScheduledPaymentsDeleteRequest input = buildDeleteRequest(ebmkcraScheduledPaymentsDeleteInput);
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-SF", "true");
        String operId = ebmkcraScheduledPaymentsDeleteInput.getOperationId();
        Date date = ebmkcraScheduledPaymentsDeleteInput.getStoreAndForwardDate();
        // The operation id is always put into the map, while the date header below is added only
        // when a date is set.
        extraHeaders.put("ITSAPP-OPERID", operId);
        if (date != null) {
            // DateUtils.getDateStringToServer turns the date into text before it goes into the
            // map.
            extraHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(date));
        }
        craScheduledPaymentsModel.removeScheduledPayment(componentTag, false, extraHeaders, input);
    }

    public void addToCart(EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput) {
        // Cart removal sends one header only, ITSAPP-CART with the value "2" (String.valueOf(2)).
        // No simulation flag, credentials or favorite id are added.
        this.componentTag = ebmkcraScheduledPaymentsDeleteInput.getComponentTag();
        EBMKCRAScheduledPaymentsDeleteRequest input = buildDeleteRequest(ebmkcraScheduledPaymentsDeleteInput);
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-CART", String.valueOf(2));
        craScheduledPaymentsModel.removeScheduledPayment(componentTag, false, extraHeaders, input);
    }


    public void editCart(EBMKCRAScheduledPaymentsDeleteInput ebmkcraScheduledPaymentsDeleteInput) {
        // Works like addToCart, with the same ITSAPP-CART value "2", plus ITSAPP-CARTID carrying
        // the input's edit cart id.
        this.componentTag = ebmkcraScheduledPaymentsDeleteInput.getComponentTag();
        EBMKCRAScheduledPaymentsDeleteRequest input = buildDeleteRequest(ebmkcraScheduledPaymentsDeleteInput);
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        String editCartId = ebmkcraScheduledPaymentsDeleteInput.getEditCartId();
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-CART", String.valueOf(2));
        extraHeaders.put("ITSAPP-CARTID", editCartId);
        // Both cart methods make the same removeScheduledPayment call as the other removal paths;
        // only the headers differ.
        craScheduledPaymentsModel.removeScheduledPayment(componentTag, false, extraHeaders, input);
    }

    /**
     * Returns a new, empty map on every call; nothing is added to it.
     */
    public HashMap<String, String> buildRemovePaymentAuthenticationHashMap() {
        return new HashMap<>();
    }

    /**
     * Delete Callbacks
     */
    @Override
    public void onDeleteScheduledPaymentFailed(String message, ErrorObj errorObj) {
        // Shared by all five regular removal methods; it hides loading under the usual
        // pending-task check before forwarding the error.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteScheduledPaymentFailed(message, errorObj);
    }

    @Override
    public void onDeleteScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDeleteResponse responseDelete) {
        // The removal response is forwarded unchanged once the pending-task check has run.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteScheduledPaymentSuccess(responseDelete);
    }


    /*************************************************************************************************
     *---------------------------------------DELETE SCHEDULED GSTHST-----------------------------------
     ************************************************************************************************/

    public void deleteCRAScheduledGSTHST34PaymentWithoutCredentials(EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput, boolean isPreAuth) {
        // GST/HST 34 removal without credentials sends only the input's id, with the simulation
        // flag as the sole header.
        this.componentTag = ebmkcraScheduledGSTHST34DeleteInput.getComponentTag();

        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isPreAuth));
        // this.componentTag was just set from the input, so it equals the tag used for the loading
        // check.
        craScheduledPaymentsModel.deleteGSTHST34ScheduledPayments(this.componentTag, false, extraHeaders, ebmkcraScheduledGSTHST34DeleteInput.getId());

    }

    public void deleteCRAScheduledGSTHST34PaymentWithCredentials(EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput,
                                                                 boolean isPreAuth) {
        // Credential variant for GST/HST 34. It uses the same token encryption and header building
        // as the regular credential removal, but sends the payment id instead of a request object.
        this.componentTag = ebmkcraScheduledGSTHST34DeleteInput.getComponentTag();

        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        String encryptedToken = FetchSecretTask.encryptPasswordInteractionID(
                ebmkcraScheduledGSTHST34DeleteInput.getTokenValue()).trim();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> extraHeaders = MobileCredentialsUtils.getExtraHeaders(
                ebmkcraScheduledGSTHST34DeleteInput.getCredentialType(), encryptedToken);

        extraHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isPreAuth));
        if (ebmkcraScheduledGSTHST34DeleteInput.getFavoriteId() != null && !ebmkcraScheduledGSTHST34DeleteInput.getFavoriteId().isEmpty()) {
            extraHeaders.put("ITSAPP-FAVID", ebmkcraScheduledGSTHST34DeleteInput.getFavoriteId());
        }

        craScheduledPaymentsModel.deleteGSTHST34ScheduledPayments(componentTag, false, extraHeaders, ebmkcraScheduledGSTHST34DeleteInput.getId());
    }

    public void addToStoreAndForward(EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput) {
        // Builds the same headers as the regular store-and-forward: ITSAPP-SF "true", the
        // operation id, and the date only when one is set.
        this.componentTag = ebmkcraScheduledGSTHST34DeleteInput.getComponentTag();
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-SF", "true");
        String operationId = ebmkcraScheduledGSTHST34DeleteInput.getOperationId();
        Date storeAndForwardDate = ebmkcraScheduledGSTHST34DeleteInput.getStoreAndForwardDate();
        extraHeaders.put("ITSAPP-OPERID", operationId);
        if (storeAndForwardDate != null) {
            extraHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(storeAndForwardDate));
        }

        craScheduledPaymentsModel.deleteGSTHST34ScheduledPayments(componentTag, false, extraHeaders, ebmkcraScheduledGSTHST34DeleteInput.getId());
    }


    public void addToCart(EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput) {
        // Sends ITSAPP-CART "2" with the GST/HST 34 id, the same header as the regular addToCart.
        this.componentTag = ebmkcraScheduledGSTHST34DeleteInput.getComponentTag();
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-CART", String.valueOf(2));

        craScheduledPaymentsModel.deleteGSTHST34ScheduledPayments(componentTag, false, extraHeaders, ebmkcraScheduledGSTHST34DeleteInput.getId());

    }

    public void editCart(EBMKCRAScheduledGSTHST34DeleteInput ebmkcraScheduledGSTHST34DeleteInput) {
        // Adds ITSAPP-CARTID with the edit cart id on top of the cart header, as the regular
        // editCart does.
        this.componentTag = ebmkcraScheduledGSTHST34DeleteInput.getComponentTag();
        craScheduledPaymentsModel = new CRAScheduledPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        String editCartId = ebmkcraScheduledGSTHST34DeleteInput.getEditCartId();
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-CART", String.valueOf(2));
        extraHeaders.put("ITSAPP-CARTID", editCartId);

        craScheduledPaymentsModel.deleteGSTHST34ScheduledPayments(componentTag, false, extraHeaders, ebmkcraScheduledGSTHST34DeleteInput.getId());
    }

    /**
     * Delete GST HST Callbacks
     */

    @Override
    public void onDeleteScheduledGSTHST34PaymentFailed(String message, ErrorObj errorObj) {
        // Receives failures from every GST/HST 34 removal method; loading is hidden only if no
        // tasks remain for the current tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteScheduledGSTHST34PaymentFailed(message, errorObj);
    }

    @Override
    public void onDeleteScheduledGSTHST34PaymentSuccess(EBMKCRAPaymentGstHst34FileAndPayDeleteResponse responseDeleteScheduledPayment) {
        // The GST/HST 34 removal response reaches the view unchanged, whether or not loading was
        // hidden.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteScheduledGSTHST34PaymentSuccess(responseDeleteScheduledPayment);

    }

}
