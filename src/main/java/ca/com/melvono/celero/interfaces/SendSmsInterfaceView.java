/*
 * View contract extending BaseView for sending an SMS token: success passes the
 * ResponseSendOtpToken, failure passes an error message and an ErrorObj.
 */
package ca.com.melvono.celero.interfaces;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;

public interface SendSmsInterfaceView extends BaseView {
    void onSendSmsTokenSuccess(ResponseSendOtpToken responseSendOtpToken);

    void onSendSmsTokenFailed(String errorMsg, ErrorObj errorObj);
}
