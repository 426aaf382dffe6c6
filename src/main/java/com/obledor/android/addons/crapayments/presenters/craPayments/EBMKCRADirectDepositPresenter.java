/*
 * Sends a CRA direct deposit request through one of five entry points (without credentials, with
 * credentials, add to cart, edit cart, store-and-forward) and passes the outcome to the view. Each
 * entry point stores the input's component tag, creates a fresh EBMKCRADirectDepositModel with
 * this presenter as listener, and builds the same request body. The entry points differ only in
 * the header map they hand to makeAddCRADirectDeposit. Loading is shown only when BaseModel
 * reports no pending tasks for the tag, and both callbacks hide it under the same check before
 * forwarding the result. The componentTag field is shared, so a later call replaces the tag an
 * earlier request's callback will read.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.craPayments.EBMKCRADirectDepositModel;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRADirectDepositView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class EBMKCRADirectDepositPresenter extends BasePresenter<EBMKCRADirectDepositView> implements EBMKCRADirectDepositModel.CRADirectDepositListener {

    /**
     * Tag of the most recent request. Every entry point sets it first, and both callbacks read it
     * to decide whether to hide loading.
     */
    private Integer componentTag;
    /**
     * Replaced by a new model on every entry-point call, so it always holds the latest request's
     * model.
     */
    private EBMKCRADirectDepositModel ebmkcraDirectDepositModel;
    private EBMKCRADirectDepositInput ebmkcraDirectDepositInput;

    /**
     * Copies extended properties, customer id, transaction id and item from the input, in that
     * order. All five entry points send this same body.
     */
    private EBMKCRADirectDepositRequest buildRequest(EBMKCRADirectDepositInput input){
        return new EBMKCRADirectDepositRequest(input.getExtendedProperties(),
                input.getCustomerId(),
                input.getTransactionId(),
                input.getItem());
    }

    public void makeCRADirectDepositWithoutCredentials(EBMKCRADirectDepositInput input, boolean isSimulation){
        this.componentTag = input.getComponentTag();
        ebmkcraDirectDepositModel = new EBMKCRADirectDepositModel(this);
        EBMKCRADirectDepositRequest request = buildRequest(input);

        // Skipped when BaseModel.existPendingTasks reports work still pending for this tag, so the
        // indicator is shown only when nothing is pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns the flag into the text "true" or "false" for the header value.
        map.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        ebmkcraDirectDepositModel.makeAddCRADirectDeposit(componentTag,
                false,
                map,
                request);
    }

    public void makeCRADirectDepositWithCredentials(EBMKCRADirectDepositInput input, boolean isSimulation){
        this.componentTag = input.getComponentTag();
        ebmkcraDirectDepositModel = new EBMKCRADirectDepositModel(this);

        // The token value is encrypted and then trimmed before it goes into the credential headers
        // built below.
        String tokenValidatedEncrypted = FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim();

        EBMKCRADirectDepositRequest request = buildRequest(input);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Starts from the map returned by MobileCredentialsUtils. That map must accept further put
        // calls, because the simulation and favorite headers are added to it.
        HashMap<String, String> map = MobileCredentialsUtils.getExtraHeaders(input.getCredentialType(), tokenValidatedEncrypted);
        map.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        // The favorite header is sent only for a non-null, non-empty id. An id of "" leaves it
        // out.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty())
            map.put("ITSAPP-FAVID", input.getFavoriteId());

        ebmkcraDirectDepositModel.makeAddCRADirectDeposit(componentTag,
                false,
                map,
                request);
    }

    /**
     * Returns a new, empty map on each call.
     */
    public HashMap<String, String> buildCRADirectDepositTransactionAuthenticationHashMap() {
        return new HashMap<String, String>();
    }

    public void addToCart(EBMKCRADirectDepositInput input) {
        this.componentTag = input.getComponentTag();
        ebmkcraDirectDepositModel = new EBMKCRADirectDepositModel(this);

        EBMKCRADirectDepositRequest request = buildRequest(input);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> map = new HashMap<>();
        // Cart requests carry ITSAPP-CART set to "2" and no simulation header.
        map.put("ITSAPP-CART", "2");

        ebmkcraDirectDepositModel.makeAddCRADirectDeposit(componentTag,
                false,
                map,
                request);
    }

    public void editCart(EBMKCRADirectDepositInput input) {
        this.componentTag = input.getComponentTag();
        EBMKCRADirectDepositRequest request = buildRequest(input);
        ebmkcraDirectDepositModel = new EBMKCRADirectDepositModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("ITSAPP-CART", "2");
        // Sends the same headers as addToCart plus the cart entry's id. HashMap accepts a null id
        // as a value.
        map.put("ITSAPP-CARTID", input.getEditCartId());

        ebmkcraDirectDepositModel.makeAddCRADirectDeposit(componentTag,
                false,
                map,
                request);
    }

    public void addToStoreAndForward(EBMKCRADirectDepositInput input) {
        this.componentTag = input.getComponentTag();
        EBMKCRADirectDepositRequest request = buildRequest(input);

        ebmkcraDirectDepositModel = new EBMKCRADirectDepositModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Store-and-forward marks the request with ITSAPP-SF "true" and attaches the operation id.
        map.put("ITSAPP-SF", "true");
        map.put("ITSAPP-OPERID", input.getOperationId());
        // The date header is added only when a date is set, and DateUtils formats it for the
        // server.
        if (input.getStoreAndForwardDate() != null) {
            map.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }

        ebmkcraDirectDepositModel.makeAddCRADirectDeposit(componentTag,
                false,
                map,
                request);
    }

    /**
     * Hides loading only when no tasks remain pending for the stored tag. The message and error
     * object then always go to the view.
     */
    @Override
    public void onCRADirectDepositListenerFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCRADirectDepositFailed(message, errorObj);
    }

    /**
     * Follows the failure path: the same tag check runs first, then the response is handed to the
     * view as received.
     */
    @Override
    public void onCRADirectDepositListenerSuccess(EBMKCRADirectDepositResponse response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCRADirectDepositSuccess(response);
    }

    public void setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput ebmkcraDirectDepositInput) {
        this.ebmkcraDirectDepositInput = ebmkcraDirectDepositInput;
    }
}
