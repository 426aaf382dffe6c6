/*
 * Requests a new one-time password for a username through ResendOtpModel. resendOtp rejects a null
 * input or username, stores the component tag, shows loading unless tasks are pending for it, and
 * starts the model. The model calls back onResendOtpSuccess or onResendOtpFailed. Both hide
 * loading on the same pending-task condition and then notify the view. A successful body is turned
 * into a GenericOutput.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.ResendOtpView;
import com.obledor.android.core.model.input.onBoarding.ResendOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;

import core.ResendOtpModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ResendOtpPresenter<T extends ResendOtpView> extends BasePresenter<T> implements ResendOtpModel.ResendOtpListener {

    /**
     * Written by resendOtp before the model starts and read by both callbacks.
     */
    private Integer componentTag;

    /**
     * Reports a failure with error code "5", using the invalid-input string as both the message
     * and the error description.
     */
    private void invalidPresenterInputErrorOnResendOtp() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onResendOtpFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onResendOtpFailed(String message, ErrorObj error) {
        // The tag is the one recorded by the latest resendOtp call.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onResendOtpFailed(message, error);
    }

    @Override
    public void onResendOtpSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // When a body is present, its result must be non-null, because extended properties and
        // operation result are read from it. A null body passes null to the view.
        if (response.body() != null) {
            GenericOutput output = new GenericOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getOperationResult());
            getViewState().onResendOtpSuccess(output);
        } else {
            getViewState().onResendOtpSuccess(null);
        }
    }

    public void resendOtp(ResendOtpInput resendOtpInput) {

        // A null input or a null username stops before anything else is touched, including the
        // stored tag.
        if (resendOtpInput == null) {
            invalidPresenterInputErrorOnResendOtp();
            return;
        }

        if (resendOtpInput.getUsername() == null) {
            invalidPresenterInputErrorOnResendOtp();
            return;
        }

        componentTag = resendOtpInput.getComponentTag();

        ResendOtpModel resendOtpModel = new ResendOtpModel(this);

        // Loading appears only if no task is already pending for this component.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        resendOtpModel.resendOtp(resendOtpInput);
    }
}
