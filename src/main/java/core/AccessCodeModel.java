/*
 * Sends a change-access-code request and hands the outcome to a ChangeAccessCodeListener.
 * changeAccessCode builds the request and the header map straight away. The Call is created only
 * after NetworkService passes an API service to the lambda, and it then runs through executeTask
 * with a ChangeAccessCodeCallback built from this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestChangeAccessCode;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class AccessCodeModel extends BaseModel {
    
    /**
     * Final, so the receiver of results is fixed at construction; each request's callback is
     * constructed with this model rather than with the listener itself.
     */
    public final ChangeAccessCodeListener listener;
    
    public interface ChangeAccessCodeListener {
        void onChangeAccessResult(Response<ResponseChangeAccessCode> response);
        void onChangeAccessFailed(String code, ErrorObj error);
    
    }
    
    public AccessCodeModel(ChangeAccessCodeListener accessCodeListener) {
        this.listener = accessCodeListener;
    }
    
    public void changeAccessCode(HashMap<String, String> map, ChangeAccessCodeInput input) {
        ChangeAccessCodeCallback callback = new ChangeAccessCodeCallback(this);
        // The username comes from stored configuration, not from the input; the old code, the new
        // code and the code id all come from the input.
        RequestChangeAccessCode request = new RequestChangeAccessCode(ConfigData.getConfigUsername(), input.getOldAccessCode(), input.getNewAccessCode(), input.getAccessCodeId());
        HashMap<String,String> headers = mergeMaps(map, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, apiService -> {
            final Call<ResponseChangeAccessCode> changeAccessCode = apiService.changeAccessCode(request);
            this.executeTask(input.getComponentTag(), changeAccessCode, callback);
        });
    }
}
