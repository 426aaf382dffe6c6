/*
 * Drives the operation-history screen through four request kinds: last operations, filtered
 * operations, a single operation's detail, and the available operation states. It also offers four
 * cache-clearing calls, each keyed by an endpoint path. Each request method null-checks its input,
 * stores the input's component tag, and replaces operationModel with a new OperationsModel typed
 * to the matching listener. It shows loading if BaseModel reports no pending tasks for that tag,
 * then starts the call. Each success or failure callback hides loading under the same check and
 * forwards the body, null or the error to the view method of the same name.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import core.OperationsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class OperationHistoricPresenter<T extends OperationHistoricView> extends BasePresenter<T>
        implements OperationsModel.OperationDetailsListener, OperationsModel.LastOperationsListener,
        OperationsModel.OperationStatusListener, OperationsModel.OperationsFilterListener {

    private static final String TAG = "LoansAccountsListPresenter";
    /**
     * Holds only the model of the most recent request; every request method overwrites it.
     */
    private OperationsModel operationModel;
    /**
     * Written by every request method and read by every callback. When requests overlap, all
     * callbacks check the tag of the last request started.
     */
    private Integer componentTag;

    /**
     * get list last operations
     */
    public void getLastOperations(BaseInput lastOperationsInputPresenter) {
        if (lastOperationsInputPresenter != null) {
            // Stored first so the last-operations callbacks can check pending tasks for this
            // component.
            componentTag = lastOperationsInputPresenter.getComponentTag();
            // The presenter implements four listener interfaces, so the cast picks the
            // LastOperationsListener constructor and results arrive at onGetLastOperationsSuccess
            // or onGetLastOperationsFailed.
            operationModel = new OperationsModel((OperationsModel.LastOperationsListener) this);
            // Loading is shown only when no tasks are pending for this tag, so a component with
            // work in flight gets no extra show call.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getLastOperations(lastOperationsInputPresenter);
        } else {
            // A null input skips the model: the view receives the invalid-input message with error
            // code "5", and loading is never shown, so nothing needs hiding.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLastOperationsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * get list of filter operations
     */
    public void getOperationHistoricFilter(OperationHistoricFilterInput lastOperationsInputFilterPresenters) {
        if (lastOperationsInputFilterPresenters != null) {
            componentTag = lastOperationsInputFilterPresenters.getComponentTag();
            // The cast routes results to the filter callbacks. The input goes to
            // getFilteredOperations, not to a method named after the presenter's own.
            operationModel = new OperationsModel((OperationsModel.OperationsFilterListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getFilteredOperations(lastOperationsInputFilterPresenters);
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationsFilterFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * get operation detail
     */
    public void getOperationDetails(OperationDetailsInput operationsDetailInputPresenter) {
        if (operationsDetailInputPresenter != null) {
            componentTag = operationsDetailInputPresenter.getComponentTag();
            // The cast selects the OperationDetailsListener constructor, so this request completes
            // through the detail callbacks below.
            operationModel = new OperationsModel((OperationsModel.OperationDetailsListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationDetails((operationsDetailInputPresenter));
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * available operation states
     */
    public void getOperationStatusIn(BaseInput operationStatusInInputPresenter) {
        if (operationStatusInInputPresenter != null) {
            componentTag = operationStatusInInputPresenter.getComponentTag();
            // The cast selects OperationStatusListener, so results arrive at
            // onGetOperationStatusInSuccess or onGetOperationStatusInFailed.
            operationModel = new OperationsModel((OperationsModel.OperationStatusListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationStatusIn((operationStatusInInputPresenter));
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationStatusInFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * clean cache
     */
    public void cleanCacheLastOperations() {
        // Each cleanCache method passes one endpoint path as the key to clear in NetworkService;
        // these four keys mirror the four request kinds.
        NetworkService.cleanResponseFromCache("private/operations/lastOperations");
    }

    /**
     * clean cache
     */
    public void cleanCacheOperationsFilter() {
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");
    }

    /**
     * clean cache
     */
    public void cleanCacheOperationsStatusIn() {
        NetworkService.cleanResponseFromCache("private/operations/operationStatusIn");
    }

    /**
     * clean cache
     */
    public void cleanCacheOperationDetails() {
        // Same key as OperationDetailPresenter.cleanCacheOperationDetails, so either presenter
        // clears the same cached detail entry.
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }

    /**********************************************************************************Last Operations section**********************************************************************************/

    @Override
    public void onGetLastOperationsSuccess(Response<ResponseLastOperations> response) {
        // Loading is hidden only when BaseModel reports nothing pending for the stored tag, so
        // overlapping work for the component keeps the indicator up.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is forwarded as a null body rather than treated as a failure. The view's
        // success handler must therefore cope with null.
        if (response != null) {
            getViewState().onGetLastOperationsSuccess(response.body());
        } else {
            getViewState().onGetLastOperationsSuccess(null);
        }
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetLastOperationsFailed(message, error);
    }

    /**********************************************************************************Operations Filter section**********************************************************************************/

    @Override
    public void onGetOperationsFilterSuccess(Response<ResponseOperationsList> response) {
        // The same hide-when-idle check is used by every callback, whether it reports success or
        // failure.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // As with last operations, a null Response becomes a null body for the view.
        if (response != null) {
            getViewState().onGetOperationsFilterSuccess(response.body());
        } else {
            getViewState().onGetOperationsFilterSuccess(null);
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationsFilterFailed(message, error);
    }

    /**********************************************************************************Operations Detail section**********************************************************************************/

    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The response body is passed unwrapped, so the view receives the raw network response
        // object.
        if (response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(message, error);
    }

    /**********************************************************************************Operations Status section**********************************************************************************/

    @Override
    public void onGetOperationStatusInSuccess(Response<ResponseOperationStatusIn> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is again passed as null, keeping all four success paths consistent.
        if (response != null) {
            getViewState().onGetOperationStatusInSuccess(response.body());
        } else {
            getViewState().onGetOperationStatusInSuccess(null);
        }
    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Failures forward the model's message and ErrorObj unchanged, after the loading check.
        getViewState().onGetOperationStatusInFailed(message, error);
    }


}
