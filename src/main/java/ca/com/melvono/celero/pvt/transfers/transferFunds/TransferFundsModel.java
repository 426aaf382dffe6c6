/*
 * Sends a funds transfer request and turns its outcome into calls on a listener.
 * makeCustomTransfer wraps the listener in a BaseModelInterface, asks NetworkService for the
 * transfers service with the given headers, and builds and executes the call once that service is
 * supplied.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TransferFundsModel extends BaseModel
{

    /**
     * Receives every success and failure from this model; fixed at construction.
     */
    private final TransferFundsModelListener transferFundsModelListener;

    public TransferFundsModel(TransferFundsModelListener transferFundsModelListener)
    {
        this.transferFundsModelListener = transferFundsModelListener;
    }

    /**
     * The tag identifies the task so that BaseModel.existPendingTasks can find it; extraHeaders
     * are sent along with the request.
     */
    public void makeCustomTransfer(Integer tag, boolean useExternalStorage, HashMap<String, String> extraHeaders, final TransferFundsDto transferFundsDto)
    {
        BaseModelInterface<ResponseObjectResultCredentials> baseModelInterface = new BaseModelInterface<ResponseObjectResultCredentials>()
        {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj)
            {
                transferFundsModelListener.onTransferFundsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response)
            {
                // Forwards the body object as is; no status or content check happens here.
                transferFundsModelListener.onTransferFundsSuccess(response.body());
            }
        };

        // The request body is built only inside the callback, after the service instance has been
        // provided.
        NetworkService.getInstance().createCustomServiceWithCallback(extraHeaders, useExternalStorage, CeleroConstants.TransfersPaymentsInterface.class, transfersPaymentsInterface -> {
            Call<ResponseObjectResultCredentials> call = transfersPaymentsInterface.makeCustomTransfer(new TransferFundsRequest(transferFundsDto));

            executeTask(tag, call, baseModelInterface);
        });

    }

    public interface TransferFundsModelListener
    {
        void onTransferFundsSuccess(ResponseObjectResultCredentials response);

        void onTransferFundsFailed(String errorMessage, ErrorObj errorObj);
    }

}
