/*
 * Connects the operation-detail screen to OperationsModel for two requests: one operation's detail
 * and the operations related to it. Each request method checks its input, stores the input's
 * component tag, and builds a new OperationsModel that reports back to this presenter. It shows
 * loading if BaseModel reports no pending tasks for that tag, then starts the call. The listener
 * callbacks hide loading under the same check and pass the result or error to the view state. Both
 * request kinds share componentTag, so callbacks check whichever tag the latest request stored.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.RelatedOperationsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

import core.OperationsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class OperationDetailPresenter<T extends OperationDetailView> extends BasePresenter<T>
        implements OperationsModel.OperationDetailsListener, OperationsModel.RelatedOperationsListener {

    private static final String TAG = "OperationDetailPresenter";
    private Integer componentTag;

    /**
     * clean cache
     */
    public void cleanCacheOperationDetails() {
        // Clears the cached entry keyed by the operation-detail path string, the same key
        // OperationHistoricPresenter.cleanCacheOperationDetails uses.
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }


    /**
     * get operation detail information
     */
    public void getOperationDetails(OperationDetailsInput operationsDetailInputPresenter) {
        if (operationsDetailInputPresenter != null) {
            // Stored before the model call because both detail callbacks run their pending-tasks
            // check against this field.
            componentTag = operationsDetailInputPresenter.getComponentTag();
            // The presenter implements two listener interfaces, so the cast selects the
            // OperationDetailsListener constructor and results arrive at
            // onGetOperationDetailsSuccess or onGetOperationDetailsFailed.
            OperationsModel operationModel = new OperationsModel((OperationsModel.OperationDetailsListener) this);
            // Loading is shown only when BaseModel reports no pending tasks for this tag, so a
            // component with work in flight does not get a second show call.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationDetails(operationsDetailInputPresenter);
        } else {
            // A null input never reaches the model: the view gets the invalid-input message
            // straight away, with code "5" in the ErrorObj, and loading is never shown.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * get operations related to an operation
     */
    public void getRelatedOperations(RelatedOperationsInput operationStatusInInputPresenter) {
        // Related operations need an operation id as well as a non-null input; if either is
        // missing, the request takes the error branch.
        if (operationStatusInInputPresenter != null && operationStatusInInputPresenter.getOperationId() != null) {
            componentTag = operationStatusInInputPresenter.getComponentTag();
            OperationsModel operationModel = new OperationsModel((OperationsModel.RelatedOperationsListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getRelatedOperations(operationStatusInInputPresenter);
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetRelatedOperationsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        // Loading is hidden only when BaseModel reports no more pending tasks for the stored tag,
        // so the indicator stays while other work for the component is still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(message, error);
    }

    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response reaches the view as a null body, so the view's success handler must
        // accept null.
        if (response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }

    @Override
    public void onGetRelatedOperationsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRelatedOperationsFailed(message, error);
    }

    @Override
    public void onGetRelatedOperationsSuccess(Response<ResponseGetOperations> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is wrapped in RelatedOperationsOutput here, whereas the detail callback passes
        // the raw body.
        getViewState().onGetRelatedOperationsSuccess(new RelatedOperationsOutput(response.body()));
    }
}
