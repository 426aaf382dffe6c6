/*
 * Sends the request that recovers usernames by contact details and reports the outcome through a
 * listener. recoverAliasByContact first builds the callback, then asks NetworkService for a
 * RecoverUsername service. Only inside that service callback does it create the getAliasByContact
 * call and pass it to executeTask with the task id. The listener's success method is reached only
 * when the parsed body carries a non-null username list, and every other outcome goes to its
 * failure method.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverUsernameByContactModel extends BaseModel {

    public void recoverAliasByContact(Integer taskId, ValidateRecoverUsernameRequest creator, RecoverUsernameByContactListener recoverUsernameByContactListener) {

        BaseModelInterface<ResponseObjectResult<RecoverUsernameByContactResponse>> bmi = new BaseModelInterface<ResponseObjectResult<RecoverUsernameByContactResponse>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<RecoverUsernameByContactResponse>> call, Response<ResponseObjectResult<RecoverUsernameByContactResponse>> response) {
                // Success needs the response, its body, the body's result and the result's
                // username list all to be non-null, so an empty list still counts as success. A
                // missing body falls through to the failure branch with an empty message and a
                // null error object.
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getListUsernames() != null) {
                    recoverUsernameByContactListener.onRecoverUsernameByContactSuccess(response.body());
                } else {
                    recoverUsernameByContactListener.onRecoverUsernameByContactFailed("", null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // Failures reported by the task are passed on unchanged, so message and errorObj
                // are whatever executeTask supplied.
                recoverUsernameByContactListener.onRecoverUsernameByContactFailed(message, errorObj);
            }
        };

        // Nothing is sent until NetworkService delivers the service to this lambda, and creator is
        // handed unchanged to getAliasByContact.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.RecoverUsername.class, service -> {
            Call<ResponseObjectResult<RecoverUsernameByContactResponse>> call = service.getAliasByContact(creator);
            executeTask(taskId, call, bmi);
        });
    }

    public interface RecoverUsernameByContactListener {

        void onRecoverUsernameByContactSuccess(ResponseObjectResult<RecoverUsernameByContactResponse> response);

        void onRecoverUsernameByContactFailed(String message, ErrorObj errorObj);
    }
}
