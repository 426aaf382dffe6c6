/*
 * Fetches the payment entity options for a screen component and hands the outcome to its view.
 * getPaymentEntitiesOptions checks the input, remembers its component tag, shows loading, and asks
 * a new PaymentEntitiesModel for the data with this presenter as listener. The model later calls
 * one of the two callbacks, which hide loading and forward the message or body to the view. The
 * stored componentTag is the only state shared between the request and its callback, so a newer
 * request replaces the tag that an earlier request's callback checks.
 */
package com.obledor.android.core.features.presenters.payments;

import app.network.api.AppResources;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesOptionsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

import core.PaymentEntitiesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PaymentsEntitiesOptionsPresenter<T extends PaymentsEntitiesOptionsView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesOptionsListener {
    private static final String TAG = PaymentsEntitiesOptionsPresenter.class.getSimpleName();
    private Integer componentTag;

    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput baseInput) {
        // A null input never reaches the model: the view gets the invalid-input message with an
        // ErrorObj of code "5", and loading is neither shown nor hidden.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        // Kept in a field because the callbacks receive no tag of their own and need it to decide
        // whether to hide loading.
        componentTag = baseInput.getComponentTag();
        PaymentEntitiesModel paymentsModel = new PaymentEntitiesModel(PaymentsEntitiesOptionsPresenter.this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // 81 identifies the payment entities options request
        paymentsModel.getPaymentEntitiesOptions(81, baseInput);
    }

    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when no task is still pending under the stored tag, so an
        // indicator that other requests of the same component still need stays up.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> responseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsSuccess(responseResponse.body());
    }

}
