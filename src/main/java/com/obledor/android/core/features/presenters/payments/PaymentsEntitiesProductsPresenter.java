/*
 * Requests the products offered by payment entities and relays the answer to the view. The request
 * method checks the input, keeps its component tag, shows loading when nothing is already pending
 * for that tag, and calls a new PaymentEntitiesModel that uses this presenter as its listener. The
 * failure and success callbacks compare the same stored tag to decide whether to hide loading,
 * then pass the message or response body through.
 */
package com.obledor.android.core.features.presenters.payments;

import app.network.api.AppResources;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesProductsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import core.PaymentEntitiesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PaymentsEntitiesProductsPresenter<T extends PaymentsEntitiesProductsView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesProductsListener {
    private static final String TAG = PaymentsEntitiesProductsPresenter.class.getSimpleName();
    private Integer componentTag;

    public void getPaymentEntitiesProducts(PaymentEntitiesProductsInput baseInput) {
        // Null input is reported straight to the view as a failure with error code "5"; no model
        // is created and no request starts.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesProductsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        // Must be set before the request starts, since the callbacks read it; a second call
        // replaces the value the first call's callback sees.
        componentTag = baseInput.getComponentTag();
        PaymentEntitiesModel paymentsModel = new PaymentEntitiesModel(PaymentsEntitiesProductsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentsModel.getPaymentEntitiesProducts(baseInput);
    }

    public void cleanCachePaymentEntitiesProducts() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesProducts");
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> responseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Passes only the parsed body; the headers and status of the Retrofit response are not
        // forwarded.
        getViewState().onGetPaymentEntitiesProductsSuccess(responseResponse.body());
    }
}
