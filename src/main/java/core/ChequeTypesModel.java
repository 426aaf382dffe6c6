/*
 * Fetches the available cheque types. getChequeTypes wraps the input's extended properties in an
 * empty request body and merges its extra headers. Once NetworkService supplies an API, it runs
 * the fetch through executeTask with this model as the callback, and that callback forwards
 * success or failure to listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ChequeTypesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChequeTypes> {

    public final ChequeTypesCallback listener;

    public interface ChequeTypesCallback {
        void onGetChequeTypesSuccess(Response<ResponseChequeTypes> out);

        void onGetChequeTypesFailed(String errorMessage, ErrorObj errorObj);
    }

    public ChequeTypesModel(ChequeTypesCallback listener) {
        this.listener = listener;
    }

    public final void getChequeTypes(BaseInput baseInput) {
        // RequestEmpty carries only the extended properties; no other field of the input goes into
        // the body.
        final RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());

        HashMap<String, String> mergedHeaderParameters = mergeMaps(null, baseInput.getCustomExtraHeaders());
        // This call passes true as the second createWithCallback argument, where the account
        // personalization and log upload calls pass false.
        NetworkService.getInstance().createWithCallback(mergedHeaderParameters, true, api -> {
            Call<ResponseChequeTypes> call = api.fetchChequeTypes(request);
            // The component tag identifies the task to executeTask, and this model handles both
            // outcomes.
            executeTask(baseInput.getComponentTag(), call, this);
        });
    }

    @Override
    public void onTaskSuccess(Call<ResponseChequeTypes> call, Response<ResponseChequeTypes> out) {
        listener.onGetChequeTypesSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetChequeTypesFailed(errorMessage, errorObj);
    }
}
