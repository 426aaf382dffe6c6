/*
 * Sends a business number add request through CRAAddBusinessNumberModel in one of five modes: with
 * credentials, without credentials, add to cart, edit cart, and store-and-forward. The modes
 * differ only in the header map they attach. Each entry point records the component tag, builds
 * the request from the input, creates a new model with this presenter as its listener, shows
 * loading unless tasks are already pending for that tag, and then hands the request off. The model
 * answers through the two listener callbacks, which hide loading under the same pending-task check
 * and pass the result to the view state. The componentTag field is shared between a call and its
 * callback, so a second call made before the first answers replaces the tag that the callback
 * checks.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.businessNumber.CRAAddBusinessNumberModel;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberAddInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberAddRequest;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberAddResponse;
import com.obledor.android.addons.crapayments.views.businessNumber.CRAAddBusinessNumberView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class CRAAddBusinessNumberPresenter extends BasePresenter<CRAAddBusinessNumberView>
        implements CRAAddBusinessNumberModel.CRAAddBusinessNumberModelListener {

    /**
     * Replaced on every request, so only the model from the most recent call is held.
     */
    private CRAAddBusinessNumberModel addBusinessNumberModel;
    /**
     * Tag of the latest request. Both callbacks read it to decide whether loading can be hidden.
     */
    private Integer componentTag;
    /**
     * Only the getter and setter below touch this field; none of the request methods read it.
     */
    private EBMKCRABusinessNumberAddInput ebmkcraBusinessNumberDeleteInput;

    /**
     * Only extended properties, customer id, transaction id and item go into the request body. The
     * token, credential type, favorite id, cart and store-and-forward values are sent as headers
     * instead, and the component tag drives the pending-task check.
     */
    private EBMKCRABusinessNumberAddRequest toRequest(EBMKCRABusinessNumberAddInput input) {
        return new EBMKCRABusinessNumberAddRequest(input.getExtendedProperties(),
                input.getCustomerId(), input.getTransactionId(), input.getItem());
    }

    public void addBusinessNumberWithCredentials(EBMKCRABusinessNumberAddInput input,
                                                boolean systemNotificationsEnabled) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberAddRequest request = toRequest(input);
        addBusinessNumberModel = new CRAAddBusinessNumberModel(this);
        // The token is encrypted before loading is shown and trimmed of surrounding whitespace
        // before it goes into the credential headers.
        final String sEncryptedToken = FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim();
        // Loading is shown only when nothing is pending for this tag. The callbacks use the same
        // test, so one spinner covers all work in flight for a tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The credential headers are built from the credential type and the encrypted token. The
        // simulation and favorite headers are then put into that same map, so any key of the same
        // name from getExtraHeaders would be overwritten.
        HashMap<String, String> headersMap = MobileCredentialsUtils.getExtraHeaders(input.getCredentialType(), sEncryptedToken);
        // The flag is sent as the text "true" or "false".
        headersMap.put("ITSAPP-ISSIMULATION", String.valueOf(systemNotificationsEnabled));
        // A null or empty favorite id sends no favorite header at all, rather than an empty value.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headersMap.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        // Every mode passes false as the second argument. Only the header map differs between the
        // modes.
        addBusinessNumberModel.addBusinessNumber(componentTag, false, headersMap, request);

    }

    /**
     * Follows the same steps as the credential path but starts from an empty map, so the request
     * carries only the simulation header and, when present, the favorite header.
     */
    public void addBusinessNumberWithoutCredentials(EBMKCRABusinessNumberAddInput input,
                                                   boolean systemNotificationsEnabled) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberAddRequest request = toRequest(input);
        addBusinessNumberModel = new CRAAddBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ITSAPP-ISSIMULATION", String.valueOf(systemNotificationsEnabled));
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headersMap.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        addBusinessNumberModel.addBusinessNumber(componentTag, false, headersMap, request);
    }

    /**
     * Sends the cart header with the value "2" and no simulation or favorite headers.
     */
    public void addToCart(EBMKCRABusinessNumberAddInput input) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberAddRequest request = toRequest(input);
        addBusinessNumberModel = new CRAAddBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ITSAPP-CART", "2");
        addBusinessNumberModel.addBusinessNumber(componentTag, false, headersMap, request);
    }

    /**
     * Marks the request as store-and-forward and attaches the operation id. The date header is
     * added only when a date is set, formatted by DateUtils for the server.
     */
    public void addToStoreAndForward(EBMKCRABusinessNumberAddInput input) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberAddRequest request = toRequest(input);
        addBusinessNumberModel = new CRAAddBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> sfAuthMap = new HashMap<>();
        sfAuthMap.put("ITSAPP-SF", "true");
        sfAuthMap.put("ITSAPP-OPERID", input.getOperationId());
        if (input.getStoreAndForwardDate() != null) {
            sfAuthMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        addBusinessNumberModel.addBusinessNumber(componentTag, false, sfAuthMap, request);
    }

    /**
     * Uses the same cart header as addToCart plus the id of the cart entry being edited. HashMap
     * accepts a null value, so a missing cart id still produces an entry.
     */
    public void editCart(EBMKCRABusinessNumberAddInput input) {
        componentTag = input.getComponentTag();
        final EBMKCRABusinessNumberAddRequest request = toRequest(input);
        addBusinessNumberModel = new CRAAddBusinessNumberModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ITSAPP-CART", "2");
        headersMap.put("ITSAPP-CARTID", input.getEditCartId());
        addBusinessNumberModel.addBusinessNumber(componentTag, false, headersMap, request);
    }

    /**
     * Returns a new empty map on each call. Nothing in this class fills or reads it.
     */
    public HashMap<String, String> buildRemoveBusinessNumberAuthenticationHashMap() {
        return new HashMap<>();
    }

    public EBMKCRABusinessNumberAddInput getEbmkcraBusinessNumberDeleteInput() {
        return ebmkcraBusinessNumberDeleteInput;
    }

    public void setEbmkcraBusinessNumberAddInput(EBMKCRABusinessNumberAddInput ebmkcraBusinessNumberDeleteInput) {
        this.ebmkcraBusinessNumberDeleteInput = ebmkcraBusinessNumberDeleteInput;
    }

    /**
     * Loading is hidden only once no task is pending for the latest tag. The error is passed to
     * the view in either case, so the view receives every failure even while the spinner stays up.
     */
    @Override
    public void onAddBusinessNumberFailed(String errorDescription, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onAddBusinessNumberFailed(errorDescription, errorObj);
    }

    /**
     * Uses the same hide rule as the failure path, and the response is always passed to the view.
     */
    @Override
    public void onAddBusinessNumberSuccess(EBMKCRABusinessNumberAddResponse addBusinessNumberResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onAddBusinessNumberSuccess(addBusinessNumberResponse);
    }
}
