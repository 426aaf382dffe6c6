/*
 * Declares the callbacks a screen implements to receive the credentials lookup result: the full
 * response on success, or an error message with its error object on failure. The loading methods
 * come from BaseView.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface FirstTimeLoginDelegateView extends BaseView {

    void getUserCredentialsFirstTimeLoginSuccess(ResponseObjectResult<UserCredentialResponse> response);

    void getUserCredentialsFirstTimeLoginFailed(String errorMsg, ErrorObj errorObj);

}
