/*
 * Sends a money transfer request over the network with caller-supplied headers and reports the
 * result to a listener fixed at construction. sendMoney wraps the listener in a BaseModelInterface
 * that forwards failure or success along with the componentTag. It then obtains an
 * ETransfersAutoDepositInterface service from NetworkService using the given headers, and in the
 * callback builds the sendMoney call and hands it to executeTask.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.SendMoneyRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SendMoneyModel extends BaseModel {

    private final SendMoneyModelListener sendMoneyModelListener;


    public SendMoneyModel(SendMoneyModelListener sendMoneyModelListener) {
        this.sendMoneyModelListener = sendMoneyModelListener;
    }

    public interface SendMoneyModelListener {
        void onSendMoneySuccess(int componentTag, ResponseObjectResult<ETransfersResponse> responseObject);

        void onSendMoneyFailed(int componentTag, String message, ErrorObj errorObj);
    }

    /**
     * requestHeaders goes to NetworkService unchanged; SendMoneyPresenter fills it with the
     * simulation flag and, on the credentialed path, the login headers.
     */
    public void sendMoney(Integer componentTag, HashMap<String, String> requestHeaders, SendMoneyRequest sendMoneyRequest) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<ETransfersResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                sendMoneyModelListener.onSendMoneyFailed(componentTag, message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ETransfersResponse>> call, Response<ResponseObjectResult<ETransfersResponse>> response) {
                // Forwards only the body, so the listener never sees the HTTP status or headers.
                sendMoneyModelListener.onSendMoneySuccess(componentTag, response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(requestHeaders, false, CeleroConstants.ETransfersAutoDepositInterface.class, (api) -> {
            Call<ResponseObjectResult<ETransfersResponse>> call = api.sendMoney(sendMoneyRequest);
            executeTask(componentTag, call, bmi);
        });
    }

}
