/*
 * Drives password recovery in two steps, sending the recovery email and then validating the
 * emailed token, by implementing both listener interfaces of CustomPasswordRecoveryModel. Each
 * request method shows loading, makes a new model and passes itself as listener. Each callback
 * hides loading before telling the view the outcome.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class CustomPasswordRecoveryPresenter extends BasePresenter<CustomPasswordRecoveryView> implements CustomPasswordRecoveryModel.CustomPasswordRecoveryResponseInterface,
        CustomPasswordRecoveryModel.CustomLoginRecoveryResponseInterface {

    /**
     * Package-private, so only classes in this package can start the send.
     */
    void sendRecoverEmail(SendEmailTokenRequest sendEmailTokenRequest) {
        getViewState().showLoading();
        CustomPasswordRecoveryModel customPasswordRecoveryModel = new CustomPasswordRecoveryModel();
        customPasswordRecoveryModel.sendEmailToken(sendEmailTokenRequest, this);
    }

    @Override
    public void onSendEmailTokenSuccess() {
        getViewState().hideLoading();
        getViewState().onEmailTokenSendSuccess();
    }

    @Override
    public void onSendEmailTokenFail(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onEmailTokenSendFailed(errorMessage, errorObj);
    }

    void doCustomLoginRecoverPassword(ValidateEmailRecoverTokenRequest validateEmailRecoverTokenRequest) {
        getViewState().showLoading();
        CustomPasswordRecoveryModel customPasswordRecoveryModel = new CustomPasswordRecoveryModel();
        customPasswordRecoveryModel.doCustomLoginRecoverPassword(validateEmailRecoverTokenRequest,this);
    }

    @Override
    public void onLoginRecoverySuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        // A call that reaches the success callback can still carry a failed result. That case is
        // reported as a wrong OTP; onLoginRecoveryFailed is kept for errors that come through
        // onLoginRecoveryFail.
        if(response.getResult().isSuccess()){
            getViewState().onLoginRecoverySuccess(response);
        }else{
            getViewState().onLoginRecoveryWrongOTP();
        }
    }

    @Override
    public void onLoginRecoveryFail(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onLoginRecoveryFailed(errorMessage, errorObj);
    }
}
