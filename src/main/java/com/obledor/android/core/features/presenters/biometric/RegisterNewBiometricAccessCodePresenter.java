/*
 * Registers a new biometric access code through BiometricAccessCodeModel and relays the outcome to
 * the view. registerNewBiometricAccessCode validates input, records the component tag, creates a
 * model bound to this presenter, shows loading when no tasks are pending for that tag, and starts
 * the registration. The model answers through the failure or success callback, which hide loading
 * under the same condition and forward the message or response body.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import core.BiometricAccessCodeModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class RegisterNewBiometricAccessCodePresenter<T extends RegisterNewBiometricAccessCodeView> extends BasePresenter<T> implements
        BiometricAccessCodeModel.RegisterNewBiometricAccessListener {

    private static final String TAG = "RegisterNewBiometricAccessCodePresenter";

    /**
     * Written by each request and read by both callbacks; a newer request replaces the tag an
     * older request's callback will check.
     */
    private Integer componentTag;

    @Override
    public void onRegisterNewBiometricAccessFailed(String message, ErrorObj errorObj) {
        // Loading stays visible while other tasks for this tag are still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRegisterNewBiometricAccessFailed(message, errorObj);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response reaches the view as a null body instead of a failure.
        if (response != null) {
            getViewState().onRegisterNewBiometricAccessSuccess(response.body());
        } else {
            getViewState().onRegisterNewBiometricAccessSuccess(null);
        }
    }

    public void registerNewBiometricAccessCode(RegisterNewBiometricAccessCodeInput parameters) {
        // Null input fails immediately, before any model is created or loading is shown.
        if (parameters == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onRegisterNewBiometricAccessFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = parameters.getComponentTag();
        BiometricAccessCodeModel biometricAccessCodeModel = new BiometricAccessCodeModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Must run after componentTag is set, since the callbacks read it to decide on hiding
        // loading.
        biometricAccessCodeModel.registerNewBiometricAccessCode(parameters);
    }
}
