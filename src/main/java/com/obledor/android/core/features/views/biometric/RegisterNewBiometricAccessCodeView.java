/*
 * Declares the two outcomes a biometric access-code registration reports to a screen; the $$State
 * class implements it to queue these calls while no screen is attached and forward them otherwise.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

/**
 * Screen contract of the RegisterNewBiometricAccessCode requests; loading calls come from BaseView.
 */
public interface RegisterNewBiometricAccessCodeView extends BaseView {

    void onRegisterNewBiometricAccessFailed(String message, ErrorObj error);

    void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode responseRegisterNewBiometricAccessCode);
}
