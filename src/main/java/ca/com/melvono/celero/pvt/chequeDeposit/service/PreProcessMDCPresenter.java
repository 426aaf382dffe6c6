/*
 * Sends the cheque sides to be read before the confirm. It shows loading, calls preProcessMDC on a
 * new ChequeDepositMDCModel with itself as listener, then hides loading and forwards the result or
 * error to the view.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

/**
 * Sends both sides of the cheque to be read (preProcessMDC) before the deposit is confirmed.
 */
@InjectViewState
public class PreProcessMDCPresenter extends BasePresenter<PreProcessMDCView> implements ChequeDepositMDCModel.PreProcessMDCListener {

    /**
     * Fixed task id for the pre-process call, between the accounts id 43 and the confirm id 45.
     */
    private static final int TASK_ID = 44;

    public void postPreProcessMDC(PreProcessMDCRequest request) {
        getViewState().showLoading();
        new ChequeDepositMDCModel().preProcessMDC(TASK_ID, request, this);
    }

    @Override
    public void onPreProcessMDCSuccess(ResponseObjectResult<PreProcessMDCResponse> result) {
        getViewState().hideLoading();
        // The envelope is forwarded as it came and may be null; the view has to check it before it
        // reads the result.
        getViewState().onPostPreProcessMDCSuccess(result);
    }

    @Override
    public void onPreProcessMDCFailed(String error, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onPostPreProcessMDCFailed(error, errorObj);
    }
}
