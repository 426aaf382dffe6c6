/*
 * Sends an anonymous email-token request and reports the outcome through a two-method listener.
 * sendEmailToken wraps the caller's listener in a BaseModelInterface adapter. It then asks
 * NetworkService for a SendEmailTokenInterface service. Once that service is supplied, it builds
 * the Retrofit call from the same input and hands it to executeTask, tagged with the input's
 * component tag. Results come back through the adapter to onSuccess or onFail.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.token;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class EmailAnonymousTokenModel extends BaseModel {

    public void sendEmailToken(BaseInput baseInput, EmailAnonymousTokenResponseInterface emailTokenResponse) {
        // The adapter maps the base model's task callbacks onto the listener, so callers never see
        // Retrofit types on the success path.
        BaseModelInterface<ResponseObjectResult<EmailAnonymousTokenResponse>> bmi = new BaseModelInterface<ResponseObjectResult<EmailAnonymousTokenResponse>>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj error) {
                // The tag given by the base model goes in as the listener's first argument,
                // despite that parameter being named errorMessage.
                emailTokenResponse.onFail(tag, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<EmailAnonymousTokenResponse>> call, Response<ResponseObjectResult<EmailAnonymousTokenResponse>> result) {
                // Only the parsed body is forwarded; status code and headers stay in the Retrofit
                // Response.
                emailTokenResponse.onSuccess(result.body());
            }
        };

        // The call is created and executed inside the callback, so nothing is sent until the
        // service instance arrives.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.SendEmailTokenInterface.class,
                seti -> {
                    Call<ResponseObjectResult<EmailAnonymousTokenResponse>> call = seti.sendAnonymousEmailToken(baseInput);
                    executeTask(baseInput.getComponentTag(), call, bmi);
                });
    }

    public interface EmailAnonymousTokenResponseInterface {
        void onSuccess(ResponseObjectResult<EmailAnonymousTokenResponse> response);

        void onFail(String errorMessage, ErrorObj error);
    }
}
