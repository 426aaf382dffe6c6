/*
 * Drives the e-transfer request screen. It starts each request through a new model, and it
 * forwards the model's success and failure callbacks unchanged to the view state, which replays
 * them to the attached views.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class ETransfersRequestPresenter extends BasePresenter<ETransfersRequestView> implements ETransfersRequestModel.ETransfersRequestListener {


    @Override
    public void onETransfersRequestFailed(String message, ErrorObj errorObj) {
        getViewState().onETransfersRequestFailed(message, errorObj);
    }

    @Override
    public void onETransfersRequestSuccess(ResponseObjectResult<ETransfersResponse> responseObjectResult) {
        getViewState().onETransfersRequestSuccess(responseObjectResult);
    }

    public void requestETransferMoney(int taskId, ETransfersRequestInput input, boolean isSimulation) {
        // Shows the loading indicator only when no task with this id is still pending, so a
        // repeated request does not show it again.
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().showLoading();
        }

        HashMap<String, String> requestHeaders = new HashMap<>();
        // The simulation flag is sent in this header as the text "true" or "false".
        requestHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        new ETransfersRequestModel(this).requestETransferMoney(taskId, input, requestHeaders);
    }


}
