/*
 * Sends a contact-username validation request and turns the outcome into calls on a
 * ValidateContactUsernameListener. A callback is built first. NetworkService then supplies a
 * RecoverUsername service to a lambda, which builds the Retrofit call and hands it to executeTask
 * together with the caller's tag and that callback. The callback's failure and success paths each
 * make one listener call.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateRecoverUsernameModel extends BaseModel {

    public void validateUsernameContact(Integer tag, final ValidateRecoverUsernameRequest request, final ValidateContactUsernameListener validateContactUsernameListener){
        // A success with no response, or no body, goes to the listener as a failure with an empty
        // message and no ErrorObj, so the listener never gets a null result on the success path.
        final BaseModelInterface callback = new BaseModel.BaseModelInterface<ResponseObjectResult<ValidateRecoverUsernameResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                validateContactUsernameListener.onValidateContactUsernameFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ValidateRecoverUsernameResponse>> call, Response<ResponseObjectResult<ValidateRecoverUsernameResponse>> response) {
                // Retrofit's body() is null when the HTTP status is not successful, so such
                // responses arrive here as failures.
                if(response != null && response.body() != null){
                    validateContactUsernameListener.onValidateContactUsernameSuccess(response.body());
                }else{
                    validateContactUsernameListener.onValidateContactUsernameFailed("", null);
                }
            }
        };

        // The call is built and run only inside this lambda, after NetworkService has supplied the
        // service instance.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.RecoverUsername.class, (service) -> {
            Call<ResponseObjectResult<ValidateRecoverUsernameResponse>> caller = service.validateContactUsername(request);
            executeTask(tag, caller, callback);
        });
    }

    /**
     * Implemented by ValidateRecoverUsernamePresenter, which passes itself as the listener.
     */
    public interface ValidateContactUsernameListener{
        void onValidateContactUsernameSuccess(ResponseObjectResult<ValidateRecoverUsernameResponse> response);
        void onValidateContactUsernameFailed(String message, ErrorObj error);
    }
}
