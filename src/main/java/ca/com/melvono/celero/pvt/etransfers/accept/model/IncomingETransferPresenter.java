/*
 * Both methods follow the same path: show loading on the view state, start a request through a new
 * ETransferAcceptIncomingModel, then on either reply hide loading before reporting success or
 * failure. Because every call goes through getViewState(), replies that arrive while no view is
 * attached still reach the view when it returns. No state is kept between calls; each request uses
 * its own model instance.
 */
package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AuthorizeETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.ReceiveETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

/**
 * Fetches an incoming e-Transfer (ReceiveTransfer) and sends the answer to its security question
 * (AuthorizeTransfer).
 */
@InjectViewState
public class IncomingETransferPresenter extends BasePresenter<IncomingETransferView> {

    public void receiveEtransferDetails(int taskId, ReceiveETransferRequest request) {
        // Loading is shown before the request starts, and both reply paths hide it, so every reply
        // clears the spinner.
        getViewState().showLoading();
        new ETransferAcceptIncomingModel().receiveTransfer(taskId, request, new ETransferAcceptIncomingModel.ReceiveListener() {
            @Override
            public void onReceiveSuccess(ReceiveETransferResult result) {
                getViewState().hideLoading();
                getViewState().onReceiveEtransferSuccess(result);
            }

            @Override
            public void onReceiveFailed(String error, ErrorObj errorObj) {
                getViewState().hideLoading();
                getViewState().onReceiveEtransferFailed(error, errorObj);
            }
        });
    }

    public void authorizeEtransfer(int taskId, AuthorizeETransferRequest request) {
        getViewState().showLoading();
        // taskId and request are passed through unchanged; the presenter reads nothing from the
        // result and only forwards it.
        new ETransferAcceptIncomingModel().authorizeTransfer(taskId, request, new ETransferAcceptIncomingModel.DefaultResultListener() {
            @Override
            public void onSuccess(ResponseObjectResultDefault result) {
                getViewState().hideLoading();
                getViewState().onAuthorizeETransferSuccess(result);
            }

            @Override
            public void onFailed(String error, ErrorObj errorObj) {
                getViewState().hideLoading();
                getViewState().onAuthorizeEtransferFailed(error, errorObj);
            }
        });
    }
}
