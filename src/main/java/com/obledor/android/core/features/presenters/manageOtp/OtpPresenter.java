/*
 * Relays OTP requests between OtpModel and an OtpView. The presenter is the listener for all four
 * OtpModel callbacks, so each request method passes this to a new OtpModel. Each success handler
 * wraps a non-null response in an output object, or forwards null, and each failure goes straight
 * to a view method. Each request method rejects null input before calling the model, and the save
 * and channel methods also reject a missing id, reporting the error without any network call. No
 * request-specific state is kept, since one instance handles every callback.
 */
package com.obledor.android.core.features.presenters.manageOtp;

import com.obledor.android.core.R;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.manageOtp.OtpView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.manageOtp.GetAccessCodeTypeDeliveryChannelsInput;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;

import core.OtpModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

/**
 * Because this one object implements every listener, overlapping requests of the same kind reach
 * the same handler and cannot be told apart.
 */
@InjectViewState
public class OtpPresenter<T extends OtpView> extends BasePresenter<T> implements OtpModel.UserOtpListListener, OtpModel.AccessCodeTypesListener, OtpModel.UserDefaultOtpListener, OtpModel.SaveUserDefaultOtpListener {

    @Override
    public void onGetUserDefaultOtpSuccess(ResponseGetUserDefaultOtp response) {
        if (response != null) {
            getViewState().onGetUserDefaultOtpSuccess(new GetUserDefaultOtpOutput(response));
        } else {
            // A null response still reaches the view's success method as a null output, so view
            // code must accept null.
            getViewState().onGetUserDefaultOtpSuccess(null);
        }
    }

    @Override
    public void onGetUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
        getViewState().onGetDefaultOtpFailed(errorMessage, error);
    }

    @Override
    public void onGetUserOtpListSuccess(ResponseGetUserAvailableOtp response) {
        if (response != null) {
            getViewState().onGetUserOtpListSuccess(new GetDeliveryChannelsOutput(response));
        } else {
            getViewState().onGetUserOtpListSuccess(null);
        }
    }

    @Override
    public void onGetUserOtpListFailed(String errorMessage, ErrorObj error) {
        getViewState().onGetUserOtpListFailed(errorMessage, error);
    }

    @Override
    public void onSaveUserDefaultOtpSuccess(ResponseSaveUserDefaultOtp response) {
        if (response != null) {
            // The output is built the same way as in ManageDefaultOtpPresenter, and a null
            // response reaches the view as a null output.
            getViewState().onSaveUserDefaultOtpSuccess(new GenericOutput(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders(), response.getResult().isOperationResult()));
        } else {
            getViewState().onSaveUserDefaultOtpSuccess(null);
        }
    }

    @Override
    public void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
        getViewState().onSaveUserDefaultOtpFailed(errorMessage, error);
    }

    @Override
    public void onGetAccessCodeTypeListSuccess(ResponseGetAccessCodeTypeDeliveryChannels response) {
        if (response != null) {
            // Channel results are wrapped in GetDeliveryChannelsOutput, the same output type that
            // the user OTP list uses.
            getViewState().onGetAccessCodeTypeListSuccess(new GetDeliveryChannelsOutput(response));
        } else {
            getViewState().onGetAccessCodeTypeListSuccess(null);
        }
    }

    @Override
    public void onGetAccessTypeListFailed(String errorMessage, ErrorObj error) {
        getViewState().onGetAccessCodeTypeListFailed(errorMessage, error);
    }

    /**
     * Only a null input is rejected, and otherwise the input is passed on unchanged with this
     * presenter as the listener.
     */
    public void getUserDefaultOtp(BaseInput input) {
        if (input != null) {
            new OtpModel().getUserDefaultOtp(this, input);
        } else {
            // The error is built here, and the localized invalid-input text serves both as its
            // message and as the reported message.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserOtpListFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    public void getUserOtpChannels(BaseInput input) {
        if (input != null) {

            new OtpModel().getUserAvailableOtp(this, input);
        } else {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserOtpListFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    public void saveUserDefaultOtp(SaveUserDefaultOtpInput input) {
        // This requires a delivery channel id, as the save in ManageDefaultOtpPresenter does.
        if (input != null && input.getDeliveryChannelId() != null) {
            new OtpModel().saveUserDefaultOtp(this, input);
        } else {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSaveUserDefaultOtpFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    public void getAccessCodeTypeDeliveryChannels(GetAccessCodeTypeDeliveryChannelsInput input) {
        // An access code type id is also required before any request is sent.
        if (input != null && input.getAccessCodeTypeId() != null) {
            new OtpModel().getAccessCodeTypeDeliveryChannels(this, input);
        } else {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserOtpListFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }
}
