/*
 * Loads the list of payment entities for a component and passes the result to its view.
 * getPaymentEntities validates the input, stores its component tag, shows loading unless tasks are
 * already pending for that tag, and starts the request on a fresh PaymentEntitiesModel that
 * reports back to this presenter. Each callback hides loading only if no task remains pending for
 * the stored tag before forwarding to the view, and a later call overwrites that tag.
 */
package com.obledor.android.core.features.presenters.payments;

import app.network.api.AppResources;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

import core.PaymentEntitiesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PaymentsEntitiesPresenter<T extends PaymentsEntitiesView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesListener {
    private static final String TAG = PaymentsEntitiesPresenter.class.getSimpleName();
    private Integer componentTag;

    public void getPaymentEntities(PaymentEntitiesInput baseInput) {
        // Null input is answered at once through the view's failure method with error code "5"; no
        // model is built and loading stays untouched.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        PaymentEntitiesModel paymentsModel = new PaymentEntitiesModel(PaymentsEntitiesPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentsModel.getPaymentEntities(baseInput);
    }

    public void cleanCachePaymentEntities() {
        // Removes the cached response kept under this endpoint path; it does not touch loading or
        // the view.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> responseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is still reported as success, with a null body, so the view must accept
        // null here.
        if (responseResponse != null) {
            getViewState().onGetPaymentEntitiesSuccess(responseResponse.body());
        } else {
            getViewState().onGetPaymentEntitiesSuccess(null);
        }
    }
}
