/*
 * Drives the e-transfer detail screen. ETransferTransactionDetail starts a detail request through
 * ETransferTransactionModel and passes itself as the listener. The two callbacks end the loading
 * state and forward the outcome to the view state. The loading indicator is shown or hidden only
 * when BaseModel reports no pending task for the component tag, so overlapping requests under one
 * tag share one show and one hide.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.objects.etransfer.TransactionDetailHistoryResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class ETransferTransactionDetailPresenter extends BasePresenter<ETransferTransactionDetailView> implements ETransferTransactionModel.GetETransferTransactionDetailListener {

    public void ETransferTransactionDetail(int componentTag, String InteracTransactionReferenceId, Integer Tier) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The reference id goes in as the model's detailType argument, and Tier goes in as
        // detailId.
        new ETransferTransactionModel().getETransferTransactionDetail(componentTag, InteracTransactionReferenceId,Tier, this);
    }

    @Override
    public void onGetETransferTransactionDetailFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetETransferTransactionDetailFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetETransferTransactionDetailSuccess(int componentTag, List<TransactionDetailHistoryResponse> response) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onGetETransferTransactionDetailSuccess(response);
    }
}
