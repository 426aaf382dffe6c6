/*
 * Executes an own-account transfer and relays the result to an OwnAccountTransferListener. The
 * model is its own task callback: executeTask receives this, and onTaskSuccess and onTaskFailed
 * forward straight to the listener, so no separate callback class is involved.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class OwnAccountTransferExecutionModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {
    
    public final OwnAccountTransferListener listener;
    
    public interface OwnAccountTransferListener {
        void onOnwAccountTransferSuccess(Response<ResponseGenericTransfer> response);
        void onOwnAccountTransferFailed(String code, ErrorObj error);
    }
    
    public OwnAccountTransferExecutionModel(OwnAccountTransferListener listener) {
        this.listener = listener;
    }
    
    public void executeOwnAccountTransfer(HashMap<String, String> map, OwnAccountTransferInput input) {
        // The whole input goes to RequestOwnAccountTransfer rather than selected getters.
        RequestOwnAccountTransfer request = new RequestOwnAccountTransfer(input);
        // The map parameter is replaced with the merged result before use, and only that merged
        // map reaches NetworkService. The lambda never reads map, so reassigning it does not break
        // capture rules.
        map = (HashMap<String, String>) BaseModel.mergeMaps(map, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(map, false, apiService -> {
            Call<ResponseGenericTransfer> call = apiService.transferOwnAccount(request);
            this.executeTask(input.getComponentTag(), call, this);
        }); }
    
    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        // Only the Response is forwarded; the Call argument is dropped.
        listener.onOnwAccountTransferSuccess(response);
    }
    
    @Override
    public void onTaskFailed(String code, ErrorObj error) {
        this.listener.onOwnAccountTransferFailed(code, error);
    }
}
