/*
 * Fetches the international codes list and relays the result to an optional callback.
 * loadInternationalCodes merges only the input's custom extra headers and passes the caller's
 * cookie flag to createWithCallback. Inside the NetworkService callback it issues
 * fetchInternationalCodes and passes the call to executeTask with this model as listener. Both
 * result methods check the callback for null before forwarding.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class InternationalCodesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGetInternationalCodes> {

    public final InternationalCodesCallback callback;

    public InternationalCodesModel(InternationalCodesCallback callback) {
        this.callback = callback;
    }

    /**
     * fetchInternationalCodes takes no arguments, so unlike the other loaders no request object is
     * built and the input's extended properties are not sent.
     */
    public void loadInternationalCodes(boolean shouldUseCookie, BaseInput input) {
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, shouldUseCookie,
                api -> {
                    Call<ResponseGetInternationalCodes> call = api.fetchInternationalCodes();
                    executeTask(input.getComponentTag(), call, InternationalCodesModel.this);
                });
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // A null callback is allowed here; the result is then dropped without notice.
        if (callback != null) {
            callback.onGetInternationalCodesError(errorMessage, errorObj);
        }
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetInternationalCodes> call, Response<ResponseGetInternationalCodes> data) {
        // Same null guard as the failure path, so a model built with null can still run the
        // request.
        if (callback != null) {
            callback.onGetInternationalCodesSuccess(data);
        }
    }

    public interface InternationalCodesCallback {
        void onGetInternationalCodesSuccess(Response<ResponseGetInternationalCodes> response);

        void onGetInternationalCodesError(String errorMessage, ErrorObj errorObj);
    }
}
