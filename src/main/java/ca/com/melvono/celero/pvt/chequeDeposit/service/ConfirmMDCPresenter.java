/*
 * Runs the deposit confirm. It shows loading, sends the request through a new
 * ChequeDepositMDCModel with itself as listener, then hides loading and forwards the result or
 * error to the view.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

/**
 * Confirms a pre-processed cheque deposit (confirmMDC).
 */
@InjectViewState
public class ConfirmMDCPresenter extends BasePresenter<ConfirmMDCView> implements ChequeDepositMDCModel.ConfirmMDCListener {

    /**
     * Fixed task id for the confirm call; the accounts and pre-process presenters use 43 and 44.
     */
    private static final int TASK_ID = 45;

    public void postConfirmMDC(ConfirmMDCRequest request) {
        getViewState().showLoading();
        new ChequeDepositMDCModel().confirmMDC(TASK_ID, request, this);
    }

    @Override
    public void onConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> result) {
        getViewState().hideLoading();
        // Sent after hideLoading, so the view handles the result outside its loading state.
        getViewState().onPostConfirmMDCSuccess(result);
    }

    @Override
    public void onConfirmMDCFailed(String error, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onPostConfirmMDCFailed(error, errorObj);
    }
}
