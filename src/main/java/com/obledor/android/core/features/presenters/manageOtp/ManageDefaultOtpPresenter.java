/*
 * Loads the user's OTP options through a chain of three OtpModel requests and saves the chosen
 * default. getUserOtpInfo asks for the delivery channels of the OTP credential type. That handler
 * builds otpTypeList and then requests the user's default OTP. The default handler flags the
 * matching entries and then requests the user's available OTPs. The availability handler sets each
 * entry's active flag, sorts the list by priority and hands it to the view. A failure at any step
 * ends the chain through onGetUserOtpInfoFailed, while saveUserDefaultOtp checks its input before
 * it sends the save and passes the result on to the view.
 */
package com.obledor.android.core.features.presenters.manageOtp;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.manageOtp.GetAccessCodeTypeDeliveryChannelsInput;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.AccessCodeTypeDeliveryChannel;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;
import com.obledor.android.core.model.output.manageOtp.OtpType;

import core.OtpModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class ManageDefaultOtpPresenter<T extends ManageDefaultOtpView> extends BasePresenter<T> {

    /**
     * This is the hash of the Class object, so every instance of this presenter shares it, and it
     * is the first argument of each request input built here.
     */
    private static final int COMPONENT_TAG = ManageDefaultOtpPresenter.class.hashCode();
    /**
     * The chained callbacks share this list: the channel step creates it, the default and
     * availability steps change it in place, and then it goes to the view.
     */
    private List<OtpType> otpTypeList;

    private OtpModel.AccessCodeTypesListener getAccessCodeTypeDeliveryChannelsListener() {
        return new OtpModel.AccessCodeTypesListener() {
            @Override
            public void onGetAccessCodeTypeListSuccess(ResponseGetAccessCodeTypeDeliveryChannels response) {
                // A null response stops the chain without telling the view, and no later request
                // is made.
                if (response != null) {
                    otpTypeList = new ArrayList<>();
                    for (AccessCodeTypeDeliveryChannel info : response.getResult().getDeliveryChannels()) {
                        // One OtpType is made per returned channel, in response order, and the
                        // priority sort fixes the order later.
                        otpTypeList.add(new OtpType(info.getChannelId(), info.getAccessCodeTypeId(), info.getCorporationId(), info.getDeliveryTypeId(), info.getPriorityLevel(), info.getCode(), info.getActive(), info.getShortLanguageId(), info.getDescription(), false));
                    }

                    OtpModel otpModel = new OtpModel();
                    // The default request starts only once the list exists, because its handler
                    // reads otpTypeList.
                    otpModel.getUserDefaultOtp(getUserDefaultOtpListener(), new BaseInput(COMPONENT_TAG, null, null));
                }
            }

            @Override
            public void onGetAccessTypeListFailed(String errorMessage, ErrorObj error) {
                getViewState().onGetUserOtpInfoFailed(errorMessage, error);
            }
        };
    }

    public void getUserOtpInfo() {
        OtpModel otpModel = new OtpModel();
        // This is step one of the chain, and its result arrives in the channel listener.
        otpModel.getAccessCodeTypeDeliveryChannels(getAccessCodeTypeDeliveryChannelsListener(), new GetAccessCodeTypeDeliveryChannelsInput(COMPONENT_TAG, null, null, CredentialType.OTP.getTypeId()));
    }

    private OtpModel.UserDefaultOtpListener getUserDefaultOtpListener() {
        return new OtpModel.UserDefaultOtpListener() {
            @Override
            public void onGetUserDefaultOtpSuccess(ResponseGetUserDefaultOtp response) {
                if (response != null && otpTypeList != null) {
                    for (OtpType otp : otpTypeList) {
                        // An entry is marked default when its delivery type id equals the returned
                        // channel id. For example, ids 2, 5 and 7 against channel 5 mark only the
                        // second entry, and every other entry is reset to false.
                        otp.setDefault(otp.getDeliveryTypeId() == response.getCustomerOtpDeliveryChannel().getDeliveryChannelId());
                    }

                    OtpModel otpModel = new OtpModel();
                    otpModel.getUserAvailableOtp(getUserOtpListListener(), new BaseInput(COMPONENT_TAG, null, null));
                }
            }

            @Override
            public void onGetUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
                getViewState().onGetUserOtpInfoFailed(errorMessage, error);
            }
        };
    }

    private OtpModel.UserOtpListListener getUserOtpListListener() {
        return new OtpModel.UserOtpListListener() {
            @Override
            public void onGetUserOtpListSuccess(ResponseGetUserAvailableOtp response) {
                if (response != null) {
                    for (OtpType otp : otpTypeList) {
                        boolean isAvailable = false;
                        // An entry counts as available only if some available OTP has the same
                        // code, and the inner loop stops at the first match.
                        for (AccessCodeTypeDeliveryChannel available : response.getResult()) {
                            if (otp.getCode().equals(available.getCode())) {
                                isAvailable = true;
                                break;
                            }
                        }
                        // This overwrites the active value copied from the channel response.
                        otp.setActive(isAvailable);
                    }

                    // Sort available otp list by priority level
                    Collections.sort(otpTypeList, (otpType1, otpType2) -> otpType1.getPriorityLevel().compareTo(otpType2.getPriorityLevel()));

                    // The list is sorted in place by ascending priority before the view receives
                    // it. For example, priorities 3, 1 and 2 arrive in the order 1, 2, 3.
                    getViewState().onGetOtpInfoSuccess(new GetOtpInfoOutput(otpTypeList));
                }
            }

            @Override
            public void onGetUserOtpListFailed(String errorMessage, ErrorObj error) {
                getViewState().onGetUserOtpInfoFailed(errorMessage, error);
            }
        };
    }

    public void saveUserDefaultOtp(SaveUserDefaultOtpInput input) {
        // Without a delivery channel id, the failure is reported here and no request is made.
        if (input != null && input.getDeliveryChannelId() != null) {
            new OtpModel().saveUserDefaultOtp(getSaveUserDefaultOtpListener(), input);
        } else {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSaveUserDefaultOtpFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    private OtpModel.SaveUserDefaultOtpListener getSaveUserDefaultOtpListener() {
        return new OtpModel.SaveUserDefaultOtpListener() {
            @Override
            public void onSaveUserDefaultOtpSuccess(ResponseSaveUserDefaultOtp response) {
                if (response != null) {
                    // The output takes the error, status and headers from the response, and the
                    // extended properties and operation result from its result. A null response
                    // sends nothing to the view.
                    getViewState().onSaveUserDefaultOtpSuccess(new GenericOutput(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders(), response.getResult().isOperationResult()));
                }
            }

            @Override
            public void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
                // A save failure is reported through onSaveUserDefaultOtpFailed.
                getViewState().onSaveUserDefaultOtpFailed(errorMessage, error);
            }
        };
    }
}
