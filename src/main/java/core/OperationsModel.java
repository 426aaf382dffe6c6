/*
 * Runs five operation queries: last operations, one operation's details, a filtered history, the
 * operations related to one operation, and getOperationStatusIn. Each follows the same steps: copy
 * the input into a request object, merge the input's extra headers, wait for NetworkService to
 * supply a client, then run the call with executeTask and a callback object created around this
 * model. Each of the five constructors fills one listener field, so an instance holds null in the
 * other four unless they are set afterwards.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.input.operation.RelatedOperationsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.operations.RequestOperationDetail;
import com.obledor.android.core.model.network.request.operations.RequestOperationsList;
import com.obledor.android.core.model.network.request.operations.RequestRelatedOperations;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class OperationsModel extends BaseModel {

    /**
     * Each field is set by exactly one constructor; all five are public and not final, so further
     * listeners can be attached to the same instance later.
     */
    public OperationsFilterListener operationsFilterListener;
    public RelatedOperationsListener relatedOperationsListener;
    public OperationDetailsListener operationDetailsListener;
    public LastOperationsListener lastOperationsListener;
    public OperationStatusListener operationStatusListener;

    public OperationsModel(OperationsFilterListener operationsFilterListener) {
        this.operationsFilterListener = operationsFilterListener;
    }

    public OperationsModel(RelatedOperationsListener relatedOperationsListener) {
        this.relatedOperationsListener = relatedOperationsListener;
    }

    public OperationsModel(OperationDetailsListener operationDetailsListener) {
        this.operationDetailsListener = operationDetailsListener;
    }

    public OperationsModel(LastOperationsListener lastOperationsListener) {
        this.lastOperationsListener = lastOperationsListener;
    }

    public OperationsModel(OperationStatusListener operationStatusListener) {
        this.operationStatusListener = operationStatusListener;
    }

    /**
     * The request carries only extended properties, so a plain BaseInput is enough.
     */
    public void getLastOperations(BaseInput baseInput) {
        final BaseModelInterface<ResponseLastOperations> baseModelInterface = new LastOperationsCallback(this);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap<String, String> customExtraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            Call<ResponseLastOperations> getLastOperationsResponse = retrofit.fetchLastOperations(requestEmpty);

            executeTask(baseInput.getComponentTag(), getLastOperationsResponse, baseModelInterface);
        });
    }

    public void getOperationDetails(OperationDetailsInput operationDetailsInput) {
        final BaseModelInterface<ResponseOperationDetail> baseModelInterface = new OperationDetailCallback(this);
        // The operation id and the input's notFormatted value are passed through unchanged.
        RequestOperationDetail requestOperationDetail = new RequestOperationDetail(
                operationDetailsInput.getExtendedProperties(),
                operationDetailsInput.getOperationId(),
                operationDetailsInput.getNotFormatted());

        HashMap<String, String> customExtraHeaders = mergeMaps(null, operationDetailsInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            // isFavouriteDetails picks the endpoint: true calls fetchFavoriteOperationDetail,
            // false calls fetchOperationDetail. Both take the same request and yield
            // ResponseOperationDetail, so one callback serves either case.
            Call<ResponseOperationDetail> getOperationDetailsResponse = operationDetailsInput.isFavouriteDetails() ?
                    retrofit.fetchFavoriteOperationDetail(requestOperationDetail) :
                    retrofit.fetchOperationDetail(requestOperationDetail);

            executeTask(operationDetailsInput.getComponentTag(), getOperationDetailsResponse, baseModelInterface);
        });
    }

    public void getFilteredOperations(OperationHistoricFilterInput operationHistoricFilterInput) {
        final BaseModelInterface<ResponseOperationsList> baseModelInterface = new OperationsFilterTaskCallback(this);
        // Twelve arguments in constructor order: extended properties, status, date range, page,
        // page size, amount range, account number, the noLogin flag, then a single extended
        // property id and value pair.
        RequestOperationsList requestOperationsList = new RequestOperationsList(
                operationHistoricFilterInput.getExtendedProperties(),
                operationHistoricFilterInput.getStatus(),
                operationHistoricFilterInput.getInitialDate(),
                operationHistoricFilterInput.getFinalDate(),
                operationHistoricFilterInput.getPage(),
                operationHistoricFilterInput.getPageSize(),
                operationHistoricFilterInput.getInitialAmount(),
                operationHistoricFilterInput.getFinalAmount(),
                operationHistoricFilterInput.getAccountNumber(),
                operationHistoricFilterInput.isNoLogin(),
                operationHistoricFilterInput.getExtendedPropertyId(),
                operationHistoricFilterInput.getExtendedPropertyValue()
        );

        HashMap<String, String> customExtraHeaders = mergeMaps(null, operationHistoricFilterInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            Call<ResponseOperationsList> getOperationsFilterListResponse = retrofit.fetchFilteredOperations(requestOperationsList);
            executeTask(operationHistoricFilterInput.getComponentTag(), getOperationsFilterListResponse, baseModelInterface);
        });
    }

    public void getRelatedOperations(RelatedOperationsInput relatedOperationsInput) {
        // This callback is typed on ResponseGetOperations from the pendingOperations package, not
        // on the ResponseOperationsList used by the filtered history.
        final BaseModelInterface<ResponseGetOperations> baseModelInterface = new RelatedOperationsCallback(this);

        // Page size precedes page number here, the reverse of the filtered request, where page
        // comes before page size.
        RequestRelatedOperations requestRelatedOperations = new RequestRelatedOperations(
                relatedOperationsInput.getExtendedProperties(),
                relatedOperationsInput.getOperationId(),
                relatedOperationsInput.getPageSize(),
                relatedOperationsInput.getPageNumber()
        );

        HashMap<String, String> customExtraHeaders = mergeMaps(null, relatedOperationsInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
                Call<ResponseGetOperations> getRelatedOperationsListResponse = retrofit.fetchRelatedOperations(requestRelatedOperations);
                executeTask(relatedOperationsInput.getComponentTag(), getRelatedOperationsListResponse, baseModelInterface);
        });
    }

    public void getOperationStatusIn(BaseInput baseInput) {
        final BaseModelInterface<ResponseOperationStatusIn> baseModelInterface = new OperationStatusInCallback(this);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap<String, String> customExtraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());

        // The only call in this class that passes true as the second createWithCallback argument;
        // the other four pass false.
        NetworkService.getInstance().createWithCallback(customExtraHeaders, true, retrofit -> {
            Call<ResponseOperationStatusIn> getOperationsStatusInResponse = retrofit.fetchOperationStatusIn(requestEmpty);

            executeTask(baseInput.getComponentTag(), getOperationsStatusInResponse, baseModelInterface);
        });
    }

    /**
     * Implemented by callers of getFilteredOperations and given to the matching constructor.
     */
    public interface OperationsFilterListener {

        void onGetOperationsFilterSuccess(Response<ResponseOperationsList> getOperationsFilterListResponse);

        void onGetOperationsFilterFailed(String errorDescription, ErrorObj errorObj);

    }

    /**
     * Implemented by callers of getLastOperations and given to the matching constructor.
     */
    public interface LastOperationsListener {

        void onGetLastOperationsSuccess(Response<ResponseLastOperations> xGetLastOperationsResponse);

        void onGetLastOperationsFailed(String errorDescription, ErrorObj errorObj);

    }

    /**
     * Implemented by callers of getOperationDetails; it receives both the favourite and the
     * regular detail responses.
     */
    public interface OperationDetailsListener {

        void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> xGetOperationDetailsResponse);

        void onGetOperationDetailsFailed(String errorDescription, ErrorObj errorObj);

    }

    /**
     * Implemented by callers of getRelatedOperations and given to the matching constructor.
     */
    public interface RelatedOperationsListener {

        void onGetRelatedOperationsSuccess(Response<ResponseGetOperations> xGetRelatedOperationListResponse);

        void onGetRelatedOperationsFailed(String errorDescription, ErrorObj errorObj);

    }

    /**
     * Implemented by callers of getOperationStatusIn and given to the matching constructor.
     */
    public interface OperationStatusListener {

        void onGetOperationStatusInSuccess(Response<ResponseOperationStatusIn> xGetOperationStatusInResponse);

        void onGetOperationStatusInFailed(String errorDescription, ErrorObj errorObj);

    }
}
