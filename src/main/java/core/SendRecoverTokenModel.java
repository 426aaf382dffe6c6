/*
 * Asks the API to send a one-time token for password recovery and notifies a listener given at
 * construction. requestRecoverToken creates a PasswordRecoveryTokenCallback bound to this model,
 * sends an empty request body with no extra headers, and passes the resulting Call to executeTask
 * under the caller's component tag. The listener interface declares a failure notification and a
 * success notification that receives the whole Response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;

import retrofit2.Call;
import retrofit2.Response;

public final class SendRecoverTokenModel extends BaseModel {

    public final RecoverTokenListener listener;

    public PasswordRecoveryTokenCallback recoverTokenTask;

    public SendRecoverTokenModel(RecoverTokenListener listener) {
        this.listener = listener;
    }


    public void requestRecoverToken(Integer componentTag) {
        // Each call replaces the stored callback, so the field refers only to the latest request.
        recoverTokenTask = new PasswordRecoveryTokenCallback(this);
        RequestEmpty requestEmpty = new RequestEmpty();
        // Null headers and a RequestEmpty body are sent: the endpoint takes no parameters from the
        // caller.
        NetworkService.getInstance().createWithCallback(null, false, api -> {
            Call<ResponseOtpTokenPasswordRecovery> observable = api.sendPasswordRecoveryOtp(requestEmpty);
            executeTask(componentTag, observable, recoverTokenTask);
        });
    }

    public interface RecoverTokenListener {
        void onGetSendRecoverTokenFailed(String requestTag, ErrorObj error);

        void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> result);
    }
}
