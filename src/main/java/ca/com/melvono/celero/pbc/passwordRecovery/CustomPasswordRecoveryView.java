/*
 * Declares the recovery screen's callbacks: email sent or failed, token accepted with the
 * response, call failed, and token rejected as a wrong OTP. The loading calls come from BaseView
 * or its parents.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CustomPasswordRecoveryView extends BaseView {

    void onEmailTokenSendSuccess();
    void onEmailTokenSendFailed(String errorMessage, ErrorObj errorObj);
    void onLoginRecoverySuccess(ResponseObjectResultDefault response);
    void onLoginRecoveryFailed(String errorMessage, ErrorObj errorObj);
    void onLoginRecoveryWrongOTP();
}
