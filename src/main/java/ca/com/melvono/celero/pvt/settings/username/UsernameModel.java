/*
 * Fetches the customer's username and reports it through UsernameListener. getUsername wraps the
 * listener in a BaseModelInterface, obtains the UserInterface service through a callback, and
 * hands the resulting call to executeTask with the caller's serviceRequest tag.
 */
package ca.com.melvono.celero.pvt.settings.username;

import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server for the logged-in customer's username (prv/c/customers/getUsername); the name
 * comes back as the base64Result of the response.
 */
public class UsernameModel extends BaseModel {

    public interface UsernameListener {
        void onGetUsernameSuccess(ResponseBase64 response);

        void onGetUsernameFailed(String message, ErrorObj errorObj);
    }

    public void getUsername(Integer serviceRequest, final UsernameListener listener) {
        // Adapts the base model's task callbacks to this listener; on failure, message and
        // ErrorObj pass through unchanged.
        BaseModelInterface<ResponseBase64> baseModelInterface = new BaseModelInterface<ResponseBase64>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onGetUsernameFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
                // The body is passed on as is, with no null check here.
                listener.onGetUsernameSuccess(response.body());
            }
        };

        // The request is built and run only inside this callback, so nothing is sent until the
        // service implementation is handed back.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.UserInterface.class, interf -> {
            Call<ResponseBase64> call = interf.getUsername();
            executeTask(serviceRequest, call, baseModelInterface);
        });
    }
}
