/*
 * Connects FulfillView to FulFillModel and acts as the model's listener for both calls. It starts
 * each request with a new model and forwards every outcome to the view state. It also controls the
 * loading indicator: only the execute path shows it, and the receive path hides it only once no
 * task is pending for the tag.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillExecuteRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillReceiveRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ExecuteFulfillETransferResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ReceiveFulfillDetailsResult;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class FulFillPresenter extends BasePresenter<FulfillView> implements FulFillModel.FulFillDetailsETransferListener, FulFillModel.FulFillExecuteETransferListener {

    /**
     * Does not call showLoading; it relies on loading already shown elsewhere for this component.
     */
    public void receiveEtransferDetails(int componentID, FulfillReceiveRequest request) {
        new FulFillModel().receiveEtranfer(componentID, request, this);
    }

    public void executeFulFillEtransfer(int componentTag, String userName, String password, FulfillExecuteRequest request, boolean isSimulation) {
        // Shown before the request starts, so both execute callbacks hide it after reporting the
        // result.
        getViewState().showLoading();
        new FulFillModel().executeFulFillETransfer(componentTag, userName, password, request, this, isSimulation);
    }


    @Override
    public void onExecuteEtransferFailed(int componentTag, String errorMessage, ErrorObj customObj) {
        // The view hears the result first, then loading is hidden, regardless of other pending
        // tasks.
        getViewState().onExecuteFulfillEtransferFailed(errorMessage, customObj);
        getViewState().hideLoading();
    }

    @Override
    public void onExecuteEtransferSuccess(int componentTag, ResponseObjectResult<ExecuteFulfillETransferResult> details) {
        getViewState().onExecuteFulfillEtransferSuccess(details);
        getViewState().hideLoading();
    }

    @Override
    public void onReceiveEtransferSuccess(int componentTag, ReceiveFulfillDetailsResult details) {
        getViewState().onReceiveEtransferSuccess(details);


        // Loading is hidden only when BaseModel reports no pending tasks for this tag. This keeps
        // the indicator visible while other requests for the same component are still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onReceiveEtransferFailed(int componentTag, String errorMessage, ErrorObj customObj) {
        getViewState().onReceiveEtransferFailed(errorMessage, customObj);
        // Same pending-task check as on success, so a failure does not hide loading for tasks that
        // are still in flight.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

    }
}
