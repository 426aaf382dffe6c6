/*
 * Starts an e-transfer request edit, possibly as a simulation, for an ETransferEditRequestView. It
 * forwards the model's success or failure straight to the view state.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ETransferEditRequestPresenter extends BasePresenter<ETransferEditRequestView> implements ETransferEditRequestModel.ETransferEditRequestListener {

    /**
     * Loading is shown only if no task is pending for componentTag. componentTag is used only for
     * this check and is not passed to the model, which is built anew with this presenter as its
     * listener.
     */
    public void getETransferEditRequest(int componentTag, ETransferEditRequestInput eTransferEditRequestInput, boolean isSimulation) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        ETransferEditRequestModel eTransferEditRequestModel =
                new ETransferEditRequestModel(this);
        eTransferEditRequestModel.editRequest(eTransferEditRequestInput, isSimulation);
    }

    @Override
    public void onETransferEditRequestSuccess(ResponseObjectResult<ETransfersResponse> response) {
        // The result is passed on unchanged, and neither callback here touches the loading
        // indicator.
        getViewState().onETransferEditRequestSuccess(response);
    }

    @Override
    public void onETransferEditRequestFailed(String error, ErrorObj errorObj) {
        getViewState().onETransferEditRequestFailed(error, errorObj);
    }
}
