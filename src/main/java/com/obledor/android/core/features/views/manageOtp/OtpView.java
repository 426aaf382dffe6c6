/*
 * Declares the callbacks a screen implements to receive the results of four requests, each as a
 * success and failure pair. Every failure callback passes a message string and an ErrorObj, and
 * the loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;

/**
 * Screen contract of the Otp requests; loading calls come from BaseView.
 */
public interface OtpView extends BaseView {

    /**
     * Its failure counterpart is onGetDefaultOtpFailed below, whose name does not follow this one.
     */
    void onGetUserDefaultOtpSuccess(GetUserDefaultOtpOutput getUserDefaultOtpOutput);

    void onGetDefaultOtpFailed(String errorMessage, ErrorObj error);

    /**
     * Takes the same GetDeliveryChannelsOutput type as onGetAccessCodeTypeListSuccess, so an
     * implementation can tell the two results apart only by which callback fires.
     */
    void onGetUserOtpListSuccess(GetDeliveryChannelsOutput getDeliveryChannelsOutput);

    void onGetUserOtpListFailed(String errorMessage, ErrorObj error);

    void onSaveUserDefaultOtpSuccess(GenericOutput genericOutput);

    void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj error);

    void onGetAccessCodeTypeListSuccess(GetDeliveryChannelsOutput getDeliveryChannelsOutput);

    void onGetAccessCodeTypeListFailed(String errorMessage, ErrorObj error);
}
