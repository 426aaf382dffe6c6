/*
 * Callbacks for reading a user's OTP info and saving their default OTP, each request with a
 * success method taking its output object and a failure method taking a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;

/**
 * Screen contract of the ManageDefaultOtp requests; loading calls come from BaseView.
 */
public interface ManageDefaultOtpView extends BaseView {

    void onGetUserOtpInfoFailed(String errorMessage, ErrorObj error);

    void onGetOtpInfoSuccess(GetOtpInfoOutput getOtpInfoOutput);

    void onSaveUserDefaultOtpFailed(String message, ErrorObj error);

    void onSaveUserDefaultOtpSuccess(GenericOutput genericOutput);
}
