/*
 * Loads a user's pending product subscription processes and hands them to the view.
 * getPendingProcesses rejects a null input, stores the component tag and shows loading unless
 * tasks are already pending for that tag. It then asks a new PendingProcessesModel, with this
 * presenter as listener, to fetch the processes. Both callbacks hide loading under the same check.
 * Success wraps the response in a ProductPendingProcessesListOutput, and failure forwards the
 * error.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import core.PendingProcessesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

@InjectViewState
public class ProductPendingProcessPresenter<T extends ProductPendingProcessView> extends BasePresenter<T> implements PendingProcessesModel.PendingProcessListener {
    /**
     * Tag of the latest request, read by both callbacks for their pending-task check.
     */
    private Integer componentTag;

    public void getPendingProcesses(ProductPendingProcessesInput input){
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        PendingProcessesModel model = new PendingProcessesModel(this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        // Only the input is supplied; the model's second parameter receives null on every call
        // from this presenter.
        model.getPendingProcesses(input, null);
    }

    @Override
    public void onProductPendingProcessSuccess(ResponseProductPendingProcess result) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // This callback receives the parsed response directly rather than a Retrofit Response, and
        // the whole of it is wrapped in the list output.
        getViewState().onProductPendingProcessSuccess(new ProductPendingProcessesListOutput(result));
    }

    @Override
    public void onProductPendingProcessFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onProductPendingProcessFailed(message, errorObj);
    }
}
