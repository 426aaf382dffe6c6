/*
 * Requests a cheque book from the API and reports the result to a listener given at construction.
 * requestCheques wraps the input in a RequestRequestCheques and merges the caller's headers with
 * the input's custom extra headers. Once NetworkService supplies the API object, it passes the
 * Call to executeTask with this model as the result handler. The model is therefore both sender
 * and handler, and onTaskFailed and onTaskSuccess forward straight to the listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cheques.requestCheques.RequestChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cheques.RequestRequestCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseRequestCheques;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ChequesRequestModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseRequestCheques> {

    public final ChequesListener listener;

    public ChequesRequestModel(ChequesListener listener) {
        this.listener = listener;
    }


    /**
     * The headers argument is combined with the input's own extra headers; mergeMaps decides how
     * null maps or repeated keys are resolved.
     */
    public void requestCheques(HashMap headers, RequestChequesInput chequesInput) {
        RequestRequestCheques requestRequestCheques = new RequestRequestCheques(chequesInput);
        HashMap mergedHeaders = mergeMaps(headers, chequesInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            Call<ResponseRequestCheques> observable = api.requestChequeBook(requestRequestCheques);
            executeTask(chequesInput.getComponentTag(), observable, this);
        });
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        listener.onRequestChequesFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseRequestCheques> call, Response<ResponseRequestCheques> response) {
        // The full Response goes to the listener, so checking for a null body is left to the
        // listener.
        listener.onRequestChequesSuccess(response);
    }

    public interface ChequesListener {
        void onRequestChequesFailed(String requestTag, ErrorObj error);
        void onRequestChequesSuccess(Response<ResponseRequestCheques> result);
    }
}
