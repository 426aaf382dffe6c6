/*
 * Fetches the current user's credentials for first-time login through the network service and
 * reports the outcome to a listener. The public method builds a callback that passes either the
 * failure or the response body, together with the caller's component tag, to
 * FirstTimeLoginDelegateListener. It then hands the call to BaseModel.executeTask from inside the
 * network service's callback. Results arrive through the listener rather than as a return value,
 * so callers must not expect data when the method returns.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class FirstTimeLoginDelegateModel extends BaseModel {

    /**
     * The component tag is echoed back in both listener methods so the caller can match each
     * result to its request.
     */
    public void getUserCredentialsFirstTimeLogin(final Integer componentTag, FirstTimeLoginDelegateListener firstTimeLoginDelegateListener) {

        BaseModel.BaseModelInterface<ResponseObjectResult<UserCredentialResponse>> callback = new BaseModel.BaseModelInterface<ResponseObjectResult<UserCredentialResponse>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                firstTimeLoginDelegateListener.getUserCredentialsFirstTimeLoginFailed(componentTag, errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<UserCredentialResponse>> call, Response<ResponseObjectResult<UserCredentialResponse>> response) {
                firstTimeLoginDelegateListener.getUserCredentialsFirstTimeLoginSuccess(componentTag, response.body());
            }
        };

        // The request is only created and queued inside this lambda, which is passed to the
        // network service together with the service interface.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.FirstTimeLoginDelegateInterface.class, delegate -> {
            Call<ResponseObjectResult<UserCredentialResponse>> call = delegate.getUserCredentialsFirstTimeLogin();
            executeTask(componentTag, call, callback);
        });

    }

    public interface FirstTimeLoginDelegateListener {

        void getUserCredentialsFirstTimeLoginSuccess(int componentTag, ResponseObjectResult<UserCredentialResponse> response);

        void getUserCredentialsFirstTimeLoginFailed(int componentTag, String errorMsg, ErrorObj errorObj);

    }

}
