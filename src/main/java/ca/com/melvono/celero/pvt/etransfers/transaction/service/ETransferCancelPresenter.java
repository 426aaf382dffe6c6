/*
 * Runs an e-transfer cancellation for an ETransferCancelView. It starts an
 * ETransferTransactionModel call with the transaction id and request body, and acts as that call's
 * listener. It passes the outcome to the view state and shows or hides loading depending on the
 * pending tasks for the component tag.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ETransferCancelPresenter extends BasePresenter<ETransferCancelView> implements ETransferTransactionModel.PutETransferCancelListener {

    /**
     * Loading is shown only when nothing is pending for componentTag before the cancel call
     * starts. A new model is created on each call.
     */
    public void ETransferCancel(int componentTag, String transactionId, ETransferCancelRequest eTransferCancelRequest) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        ETransferTransactionModel eTransferTransactionModel = new ETransferTransactionModel();
        eTransferTransactionModel.putETransferCancel(componentTag, transactionId, eTransferCancelRequest, this);
    }

    @Override
    public void onPutETransferCancelSuccess(int componentTag, ResponseObjectResultDefault responseResult) {
        // Loading is settled before the result is forwarded, so the view receives hideLoading
        // before the cancel result.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onPutETransferCancelSuccess(responseResult);
    }

    @Override
    public void onPutETransferCancelFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onPutETransferCancelFailed(errorMessage, errorObj);
    }
}
