/*
 * Loads the flow definition for a product subscription and hands it to the view. getFlowDefinition
 * rejects a null input, stores the component tag and asks a new ProductFlowDefinitionModel to load
 * the definition, with this presenter as callback. The success callback repackages the response
 * into a ProductFlowDefinitionOutput. The failure callback hides loading only when no task is
 * pending for the stored tag, then forwards the error.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductFlowDefinitionView;
import com.obledor.android.core.model.input.productSubscription.FlowDefinitionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;

import core.ProductFlowDefinitionModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

@InjectViewState
public class ProductFlowDefinitionPresenter<T extends ProductFlowDefinitionView> extends BasePresenter<T> implements ProductFlowDefinitionModel.ProductFlowDefinitionCallback {
    /**
     * Set by each getFlowDefinition call and read by the failure callback for its pending-task
     * check.
     */
    private Integer componentTag;


    public void getFlowDefinition(FlowDefinitionInput input){
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductFlowDefinitionFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        ProductFlowDefinitionModel model = new ProductFlowDefinitionModel(this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        model.loadFlowDefinition(input);
    }

    @Override
    public void onProductFlowDefinitionSuccess(ResponseProductFlowDefinition result) {
        // The output takes the error, status and headers from the response. It also takes the
        // result twice: once whole and once as its extended properties, so the view can reach
        // those properties without opening the result.
        getViewState().onProductFlowDefinitionSuccess(new ProductFlowDefinitionOutput(
                result.getError(),
                result.getStatus(),
                result.getResult().getExtendedProperties(),
                result.getHeaders(),
                result.getResult()
        ));
    }

    @Override
    public void onProductFlowDefinitionFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onProductFlowDefinitionFailed(message, errorObj);
    }

}
