/*
 * Loads two option lists for an operations filter, corporate groups and operation creators,
 * through OperationsFilterModel. Each request method sends an invalid-input error to the view when
 * its input is null. Otherwise it shows loading, stores the input's component tag, and builds a
 * new model typed to the matching listener. It passes the input's custom extra headers along with
 * the input itself. The callbacks hide loading when BaseModel reports no pending tasks for the
 * stored tag, and they wrap the response body in an output object for the view.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationsFilterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;

import core.OperationsFilterModel;

import app.network.api.AppResources;

import retrofit2.Response;

public class OperationsFilterPresenter<T extends OperationsFilterView> extends BasePresenter<T>
        implements OperationsFilterModel.OperationsCreatorsListener, OperationsFilterModel.CorporateGroupsListener{

    /**
     * Replaced on every request, so it holds only the latest model.
     */
    private OperationsFilterModel operationsFilterModel;
    /**
     * Holds null until the first request sets it from the input; the callbacks use it for the
     * pending-tasks check.
     */
    private Integer componentTag;

    /**
     * Builds the same invalid-input error as the operation presenters (code "5", message from
     * resources) and sends it to the view's corporate-groups failure method.
     */
    private void invalidPresenterInputErrorOnGetCorporateGroups(){
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCorporateGroupsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * The same error as above, routed to the operation-creators failure method instead.
     */
    private void invalidPresenterInputErrorOnGetOperationsCreators(){
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetOperationsCreatorsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Get Corporate Groups
     */
    public void getCorporateGroups(BaseInput getCorporateGroupInput) {
        if (getCorporateGroupInput == null) {
            invalidPresenterInputErrorOnGetCorporateGroups();
        } else {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // The tag stored here is the one the corporate-groups callbacks check before hiding
            // loading.
            componentTag = getCorporateGroupInput.getComponentTag();
            // The presenter implements both OperationsFilterModel listeners, so the cast selects
            // the CorporateGroupsListener constructor.
            operationsFilterModel = new OperationsFilterModel((OperationsFilterModel.CorporateGroupsListener) this);
            // Headers and input both come from the same BaseInput, so any custom headers the
            // caller set travel with the request.
            operationsFilterModel.getCorporateGroups(getCorporateGroupInput.getCustomExtraHeaders(), getCorporateGroupInput);
        }
    }

    /**
     * Get Operations Creators
     */
    public void getOperationsCreators(BaseInput getOperationsCreatorsInput) {
        if (getOperationsCreatorsInput == null) {
            invalidPresenterInputErrorOnGetOperationsCreators();
        } else {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            componentTag = getOperationsCreatorsInput.getComponentTag();
            // The cast selects OperationsCreatorsListener, so results arrive at
            // onGetOperationsCreatorsSuccess or onGetOperationsCreatorsFailed.
            operationsFilterModel = new OperationsFilterModel((OperationsFilterModel.OperationsCreatorsListener) this);
            operationsFilterModel.getOperationsCreators(getOperationsCreatorsInput.getCustomExtraHeaders(), getOperationsCreatorsInput);
        }
    }


    //Corporate Groups Callbacks
    @Override
    public void onGetCorporateGroupsListenerFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when BaseModel reports no pending tasks for the stored tag.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCorporateGroupsFailed(message, errorObj);
    }

    @Override
    public void onGetCorporateGroupsListenerSuccess(Response<ResponseCorporateGroups> response) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response yields a null output. Otherwise the body is wrapped even if it is null,
        // since Retrofit returns a null body for unsuccessful responses.
        if (response != null) {
            getViewState().onGetCorporateGroupsSuccess(new GetCorporateGroupsOutput(response.body()));
        } else {
            getViewState().onGetCorporateGroupsSuccess(null);
        }
    }

    //Operations Creators Callbacks

    @Override
    public void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationsCreatorsFailed(message, errorObj);
    }

    @Override
    public void onGetOperationsCreatorsSuccess(Response<ResponseOperationsCreators> response) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Same rule as for corporate groups: a null Response gives the view null, and anything
        // else is wrapped in GetOperationsCreatorsOutput.
        if (response != null) {
            getViewState().onGetOperationsCreatorsSuccess(new GetOperationsCreatorsOutput(response.body()));
        } else {
            getViewState().onGetOperationsCreatorsSuccess(null);
        }
    }
}
