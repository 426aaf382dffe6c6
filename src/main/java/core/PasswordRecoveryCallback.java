/*
 * On a successful password recovery request, records the owning LoginModel's username in
 * ConfigData and then notifies the model's passwordRecoveryListener. Failures are forwarded with
 * no stored state changed.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;

import retrofit2.Call;
import retrofit2.Response;

public final class PasswordRecoveryCallback implements BaseModel.BaseModelInterface<ResponsePasswordRecovery> {

    public final LoginModel owner;

    public PasswordRecoveryCallback(LoginModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.passwordRecoveryListener.onRequestPasswordRecoveryFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponsePasswordRecovery> call, Response<ResponsePasswordRecovery> response) {
        // Because the username is stored first, the listener already sees it in ConfigData. This
        // happens on every success callback, whatever the body holds.
        ConfigData.setConfigUsername(owner.username);
        owner.passwordRecoveryListener.onRequestPasswordRecoverySuccess(response);
    }
}
