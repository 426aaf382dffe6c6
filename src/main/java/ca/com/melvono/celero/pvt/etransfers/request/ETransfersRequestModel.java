/*
 * Sends one e-transfer request over Retrofit and reports the outcome to the listener given at
 * construction. requestETransferMoney wraps that listener in a BaseModelInterface and asks
 * NetworkService for the ETransfersInterface service built with the given headers. In that
 * callback it builds the call and runs it through executeTask. Failures arrive as a message plus
 * an ErrorObj, and successes carry the parsed response body.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ETransfersRequestModel extends BaseModel {

    /**
     * Final and set once in the constructor, so both callbacks below always deliver to the same
     * receiver.
     */
    private final ETransfersRequestListener eTransfersRequestListener;

    public ETransfersRequestModel(ETransfersRequestListener eTransfersRequestListener) {
        this.eTransfersRequestListener = eTransfersRequestListener;
    }

    public interface ETransfersRequestListener {
        void onETransfersRequestFailed(String message, ErrorObj errorObj);

        void onETransfersRequestSuccess(ResponseObjectResult<ETransfersResponse> responseObjectResult);
    }

    public void requestETransferMoney(int taskId, ETransfersRequestInput input, HashMap<String, String> requestHeaders) {


        BaseModel.BaseModelInterface bmi = new BaseModel.BaseModelInterface<ResponseObjectResult<ETransfersResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                eTransfersRequestListener.onETransfersRequestFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ETransfersResponse>> call, Response<ResponseObjectResult<ETransfersResponse>> response) {
                // Passes response.body() on as is; Retrofit gives null there when no body was
                // parsed, so the receiver must allow for null.
                eTransfersRequestListener.onETransfersRequestSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(requestHeaders, true, CeleroConstants.ETransfersInterface.class,
                (requestInterface) -> {
                    Call<ResponseObjectResult<ETransfersResponse>> call = requestInterface.requestETransferMoney(input);
                    // The task is registered under the hash code of the ETransfersRequestStep1
                    // class, not under the taskId argument.
                    executeTask(ETransfersRequestStep1.class.hashCode(), call, bmi);
                });


    }
}
