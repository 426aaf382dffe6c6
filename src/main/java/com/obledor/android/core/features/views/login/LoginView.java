/*
 * Lists the results a login presenter reports to its screen: credential lookup, login, two-factor
 * and OTP token steps, biometric credentials and mandatory permissions. Loading calls arrive via
 * BaseView, and delivery goes through LoginView$$State.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import java.util.List;

/**
 * Screen contract of the Login requests; loading calls come from BaseView.
 */
public interface LoginView extends BaseView {

    /**
     * Failure callbacks take a display message and the ErrorObj; the state class does not check
     * either for null before delivery.
     */
    void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj error);

    /**
     * The list of strings is passed by reference through the queued command rather than copied.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> listOfPermissions);

    void onLoginFailed(String errorMessage, ErrorObj error);

    void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj error);

    void onSendOtpTokenFailed(String errorMessage, ErrorObj error);

    void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj error);

    void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput credentialTypeOBJ);

    void onLoginSuccess(ResponseLogin response);

    void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric);

    void onSendOtpTokenSuccess(ResponseSendOtpToken response);

    /**
     * Has no matching success callback in this interface.
     */
    void onBiometricValidationFailed(String errorMessage, ErrorObj error);

    void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialTypeOBJ);

    void onMandatoryPermissionsSuccess(CredentialType credentialTypeOBJ);
}
