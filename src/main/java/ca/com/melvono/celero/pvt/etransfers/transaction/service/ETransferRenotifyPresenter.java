/*
 * Sends a renotify request and reflects its progress on an ETransferRenotifyView.
 * postETransferRenotify may show loading, then hands the request, its taskId and this presenter as
 * listener to a new ETransferTransactionModel. Each result callback gets the same taskId back, may
 * hide loading, then forwards the outcome to the view state.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ETransferRenotifyPresenter extends BasePresenter<ETransferRenotifyView> implements ETransferTransactionModel.PostETransferRenotifyListener {
    @Override
    public void onPostETransferRenotifyFailed(int taskId, String message, ErrorObj error) {
        // Loading is hidden only if BaseModel reports no pending task under taskId at this point.
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().hideLoading();
        }

        // Forwarded whether or not loading was hidden.
        getViewState().onPostETransferRenotifyFailed(message, error);
    }

    @Override
    public void onPostETransferRenotifySuccess(int taskId, ResponseObjectResultDefault response) {
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().hideLoading();
        }

        getViewState().onPostETransferRenotifySuccess(response);
    }

    public void postETransferRenotify(int taskId, ETransferRenotifyRequest request) {
        // Loading is shown only when no task under taskId is already pending.
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().showLoading();
        }

        ETransferTransactionModel eTransferTransactionModel = new ETransferTransactionModel();
        eTransferTransactionModel.postEtransferRenotify(taskId, request, this);
    }
}
