/*
 * Deletes the biometric access code through BiometricAccessModel and relays the outcome to the
 * view. deleteBiometricAccessCode validates input, records the component tag, creates a model
 * bound to this presenter, shows loading when no tasks are pending for the tag, and starts the
 * delete. The model then answers through one of the two listener methods, which hide loading under
 * the same condition and forward the result.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import core.BiometricAccessModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class DeleteBiometricAccessCodePresenter<T extends DeleteBiometricAccessCodeView> extends BasePresenter<T> implements BiometricAccessModel.BiometricAccessListener {

    private static final String TAG = "DeleteBiometricAccessCodePresenter";

    /**
     * Set by each request and read by the callbacks, so a later request overwrites the value an
     * earlier request's callback reads.
     */
    private Integer componentTag;

    public void deleteBiometricAccessCode(DeleteBiometricAccessCodeInput parameters) {
        // Null input is reported as a failure without creating a model or showing loading.
        if (parameters == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteBiometricAccessFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = parameters.getComponentTag();
        BiometricAccessModel biometricAccessModel = new BiometricAccessModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        biometricAccessModel.deleteBiometricAccessCode(parameters);
    }

    @Override
    public void onDeleteBiometricAccessFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only if no other task for this tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteBiometricAccessFailed(message, errorObj);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is forwarded as a null body rather than treated as a failure.
        if (response != null) {
            getViewState().onDeleteBiometricAccessSuccess(response.body());
        } else
            getViewState().onDeleteBiometricAccessSuccess(null);
    }
}
