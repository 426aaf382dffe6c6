/*
 * Fetches the list of available cultures. loadCultures sends an empty request that carries only
 * the input's extended properties, with headers taken from the input's custom extra headers.
 * Inside the NetworkService callback it issues fetchCultures and passes the call to executeTask.
 * Results go to a GetCulturesCallback that holds this model, through which they can reach the
 * public callback field.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CulturesModel extends BaseModel {
    public final CulturesCallback callback;

    public CulturesModel(CulturesCallback callback) {
        this.callback = callback;
    }

    public void loadCultures(BaseInput input) {
        // The listener is created per call and given this model, so the outcome reaches the caller
        // only through the callback field.
        BaseModelInterface<ResponseCultures> bmi = new GetCulturesCallback(this);

        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        // No session headers are merged here; the base map is null.
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseCultures> call = api.fetchCultures(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface CulturesCallback {
        void onGetCulturesSuccess(Response<ResponseCultures> response);

        void onGetCulturesFailed(String errorMessage, ErrorObj errorObj);
    }
}
