/*
 * Fetches two filter lists for operations, the operation creators and the corporate groups, each
 * through an empty request that carries only extended properties. Each method merges headers,
 * creates a callback object for this model, and lets NetworkService hand an API to a lambda. The
 * lambda executes the call with the input's component tag. Results go through those callback
 * objects, and a model built with one listener leaves the other listener field null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Each constructor sets one listener and leaves the other null.
 */
public final class OperationsFilterModel extends BaseModel {

    /**
     * Set only by the constructor that takes it; it stays null when the creators constructor is
     * used.
     */
    public CorporateGroupsListener corporateGroupsListener;
    /**
     * Set only by the creators constructor; the corporate groups constructor leaves it null.
     */
    public OperationsCreatorsListener operationsCreatorsListener;

    public OperationsFilterModel(CorporateGroupsListener corporateGroupsListener) {
        this.corporateGroupsListener = corporateGroupsListener;
    }

    public OperationsFilterModel(OperationsCreatorsListener operationsCreatorsListener) {
        this.operationsCreatorsListener = operationsCreatorsListener;
    }

    /**
     * The given headers act as the base map that the input's custom extra headers are merged into.
     */
    public final void getOperationsCreators(HashMap<String, String> headers, BaseInput input) {
        // A new callback object is created per call and captured by the lambda, so overlapping
        // calls do not share one.
        BaseModelInterface<ResponseOperationsCreators> modelInterface = new OperationsCreatorsCallback(this);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        // The call is created and executed only once NetworkService passes the API to this lambda,
        // using the tag from the input.
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchOperationCreators(request), modelInterface));
    }

    /**
     * Same header merge as getOperationsCreators; the callback is created on every call.
     */
    public final void getCorporateGroups(HashMap<String, String> headers, BaseInput input) {
        BaseModelInterface<ResponseCorporateGroups> modelInterface = new CorporateGroupsCallback(this);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchCorporateGroups(request), modelInterface));
    }


    /**
     * Has separate success and failure methods; the failure method receives the message and error
     * object of a failed request.
     */
    public interface CorporateGroupsListener {
        void onGetCorporateGroupsListenerSuccess(Response<ResponseCorporateGroups> resultResponse);

        void onGetCorporateGroupsListenerFailed(String message, ErrorObj errorObj);
    }

    /**
     * Same shape as CorporateGroupsListener, but for the operation creators response.
     */
    public interface OperationsCreatorsListener {
        void onGetOperationsCreatorsSuccess(Response<ResponseOperationsCreators> resultResponse);

        void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj);
    }

}
