/*
 * Fetches one outgoing transfer request over the network and reports the outcome to the listener
 * given at construction. getOutgoingETransferRequest wraps that listener in a BaseModelInterface
 * callback and waits for NetworkService to supply an ETransfersInterface. It then builds the call
 * from the input and hands it to executeTask, which drives the callback.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.pvt.etransfers.request.ETransfersRequestStep1;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class ETransferOutgoingRequestModel extends BaseModel {

    private final ETransferOutgoingRequestListener eTransferOutgoingRequestListener;

    public ETransferOutgoingRequestModel(ETransferOutgoingRequestListener eTransferOutgoingRequestListener) {
        this.eTransferOutgoingRequestListener = eTransferOutgoingRequestListener;
    }

    public interface ETransferOutgoingRequestListener {

        void onETransferOutgoingRequestFailed(String errorMessage, ErrorObj error);

        void onETransferOutgoingRequestSuccess(ETransferOutgoingRequestOutput response);
    }

    public void getOutgoingETransferRequest(ETransferOutgoingRequestInput input) {
        BaseModelInterface bmi = new BaseModelInterface<ETransferOutgoingRequestOutput>() {
            @Override
            public void onTaskFailed(String friendlyMessage, ErrorObj errorObj) {
                eTransferOutgoingRequestListener.onETransferOutgoingRequestFailed(friendlyMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ETransferOutgoingRequestOutput> call, Response<ETransferOutgoingRequestOutput> response) {
                // The parsed body is passed on as is; no null check is made here.
                eTransferOutgoingRequestListener.onETransferOutgoingRequestSuccess(response.body());
            }
        };
        // The call is only built once the service instance is delivered to this lambda.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransfersInterface.class, eti -> {
            Call<ETransferOutgoingRequestOutput> outgoingRequest = eti.getOutgoingRequest(input);
            // The task id used is the hash code of ETransfersRequestStep1's class object, not a
            // value from the caller.
            executeTask(ETransfersRequestStep1.class.hashCode(), outgoingRequest, bmi);
        });
    }
}
