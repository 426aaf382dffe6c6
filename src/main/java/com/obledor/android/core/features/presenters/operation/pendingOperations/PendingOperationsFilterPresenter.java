/*
 * Fetches the pending-transaction types for a filter screen and passes the outcome to its view.
 * getTransactionTypes checks the input, may show loading, and asks a model to request the types,
 * with this presenter as the listener. The model then calls one of the two listener methods. Both
 * callbacks hide loading only when BaseModel reports no pending tasks for the stored component
 * tag, so overlapping requests keep the indicator visible.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsFilterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;

import core.PendingOperationsModel;

import app.network.api.AppResources;

import retrofit2.Response;

public class PendingOperationsFilterPresenter<T extends PendingOperationsFilterView> extends BasePresenter<T> implements PendingOperationsModel.PendingTransactionTypesListener {
    private PendingOperationsModel pendingOperationsManagementModel;
    /**
     * Component tag of the latest valid request, read by both callbacks to decide whether loading
     * can be hidden; null until the first valid request.
     */
    private Integer componentTag;


    /**
     * Reports a null input through the same view failure callback used for request errors, with
     * the localized invalid-input text as both the message and the error's text.
     */
    private void invalidPresenterInputErrorOnGetTransactionTypes() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetPendingTransactionTypesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    public void getTransactionTypes(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetTransactionTypes();
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        componentTag = baseInput.getComponentTag();
        // A new model is built on every call, replacing the previous reference, and reports back
        // through this presenter's listener methods.
        pendingOperationsManagementModel = new PendingOperationsModel(this);
        pendingOperationsManagementModel.getTransactionTypes(baseInput.getCustomExtraHeaders(), baseInput);
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPendingTransactionTypesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetPendingTransactionTypesSuccess(Response<ResponseTransactionTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ResponseTransactionTypes mResponse = response.body();
        // A missing body is still passed on as a success, with null output, so the view must
        // accept null here.
        if (mResponse != null) {
            PendingTransactionTypesOutput pendingTransactionTypesOutput = new PendingTransactionTypesOutput(mResponse);
            getViewState().onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
        } else {
            getViewState().onGetPendingTransactionTypesSuccess(null);
        }
    }

}
