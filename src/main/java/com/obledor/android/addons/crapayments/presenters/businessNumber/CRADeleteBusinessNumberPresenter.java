/*
 * Sends a business number removal through CRADeleteBusinessNumberModel in one of five modes: add
 * to cart, store-and-forward, with credentials, without credentials, and edit cart. The modes
 * differ only in the headers attached. Every entry point stores the component tag, builds the
 * request from the input, creates a new model listening on this presenter, shows loading unless
 * tasks are pending for the tag, and then calls removeBusinessNumber. The two listener callbacks
 * hide loading under the same check and forward the response or error to the view state. Because
 * componentTag is a single field, overlapping calls leave the callbacks checking whichever tag was
 * set last.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.businessNumber.CRADeleteBusinessNumberModel;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberDeleteInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberDeleteRequest;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberDeleteResponse;
import com.obledor.android.addons.crapayments.views.businessNumber.CRADeleteBusinessNumberView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class CRADeleteBusinessNumberPresenter extends BasePresenter<CRADeleteBusinessNumberView>
        implements CRADeleteBusinessNumberModel.CRADeleteBusinessNumberModelListener {

    /**
     * Replaced on every request; only the most recent model is held.
     */
    private CRADeleteBusinessNumberModel deleteBusinessNumberModel;
    /**
     * Tag of the latest removal, read by the callbacks to decide whether to hide loading.
     */
    private Integer componentTag;
    /**
     * Only the getter and setter below use this field; the request methods take their input as a
     * parameter.
     */
    private EBMKCRABusinessNumberDeleteInput ebmkcraBusinessNumberDeleteInput;

    /**
     * The request body carries extended properties, the id of the entry to remove, the transaction
     * id and the customer id. Token, favorite, cart and store-and-forward values travel as headers
     * instead.
     */
    private EBMKCRABusinessNumberDeleteRequest toRequest(EBMKCRABusinessNumberDeleteInput input) {
        return new EBMKCRABusinessNumberDeleteRequest(input.getExtendedProperties(),
                input.getId(), input.getTransactionId(),
                input.getCustomerId());
    }

    /**
     * Sends the cart header with the value "2" and no simulation or favorite headers.
     */
    public void addToCart(EBMKCRABusinessNumberDeleteInput input) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberDeleteRequest request = toRequest(input);
        deleteBusinessNumberModel = new CRADeleteBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ITSAPP-CART", "2");
        deleteBusinessNumberModel.removeBusinessNumber(componentTag, false, headersMap, request);
    }

    /**
     * Marks the request as store-and-forward and attaches the operation id. The date header is
     * added only when a date is present, formatted by DateUtils for the server.
     */
    public void addToStoreAndForward(EBMKCRABusinessNumberDeleteInput input) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberDeleteRequest request = toRequest(input);
        deleteBusinessNumberModel = new CRADeleteBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> sfAuthMap = new HashMap<>();
        sfAuthMap.put("ITSAPP-SF", "true");
        sfAuthMap.put("ITSAPP-OPERID", input.getOperationId());
        if (input.getStoreAndForwardDate() != null) {
            sfAuthMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        deleteBusinessNumberModel.removeBusinessNumber(componentTag, false, sfAuthMap, request);
    }

    /**
     * Returns a new empty map on every call. Nothing in this class fills or reads it.
     */
    public HashMap<String, String> buildRemoveBusinessNumberAuthenticationHashMap() {
        return new HashMap<>();
    }

    public void deleteBusinessNumberWithCredentials(EBMKCRABusinessNumberDeleteInput input,
                                                   boolean systemNotificationsEnabled) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberDeleteRequest request = toRequest(input);
        deleteBusinessNumberModel = new CRADeleteBusinessNumberModel(this);
        // The token is encrypted before loading is shown and trimmed of surrounding whitespace
        // before it becomes part of the credential headers.
        final String sEncryptedToken = FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The credential headers come from the credential type and the encrypted token. The
        // simulation and favorite headers are added to the same map and would replace any entry
        // with the same key.
        HashMap<String, String> headersMap = MobileCredentialsUtils.getExtraHeaders(input.getCredentialType(), sEncryptedToken);
        headersMap.put("ITSAPP-ISSIMULATION", String.valueOf(systemNotificationsEnabled));
        // A null or empty favorite id leaves the favorite header out entirely.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headersMap.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        deleteBusinessNumberModel.removeBusinessNumber(componentTag, false, headersMap, request);

    }

    /**
     * Follows the same steps as the credential path but starts from an empty map, so only the
     * simulation header and the optional favorite header are sent.
     */
    public void deleteBusinessNumberWithoutCredentials(EBMKCRABusinessNumberDeleteInput input,
                                                   boolean systemNotificationsEnabled) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberDeleteRequest request = toRequest(input);
        deleteBusinessNumberModel = new CRADeleteBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ITSAPP-ISSIMULATION", String.valueOf(systemNotificationsEnabled));
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headersMap.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        deleteBusinessNumberModel.removeBusinessNumber(componentTag, false, headersMap, request);}


    /**
     * Uses the same cart header as addToCart plus the cart id being edited. A null cart id is
     * still stored, because HashMap accepts null values.
     */
    public void editCart(EBMKCRABusinessNumberDeleteInput input) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberDeleteRequest request = toRequest(input);
        deleteBusinessNumberModel = new CRADeleteBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ITSAPP-CART", "2");
        headersMap.put("ITSAPP-CARTID", input.getEditCartId());
        deleteBusinessNumberModel.removeBusinessNumber(componentTag, false, headersMap, request);
    }

    public EBMKCRABusinessNumberDeleteInput getEbmkcraBusinessNumberDeleteInput() {
        return ebmkcraBusinessNumberDeleteInput;
    }

    public void setEbmkcraBusinessNumberDeleteInput(EBMKCRABusinessNumberDeleteInput ebmkcraBusinessNumberDeleteInput) {
        this.ebmkcraBusinessNumberDeleteInput = ebmkcraBusinessNumberDeleteInput;
    }

    @Override
    public void onDeleteBusinessNumberFailed(String errorDescription, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteBusinessNumberFailed(errorDescription, errorObj);
    }

    @Override
    public void onDeleteBusinessNumberSuccess(EBMKCRABusinessNumberDeleteResponse deleteBusinessNumberResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteBusinessNumberSuccess(deleteBusinessNumberResponse);
    }

}
