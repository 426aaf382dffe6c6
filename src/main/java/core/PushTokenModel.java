/*
 * Updates the push token on the server and reports the result to a PushTokenListener. One
 * anonymous BaseModelInterface, built in the constructor, is reused for every update and forwards
 * success and failure to the listener. Unlike the other models here, it uses
 * createWithoutCookieWithCallback and passes the caller's map as is, without merging the input's
 * custom headers.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.updatePushToken.UpdatePushTokenInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.updatePushToken.RequestUpdatePushToken;
import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class PushTokenModel extends BaseModel {
    
    public final BaseModelInterface<ResponseUpdatePushToken> callback;
    
    public interface PushTokenListener {
        void onUpdatePushTokenSuccess(Response<ResponseUpdatePushToken> response);
        void onUpdatePushTokenFailed(String code, ErrorObj error);
        
    }
    
    public final PushTokenListener listener;
    
    public PushTokenModel(PushTokenListener listener) {
        this.listener = listener;
        // Built once per model, so every updatePushToken call shares this callback and the same
        // listener.
        this.callback = new BaseModelInterface<ResponseUpdatePushToken>() {
            @Override
            public void onTaskSuccess(Call<ResponseUpdatePushToken> call, Response<ResponseUpdatePushToken> response) {
                PushTokenModel.this.listener.onUpdatePushTokenSuccess(response);
            }
            
            @Override
            public void onTaskFailed(String code, ErrorObj error) {
                PushTokenModel.this.listener.onUpdatePushTokenFailed(code, error);
            }
        };
    }
    
    public void updatePushToken(UpdatePushTokenInput input, HashMap<String, String> map) {
        NetworkService.getInstance().createWithoutCookieWithCallback(map, false, apiService -> {
            // The request is built inside the lambda, so it is created only once the API service
            // is available.
            Call<ResponseUpdatePushToken> call = apiService.updatePushToken(new RequestUpdatePushToken(input));
            this.executeTask(input.getComponentTag(), call, this.callback);
        });
    }
}
