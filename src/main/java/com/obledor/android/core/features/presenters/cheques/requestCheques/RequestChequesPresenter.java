/*
 * Backs the cheque-book request screen: it loads cheque types, related customers and branches for
 * the form, then submits the request either directly or as a store-and-forward transaction. Each
 * load or submit method checks its input for null, stores the component tag, shows loading if that
 * tag has no pending tasks and passes the work to a newly built model with this presenter as
 * listener. The model calls back one success or failure method, which hides loading once no tasks
 * remain and forwards the result to the view state. All flows share one componentTag field, so
 * each callback checks whichever tag the most recent request set.
 */
package com.obledor.android.core.features.presenters.cheques.requestCheques;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cheques.requestCheques.RequestChequesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cheques.requestCheques.RequestChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.network.response.cheques.ResponseRequestCheques;
import com.obledor.android.core.model.output.transactions.RequestChequesOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import app.network.api.AppResources;
import app.network.api.SingleEntryMap;

import core.BranchesModel;
import core.ChequeTypesModel;
import core.ChequesRequestModel;
import core.RelatedCustomersModel;

import java.util.HashMap;

import moxy.InjectViewState;

import org.joda.time.DateTime;

import retrofit2.Response;

@InjectViewState
public class RequestChequesPresenter<T extends RequestChequesView> extends BasePresenter<T> implements ChequeTypesModel.ChequeTypesCallback,
        RelatedCustomersModel.RelatedCustomersListener, BranchesModel.BranchesListener, ChequesRequestModel.ChequesListener {

    public static final int TRANSACTION_ID = 279;
    /**
     * Overwritten by every request method below rather than kept per flow; each callback checks
     * pending tasks for the last tag written.
     */
    private Integer componentTag;

    public RequestChequesPresenter() {
    }

    /**
     * Fails fast on null input; otherwise records the tag, maybe shows loading and fetches through
     * ChequeTypesModel.
     */
    public void getChequeTypes(BaseInput input) {
        if (input == null) {
            getViewState().onGetChequeTypesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        // A new model is built for each call, with this presenter as its callback target.
        ChequeTypesModel chequeTypesModel = new ChequeTypesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        chequeTypesModel.getChequeTypes(input);
    }

    public void cleanCacheChequeTypes() {
        NetworkService.cleanResponseFromCache("private/cheques/chequeTypes");
    }

    @Override
    public void onGetChequeTypesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetChequeTypesFailed(message, errorObj);
    }

    @Override
    public void onGetChequeTypesSuccess(Response<ResponseChequeTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing Response and a null body both reach the view as null, so the view has to
        // handle a null result.
        if (response != null) {
            getViewState().onGetChequeTypesSuccess(response.body());
        } else {
            getViewState().onGetChequeTypesSuccess(null);
        }
    }

    /**
     * Loads related customers through RelatedCustomersModel, with the result arriving at the two
     * callbacks below.
     */
    public void getRelatedCustomers(BaseInput input) {
        if (input == null) {
            getViewState().onGetRelatedCustomersFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        RelatedCustomersModel relatedCustomersModel = new RelatedCustomersModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        relatedCustomersModel.getRelatedCustomers(input);
    }

    public void cleanCacheRelatedCustomers() {
        NetworkService.cleanResponseFromCache("private/customer/relatedCustomers");
    }

    @Override
    public void onGetRelatedCustomersFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRelatedCustomersFailed(message, errorObj);
    }

    @Override
    public void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Forwards the raw body; as with the other loaders, the view gets null when there is no
        // Response.
        if (response != null) {
            getViewState().onGetRelatedCustomersSuccess(response.body());
        } else {
            getViewState().onGetRelatedCustomersSuccess(null);
        }
    }

    /**
     * This loader calls requestBranches, and its callbacks are onBranchesSuccess and
     * onBranchesFailed, as required by BranchesModel.BranchesListener.
     */
    public void getBranches(BaseInput input) {
        if (input == null) {
            getViewState().onBranchesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        BranchesModel branchesModel = new BranchesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        branchesModel.requestBranches(input);
    }

    public void cleanCacheBranches() {
        // Branches are cached under a public path, unlike the private cheque and customer paths
        // cleared above.
        NetworkService.cleanResponseFromCache("public/branches");
    }

    @Override
    public void onBranchesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onBranchesFailed(message, errorObj);
    }

    @Override
    public void onBranchesSuccess(Response<ResponseBranches> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onBranchesSuccess(response.body());
        } else {
            getViewState().onBranchesSuccess(null);
        }
    }

    /**
     * Submits the request directly, attaching the credential and favourite values as extra request
     * entries.
     */
    public void makeRequestCheques(RequestChequesInput input) {
        if (input == null) {
            getViewState().onRequestChequesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        ChequesRequestModel chequesRequestModel = new ChequesRequestModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Extra values sent with the request; if none of the checks below pass, the map stays
        // empty and is still passed to the model.
        HashMap<String, String> tokenHashMap = new HashMap<>();
        // The credential type and encrypted token go in together or not at all: both need a
        // non-empty type and a non-null token value. The encrypted token is trimmed, so no leading
        // or trailing whitespace is sent.
        if (input.getCredentialType() != null && !input.getCredentialType().isEmpty() && input.getTokenValue() != null) {
            tokenHashMap.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            tokenHashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }
        // The favourite id is added only when non-empty, independent of the token entries.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            tokenHashMap.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        chequesRequestModel.requestCheques(tokenHashMap, input);
    }

    @Override
    public void onRequestChequesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRequestChequesFailed(message, errorObj);
    }

    @Override
    public void onRequestChequesSuccess(Response<ResponseRequestCheques> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The body is wrapped in a RequestChequesOutput before reaching the view, unlike the
            // load flows, which pass the raw body.
            getViewState().onRequestChequesSuccess(new RequestChequesOutput(response.body()));
        } else {
            getViewState().onRequestChequesSuccess(null);
        }
    }

    /**
     * Builds a two-entry map under keys "3" and "5" from the given transaction and user ids; it
     * makes no network call and does not touch componentTag.
     */
    public HashMap<String, String> getHashMapForSmsToken(String transactionId, String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("3", transactionId);
        hashMap.put("5", userId);
        return hashMap;
    }

    /**
     * Collects the request fields under their server names for transaction authentication. Input
     * and its quantity must be non-null, since getQuantity().toString() is called directly; other
     * null fields are stored as null values, which HashMap allows.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(RequestChequesInput input) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("AccountNumber", input.getAccountNumber());
        hashMap.put("AccountCurrency", input.getAccountCurrency());
        hashMap.put("DeliveryBranch", input.getDeliveryBranch());
        hashMap.put("CheckbookTypeId", input.getCheckbookTypeId());
        hashMap.put("Quantity", input.getQuantity().toString());
        hashMap.put("Name", input.getName());

        return hashMap;
    }

    /**
     * Sends the cheque request as a store-and-forward transaction.
     *
     * @param input parameters for transaction
     */
    public void addToStoreAndForward(RequestChequesInput input) {
        // Null input fails through onRequestChequesFailed, the same view callback the direct
        // submit path uses.
        if (input == null) {
            getViewState().onRequestChequesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        ChequesRequestModel chequesRequestModel = new ChequesRequestModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Starts from a map holding the store-and-forward flag, then adds the operation id; unlike
        // makeRequestCheques, no token or favourite entries are added here.
        HashMap<String, String> storeAndForwardHashMap = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        storeAndForwardHashMap.put("ITSAPP-OPERID", input.getOperationId());
        // The scheduled date is optional; when present, its getTime() milliseconds become a Joda
        // DateTime so DateUtils can format it for the server.
        if (input.getStoreAndForwardDate() != null) {
            storeAndForwardHashMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(new DateTime(input.getStoreAndForwardDate().getTime())));
        }
        // Uses the same requestCheques call as the direct path, so the result arrives at
        // onRequestChequesSuccess or onRequestChequesFailed.
        chequesRequestModel.requestCheques(storeAndForwardHashMap, input);
    }

}
