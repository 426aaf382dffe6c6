/*
 * Declares the two callbacks for deleting biometric access: a failure with a message and an
 * ErrorObj, and a success with a ResponseGenericConfirmation.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

/**
 * Screen contract of the DeleteBiometricAccessCode requests; loading calls come from BaseView.
 */
public interface DeleteBiometricAccessCodeView extends BaseView {

    /**
     * The failure takes the same message-and-ErrorObj pair as the failure callbacks of the other
     * biometric views.
     */
    void onDeleteBiometricAccessFailed(String message, ErrorObj error);

    void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}
