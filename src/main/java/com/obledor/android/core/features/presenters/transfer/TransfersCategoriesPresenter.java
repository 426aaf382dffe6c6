/*
 * Presenter that fetches the transfer categories through TransferParametersModel and passes the
 * outcome to the view. getTransfersCategories stores the input's component tag, builds a model
 * with this presenter as its listener and starts the request. The model later calls one of the two
 * callbacks, which hide loading and forward either the error details or the response body.
 * cleanCacheTransferCategories drops the response cached under the categories path.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.TransfersCategoriesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import core.TransferParametersModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class TransfersCategoriesPresenter<T extends TransfersCategoriesView> extends BasePresenter<T> implements TransferParametersModel.TransferCategoriesListener {

    private static final String TAG = "TransfersCategoriesPresenter";
    /**
     * Written by each request and read by the callbacks, so a second request made before the first
     * one answers replaces the tag that both of them check.
     */
    private Integer componentTag;

    public void cleanCacheTransferCategories() {
        NetworkService.cleanResponseFromCache("private/transfers/categories");
    }

    public void getTransfersCategories(BaseInput input) {
        componentTag = input.getComponentTag();
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);
        // Loading is raised only when BaseModel reports no pending tasks for this tag, and the
        // callbacks repeat the same check before hiding it.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        transferParametersModel.getTransferCategories(input);
    }

    @Override
    public void onGetTransferCategoriesFailed(String apiErrorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferCategoriesFailed(apiErrorMessage, error);
    }

    @Override
    public void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferCategoriesSuccess(response.body());
    }
}
