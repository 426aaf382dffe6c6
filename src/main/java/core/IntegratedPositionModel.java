/*
 * Fetches the integrated position and passes the raw response to a callback.
 * loadIntegratedPosition sends an empty request that carries the input's extended properties, with
 * headers from the input's custom extra headers. Inside the NetworkService callback it issues
 * fetchIntegratedPosition and hands the call to executeTask with this model as listener.
 * onTaskSuccess and onTaskFailed relay the result directly.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class IntegratedPositionModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseIntegratedPosition> {
    public final IntegratedPositionCallback callback;

    public IntegratedPositionModel(IntegratedPositionCallback callback) {
        this.callback = callback;
    }

    public void loadIntegratedPosition(BaseInput input) {
        // The request body carries only the input's extended properties.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headers = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        // The cookie flag is true for this call, as in CurrenciesModel.
        NetworkService.getInstance().createWithCallback(headers, true,
                api -> {
                    Call<ResponseIntegratedPosition> call = api.fetchIntegratedPosition(request);
                    // The model itself is the listener, so no separate handler object is created.
                    executeTask(input.getComponentTag(), call, IntegratedPositionModel.this);
                });
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Forwarded as received; the callback is not null-checked here.
        callback.onGetIntegratedPositionFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseIntegratedPosition> call, Response<ResponseIntegratedPosition> data) {
        // The response is handed on without any check of its body.
        callback.onGetIntegratedPositionSuccess(data);
    }

    public interface IntegratedPositionCallback {

        void onGetIntegratedPositionSuccess(Response<ResponseIntegratedPosition> response);

        void onGetIntegratedPositionFailed(String errorMessage, ErrorObj errorObj);
    }
}
