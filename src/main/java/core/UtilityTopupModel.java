/*
 * Pays a utility top-up and relays the result to one listener. utilityTopup wraps the whole input
 * in a RequestUtilityTopup and merges the caller's headers with the input's extra headers. Once
 * NetworkService gives an api interface, it passes the call to executeTask with the model itself
 * as callback. The model's onTaskSuccess and onTaskFailed forward to the listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class UtilityTopupModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseUtilityTopup> {
    public final UtilityTopupListener listener;

    public UtilityTopupModel(UtilityTopupListener listener) {
        this.listener = listener;
    }

    public final void utilityTopup(HashMap<String, String> headers, final UtilityTopupInput utilityTopupInput)
    {
        // The request is built from the entire input object rather than from selected fields.
        RequestUtilityTopup requestUtilityTopup = new RequestUtilityTopup(utilityTopupInput);
        // The merged map replaces the caller's headers parameter and is what createWithCallback
        // receives.
        headers = BaseModel.mergeMaps(headers, utilityTopupInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseUtilityTopup> call = apiInterface.payUtilityTopup(requestUtilityTopup);
            executeTask(utilityTopupInput.getComponentTag(), call, this);
        });
    }

    //Callbacks
    @Override
    public final void onTaskFailed(String code, ErrorObj errObj) {
        this.listener.onUtilityTopupFailed(code, errObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseUtilityTopup> call, Response<ResponseUtilityTopup> response) {
        this.listener.onUtilityTopupSuccess(response);
    }

    //interfaces
    public interface UtilityTopupListener {
        void onUtilityTopupSuccess(Response<ResponseUtilityTopup> response);
        void onUtilityTopupFailed(String code, ErrorObj errObj);
    }
}
