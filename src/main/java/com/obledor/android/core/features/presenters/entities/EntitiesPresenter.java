/*
 * Loads entities through an EntitiesModel and hands the view an EntitiesOutput built from the
 * response. The request stores the input's component tag and shows loading when no task is pending
 * for it. The callbacks hide loading under the same check. A null input reports failure directly
 * with error code "5".
 */
package com.obledor.android.core.features.presenters.entities;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.entities.EntitiesView;
import com.obledor.android.core.model.input.entities.EntitiesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;
import com.obledor.android.core.model.output.entities.EntitiesOutput;

import core.EntitiesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class EntitiesPresenter<T extends EntitiesView> extends BasePresenter<T> implements EntitiesModel.EntitiesListener {

    /**
     * Set by each getEntities call and read by both callbacks to decide whether to hide loading.
     */
    private Integer componentTag;

    public void getEntities(EntitiesInput entitiesRequestInput) {
        if (entitiesRequestInput != null) {
            componentTag = entitiesRequestInput.getComponentTag();
            // The model lives only in this local variable and is not stored in a field.
            EntitiesModel entitiesPresenter = new EntitiesModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
            entitiesPresenter.loadEntities(entitiesRequestInput);
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetEntitiesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetEntitiesModelFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetEntitiesFailed(message, errorObj);
    }

    @Override
    public void onGetEntitiesModelSuccess(Response<ResponseEntities> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // The output is built only when both the body and its result are non-null. Otherwise the
        // view receives null; for example, an unsuccessful HTTP response, whose body() is null,
        // ends up as onGetEntitiesSuccess(null).
        if (response.body() != null && response.body().getResult() != null) {
            getViewState().onGetEntitiesSuccess(new EntitiesOutput(response.body()));
        } else {
            getViewState().onGetEntitiesSuccess(null);
        }
    }
}
