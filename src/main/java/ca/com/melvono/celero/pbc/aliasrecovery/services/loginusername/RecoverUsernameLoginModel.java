/*
 * Sends the simulateLogin request used in username recovery and reports the outcome through a
 * listener. The path is the same as in the contact model: the callback is built first,
 * NetworkService then supplies a RecoverUsername service, and only inside that callback is the
 * call created and passed to executeTask. Any non-null body counts as success, because no field of
 * ResponseObjectResultDefault is inspected here.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverUsernameLoginModel extends BaseModel {

    public void recoverAliasLogin(Integer taskId, RecoverUsernameLoginRequest creator, RecoverUsernameLoginListener recoverUsernameLoginListener) {

        BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                // A missing response or body is reported as failure with an empty message and a
                // null error object, so the success method never receives null.
                if (response != null && response.body() != null) {
                    recoverUsernameLoginListener.onRecoverUsernameLoginSuccess(response.body());
                } else {
                    recoverUsernameLoginListener.onRecoverUsernameLoginFailed("", null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                recoverUsernameLoginListener.onRecoverUsernameLoginFailed(message, errorObj);
            }
        };

        // The call is created only after NetworkService hands over the service, and creator goes
        // to simulateLogin unchanged.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.RecoverUsername.class, service -> {
            Call<ResponseObjectResultDefault> call = service.simulateLogin(creator);
            executeTask(taskId, call, bmi);
        });
    }

    public interface RecoverUsernameLoginListener {

        void onRecoverUsernameLoginSuccess(ResponseObjectResultDefault response);

        void onRecoverUsernameLoginFailed(String message, ErrorObj errorObj);
    }
}
