/*
 * Sends the two password recovery requests through the SendEmailTokenInterface service: one
 * validates an emailed recovery token and the other sends the reset email token. Each method wraps
 * the caller's listener in an anonymous BaseModelInterface that maps the network outcome to the
 * listener's success or failure callback. It then asks NetworkService for the service and runs the
 * matching call with executeTask under tag 0.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class CustomPasswordRecoveryModel extends BaseModel {

    public void doCustomLoginRecoverPassword(ValidateEmailRecoverTokenRequest request,
                                             CustomLoginRecoveryResponseInterface customLoginRecoveryResponseInterface){
        BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                // The body is handed on as it is, with no check; the presenter reads its result to
                // tell an accepted token from a wrong one.
                customLoginRecoveryResponseInterface.onLoginRecoverySuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                customLoginRecoveryResponseInterface.onLoginRecoveryFail(message, errorObj);
            }
        };

        // executeTask runs inside the callback, so the call starts only after NetworkService has
        // built the service.
        NetworkService.getInstance()
                .createCustomServiceWithCallback(
                        null,
                        false,
                        CeleroConstants.SendEmailTokenInterface.class, c
                                -> executeTask(0, c.validateEmailRecoverToken(request), bmi));
    }

    /**
     * Protected, so it can be called from this package and from subclasses; the presenter calls it
     * from the same package.
     */
    protected void sendEmailToken(SendEmailTokenRequest request,
                                       CustomPasswordRecoveryResponseInterface customPasswordRecoveryResponseInterface){
        BaseModelInterface<ResponseObjectResult> bmi = new BaseModelInterface<ResponseObjectResult>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult> call, Response<ResponseObjectResult> response) {
                // The response is dropped; the listener only learns that the send worked.
                customPasswordRecoveryResponseInterface.onSendEmailTokenSuccess();
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                customPasswordRecoveryResponseInterface.onSendEmailTokenFail(message, errorObj);
            }
        };

        NetworkService.getInstance()
                .createCustomServiceWithCallback(
                        null,
                        false,
                        CeleroConstants.SendEmailTokenInterface.class, c
                                -> executeTask(0, c.sendResetEmailToken(request), bmi));
    }

    /**
     * Listener for sendEmailToken: success carries nothing, while failure carries the message and
     * ErrorObj.
     */
    public interface CustomPasswordRecoveryResponseInterface{
        void onSendEmailTokenSuccess();
        void onSendEmailTokenFail(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Listener for doCustomLoginRecoverPassword; success carries the whole response body.
     */
    public interface CustomLoginRecoveryResponseInterface {
        void onLoginRecoverySuccess(ResponseObjectResultDefault response);
        void onLoginRecoveryFail(String errorMessage, ErrorObj errorObj);
    }
}
