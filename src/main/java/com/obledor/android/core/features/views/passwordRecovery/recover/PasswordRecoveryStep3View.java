/*
 * Lists the callbacks a screen gets for three requests: sending a recovery token, logging in and
 * recovering the password. Each request reports failure as a message with an ErrorObj and success
 * with its own result object.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;

/**
 * Screen contract of the PasswordRecoveryStep3 requests; loading calls come from BaseView.
 */
public interface PasswordRecoveryStep3View extends BaseView {

    /**
     * Both arguments reach the screen as given, including null, since the view state passes them
     * through unchecked.
     */
    void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj errorObj);

    void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery);

    void onLoginFailed(String errorMessage, ErrorObj errorObj);

    void onLoginSuccess(ResponseLogin responseLogin);

    void onRecoverPasswordFailed(String errorMessage, ErrorObj errorObj);

    void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput);
}
