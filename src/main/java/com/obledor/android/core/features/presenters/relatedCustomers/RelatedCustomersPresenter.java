/*
 * Loads the customer's related customers through RelatedCustomersModel and passes the outcome to
 * the view. A null input is rejected at once with error code "5". The loading indicator is toggled
 * only when BaseModel reports no pending tasks for the component tag saved from the input.
 * cleanCacheRelatedCustomers drops the cached response so a later load is not answered from it.
 */
package com.obledor.android.core.features.presenters.relatedCustomers;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.relatedCustomers.RelatedCustomersView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import core.RelatedCustomersModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class RelatedCustomersPresenter<T extends RelatedCustomersView> extends BasePresenter<T> implements RelatedCustomersModel.RelatedCustomersListener {

    private final static String TAG = RelatedCustomersPresenter.class.getSimpleName();

    /**
     * Saved on each request so both callbacks check pending tasks for the same tag.
     */
    private Integer componentTag;

    public void cleanCacheRelatedCustomers() {
        NetworkService.cleanResponseFromCache("private/customer/relatedCustomers");
    }

    public void getRelatedCustomers(BaseInput relatedCustomersInput) {
        // Rejected before a model is created, so no loading indicator is shown and no request is
        // made.
        if (relatedCustomersInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetRelatedCustomersFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = relatedCustomersInput.getComponentTag();
        RelatedCustomersModel model = new RelatedCustomersModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getRelatedCustomers(relatedCustomersInput);
    }

    @Override
    public void onGetRelatedCustomersFailed(String errorMessage, ErrorObj errorObj) {
        // The indicator is hidden only when no task under this tag is still pending; the error is
        // passed on either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetRelatedCustomersFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is passed on as a null body to the success callback, not turned into a
        // failure.
        if (response != null) {
            getViewState().onGetRelatedCustomersSuccess(response.body());
        } else {
            getViewState().onGetRelatedCustomersSuccess(null);
        }
    }
}
