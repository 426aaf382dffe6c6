/*
 * Loads the user's registered devices and submits device management changes, each through a
 * DevicesModel, and reports to a DevicesManagementView. Both entry methods check the input's
 * required fields in order and, at the first missing one, report an invalid-input failure through
 * the matching view callback without starting a request. Valid requests save the component tag in
 * componentTag, show loading and hand the input to the model. The model's callbacks hide loading
 * and turn the Retrofit response into GetDevicesOutput or GenericOutput. Because componentTag is
 * shared, the callbacks read whichever tag the latest request stored.
 */
package com.obledor.android.core.features.presenters.devicesManagement;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.devicesManagement.DevicesManagementView;
import com.obledor.android.core.model.input.devicesManagement.GetDevicesInput;
import com.obledor.android.core.model.input.devicesManagement.ManageDevicesInput;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import core.DevicesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class DevicesManagementPresenter<T extends DevicesManagementView> extends BasePresenter<T> implements DevicesModel.GetDevicesListener, DevicesModel.ManageDevicesListener {

    private static final String TAG = "DevicesManagementPresenter";
    private Integer componentTag;

    /**
     * Builds the same invalid-input ErrorObj and message as the manage variant. The two differ
     * only in which view failure callback receives them.
     */
    private void invalidPresenterInputErrorOnGetDevices() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetDevicesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    private void invalidPresenterInputErrorOnManageDevices() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onManageDevicesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * The input, dateFrom and dateTo must all be non-null. Any of them missing gives the same
     * error, so the view cannot tell which one was absent.
     */
    public void getDevices(GetDevicesInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetDevices();
        } else if (input.getDateFrom() == null) {
            invalidPresenterInputErrorOnGetDevices();
        } else if (input.getDateTo() == null) {
            invalidPresenterInputErrorOnGetDevices();
        } else {
            componentTag = input.getComponentTag();
            DevicesModel devicesModel = new DevicesModel((DevicesModel.GetDevicesListener) this);

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            devicesModel.getDevices(input);
        }
    }

    public void manageDevices(ManageDevicesInput input) {

        // The checks run from the outer object inward, so getDevicesCredential is dereferenced
        // only after it has been found non-null. The authentication id is required, but the
        // authentication data is not.
        if (input == null) {
            invalidPresenterInputErrorOnManageDevices();
        } else if (input.getAccessCodeStatus() == null) {
            invalidPresenterInputErrorOnManageDevices();
        } else if (input.getDevicesCredential() == null) {
            invalidPresenterInputErrorOnManageDevices();
        } else if (input.getDevicesCredential().getAuthenticationId() == null) {
            invalidPresenterInputErrorOnManageDevices();
        } else {

            // Missing authentication data is filled in on the caller's own input object. The
            // default uses CredentialType.HARD_TOKEN's type id and leaves every other field null,
            // so the input stays changed even if the request later fails.
            if (input.getDevicesCredential().getAuthenticationData() == null) {
                AuthenticationData authenticationData = new AuthenticationData(null, null, CredentialType.HARD_TOKEN.getTypeId(), null, null, null);
                input.getDevicesCredential().setAuthenticationData(authenticationData);
            }

            componentTag = input.getComponentTag();
            // The cast selects the ManageDevicesListener constructor, so the model reports through
            // the manage callbacks.
            DevicesModel devicesModel = new DevicesModel((DevicesModel.ManageDevicesListener) this);

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            devicesModel.manageDevices(input);
        }

    }


    @Override
    public void onGetDevicesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDevicesFailed(message, errorObj);
    }

    @Override
    public void onGetDevicesSuccess(Response<ResponseGetDevices> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A GetDevicesOutput is built only when both the body and its result are present. It takes
        // error, status and headers from the body, and extended properties and the device list
        // from the result. Otherwise the view gets a success with null.
        if (response.body() != null && response.body().getResult() != null) {
            GetDevicesOutput output = new GetDevicesOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getListDevices());

            getViewState().onGetDevicesSuccess(output);
        } else {
            getViewState().onGetDevicesSuccess(null);
        }
    }

    @Override
    public void onManageDevicesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onManageDevicesFailed(message, errorObj);
    }

    @Override
    public void onManageDevicesSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A present body becomes a GenericOutput with null extended properties, and a missing body
        // still reports success with null.
        if (response.body() != null) {
            GenericOutput output = new GenericOutput(response.body().getError(), response.body().getStatus(), null, response.body().getHeaders(), response.body().getResult());

            getViewState().onManageDevicesSuccess(output);
        } else {
            getViewState().onManageDevicesSuccess(null);
        }
    }
}
