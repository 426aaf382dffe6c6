/*
 * Runs the outgoing request lookup for an ETransferOutgoingRequestView. It may show loading,
 * starts a fresh model with itself as listener, and forwards the model's failure or success to its
 * view state.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ETransferOutgoingRequestPresenter extends BasePresenter<ETransferOutgoingRequestView>
        implements ETransferOutgoingRequestModel.ETransferOutgoingRequestListener{


    public void getETransferOutgoingRequest(int taskId, ETransferOutgoingRequestInput input){

        // Loading is shown only when BaseModel has no pending task under taskId.
        if(!BaseModel.existPendingTasks(taskId)){
            getViewState().showLoading();
        }

        ETransferOutgoingRequestModel eTransferOutgoingRequestModel = new ETransferOutgoingRequestModel(this);

        eTransferOutgoingRequestModel.getOutgoingETransferRequest(input);
    }

    @Override
    public void onETransferOutgoingRequestFailed(String friendlyMessage, ErrorObj error) {
        getViewState().onETransferOutgoingRequestFailed(friendlyMessage, error);
    }

    /**
     * The output reaches the view state unchanged; the view state queues it if no view is
     * attached.
     */
    @Override
    public void onETransferOutgoingRequestSuccess(ETransferOutgoingRequestOutput response) {
        getViewState().onETransferOutgoingRequestSuccess(response);
    }
}
