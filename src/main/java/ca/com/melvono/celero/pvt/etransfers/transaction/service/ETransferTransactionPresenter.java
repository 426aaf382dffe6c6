/*
 * Drives the e-transfer list screen. ETransferTransaction starts a pending or history request
 * through ETransferTransactionModel and passes itself as the listener. The callbacks end the
 * loading state and pass the outcome to the view state. Loading is shown or hidden only when
 * BaseModel reports no pending task for the component tag, so overlapping requests under one tag
 * share one show and one hide.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.objects.etransfer.TransactionResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class ETransferTransactionPresenter extends BasePresenter<ETransferTransactionView> implements ETransferTransactionModel.GetETransferTransactionListener{

    /**
     * Shorthand with no date range; for HISTORY the model then fills in default from and to dates.
     */
    public void ETransferTransaction(int componentTag, ETransferTransactionSwitchEnum etts) {
        this.ETransferTransaction(componentTag, etts, null, null);
    }

    public void ETransferTransaction(int componentTag, ETransferTransactionSwitchEnum etts, String from, String to) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // A fresh model per call; the result comes back later through the two listener methods
        // below.
        new ETransferTransactionModel().getETransferTransaction(componentTag,etts, this, from, to);
    }

    @Override
    public void onGetETransferTransactionFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetETransferTransactionFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetETransferTransactionSuccess(int componentTag, List<TransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetETransferTransactionSuccess(response);
    }
}
