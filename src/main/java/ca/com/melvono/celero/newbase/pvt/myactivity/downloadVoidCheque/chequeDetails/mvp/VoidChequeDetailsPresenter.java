/*
 * Drives the void cheque details screen by starting a model request, showing a loading indicator
 * and relaying the model's success or failure to the view state.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsRequest;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class VoidChequeDetailsPresenter extends BasePresenter<VoidChequeDetailsView> implements VoidChequeDetailsModel.GetVoidChequeDetailsModelListener {

    public void getVoidChequeDetails(int taskId, VoidChequeDetailsRequest voidChequeDetailsRequest) {
        getViewState().showLoading();
        // A new model per request; the presenter passes itself as the listener, so results return
        // through the two callbacks below.
        new VoidChequeDetailsModel().getVoidChequeDetails(taskId, voidChequeDetailsRequest, this);
    }

    @Override
    public void onGetVoidChequeDetailsFailed(int taskId, String message, ErrorObj error) {
        // Loading is cleared only when BaseModel reports no pending task for this id; otherwise it
        // stays on screen while the failure is still delivered.
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().hideLoading();
        }
        // When hideLoading is sent at all, it reaches the view before the failure does.
        getViewState().onGetVoidChequeDetailsFailed(taskId, message, error);
    }

    @Override
    public void onGetVoidChequeDetailsSuccess(int taskId, ResponseObjectResult<VoidChequeDetailsResponse> response) {
        // Same rule as the failure path, applied before the result is handed on.
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().hideLoading();
        }
        getViewState().onGetVoidChequeDetailsSuccess(taskId, response);
    }
}
