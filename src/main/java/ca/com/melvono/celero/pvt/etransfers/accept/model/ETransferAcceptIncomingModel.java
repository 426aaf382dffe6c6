package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AcceptETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AuthorizeETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.DeclineETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.ReceiveETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Incoming e-Transfer calls: receive (details), authorize (security answer), accept and decline.
 */
public class ETransferAcceptIncomingModel extends BaseModel {

    public interface ReceiveListener {
        void onReceiveSuccess(ReceiveETransferResult result);

        void onReceiveFailed(String error, ErrorObj errorObj);
    }

    public interface DefaultResultListener {
        void onSuccess(ResponseObjectResultDefault result);

        void onFailed(String error, ErrorObj errorObj);
    }

    private BaseModelInterface<ResponseObjectResultDefault> defaultCallback(DefaultResultListener listener) {
        return new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onFailed(error, errorObj);
            }
        };
    }

    public void receiveTransfer(int taskId, ReceiveETransferRequest request, ReceiveListener listener) {
        BaseModelInterface<ResponseObjectResult<ReceiveETransferResult>> callback = new BaseModelInterface<ResponseObjectResult<ReceiveETransferResult>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ReceiveETransferResult>> call, Response<ResponseObjectResult<ReceiveETransferResult>> response) {
                listener.onReceiveSuccess(response.body() != null ? response.body().getResult() : null);
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onReceiveFailed(error, errorObj);
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferAcceptIncomingInterface.class,
                api -> executeTask(taskId, api.receiveTransfer(request), callback));
    }

    public void authorizeTransfer(int taskId, AuthorizeETransferRequest request, DefaultResultListener listener) {
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferAcceptIncomingInterface.class,
                api -> executeTask(taskId, api.authorizeTransfer(request), defaultCallback(listener)));
    }

    /**
     * The headers carry "ITSAPP-ISSIMULATION": a simulated accept only checks the transfer.
     */
    public void acceptTransfer(int taskId, HashMap<String, String> headers, AcceptETransferRequest request, DefaultResultListener listener) {
        NetworkService.getInstance().createCustomServiceWithCallback(headers, false, CeleroConstants.ETransferAcceptIncomingInterface.class,
                api -> executeTask(taskId, api.acceptTransfer(request), defaultCallback(listener)));
    }

    public void declineTransfer(int taskId, DeclineETransferRequest request, DefaultResultListener listener) {
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferAcceptIncomingInterface.class,
                api -> executeTask(taskId, api.declineTransfer(request), defaultCallback(listener)));
    }
}
