package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AcceptETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.DeclineETransferRequest;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import moxy.InjectViewState;

/**
 * Accepts (first as a simulation, then for real) or declines an incoming e-Transfer.
 */
@InjectViewState
public class AcceptDeclineETransferPresenter extends BasePresenter<ETransfersAcceptDeclineView> {

    private static final int DEFAULT_TASK_ID = 1000070;

    public void acceptEtransfer(Integer requestId, AcceptETransferRequest request, boolean isSimulation) {
        getViewState().showLoading();
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        new ETransferAcceptIncomingModel().acceptTransfer(taskId(requestId), requestHeaders, request, new ETransferAcceptIncomingModel.DefaultResultListener() {
            @Override
            public void onSuccess(ResponseObjectResultDefault result) {
                getViewState().hideLoading();
                getViewState().onAcceptEtransferSuccess(result);
            }

            @Override
            public void onFailed(String error, ErrorObj errorObj) {
                getViewState().hideLoading();
                getViewState().onAcceptEtransferFailed(error, errorObj);
            }
        });
    }

    public void declineETransfer(Integer requestId, DeclineETransferRequest request) {
        getViewState().showLoading();
        new ETransferAcceptIncomingModel().declineTransfer(taskId(requestId), request, new ETransferAcceptIncomingModel.DefaultResultListener() {
            @Override
            public void onSuccess(ResponseObjectResultDefault result) {
                getViewState().hideLoading();
                getViewState().onDeclineEtransferSuccess(result);
            }

            @Override
            public void onFailed(String error, ErrorObj errorObj) {
                getViewState().hideLoading();
                getViewState().onDeclineEtransferFailed(error, errorObj);
            }
        });
    }

    private int taskId(Integer requestId) {
        return requestId != null ? requestId : DEFAULT_TASK_ID;
    }
}
