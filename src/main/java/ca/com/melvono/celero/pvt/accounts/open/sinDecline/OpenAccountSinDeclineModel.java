/*
 * Fetches the sin-decline items from the server and reports the outcome to a single listener.
 * getSinDeclineItems builds a callback adapter and asks NetworkService for an OpenAccountInterface
 * service using the given headers and cookie flag. It then sends an empty request through that
 * service and hands the call to executeTask under the caller's request id. Failure and success
 * come back through the adapter to the listener.
 */
package ca.com.melvono.celero.pvt.accounts.open.sinDecline;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenAccountSinDeclineModel extends BaseModel {

    /**
     * Receives every result of this model; it is set once at construction and never replaced.
     */
    private final OpenAccountSinDeclineListener openAccountSinDeclineListener;

    public OpenAccountSinDeclineModel(OpenAccountSinDeclineListener openAccountSinDeclineListener) {
        this.openAccountSinDeclineListener = openAccountSinDeclineListener;
    }

    public void getSinDeclineItems(Integer requestId, boolean isCookieLoad, HashMap<String, String> customHeaders) {

        // Adapts the BaseModelInterface callbacks to the listener, passing only the response body
        // on success, so the listener never sees the Retrofit call or response metadata.
        BaseModelInterface<ResponseObjectResultDefault> baseModelInterface = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String responseMessage, ErrorObj errorObj) {
                openAccountSinDeclineListener.onGetIntendedItemsSuccessFailed(responseMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                openAccountSinDeclineListener.onGetIntendedItemsSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(customHeaders, isCookieLoad, CeleroConstants.OpenAccountInterface.class, openAccountSinDeclineInterface -> {
            // An empty request object is sent, so this call takes no input from the presenter.
            Call<ResponseObjectResultDefault> call = openAccountSinDeclineInterface.getSinDeclineItems(new RequestEmpty());
            executeTask(requestId, call, baseModelInterface);
        });
    }


    public interface OpenAccountSinDeclineListener {

        void onGetIntendedItemsSuccess(ResponseObjectResultDefault openAccountSinDeclineResult);

        void onGetIntendedItemsSuccessFailed(String responseMessage, ErrorObj error);
    }
}
