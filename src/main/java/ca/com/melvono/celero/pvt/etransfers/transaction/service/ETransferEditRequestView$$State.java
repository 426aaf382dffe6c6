/*
 * Proxies the ETransferEditRequestView calls a presenter makes so that none are lost while no view
 * is attached. Each method wraps its arguments in a command, passes it to the inherited
 * viewCommands queue, forwards the call to every view in the inherited views set, then reports the
 * command as applied. Every command here uses OneExecutionStateStrategy. Under it, the queue keeps
 * a command from beforeApply until it has reached a view once, so a call made with no view
 * attached is replayed through the command's apply method when a view attaches, then dropped.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so the presenter can call it exactly as it would call a
 * real view.
 */
public class ETransferEditRequestView$$State extends MvpViewState<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView> implements ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queueing comes before the view check, so the command is kept even when the method
        // returns early below.
        viewCommands.beforeApply(showLoadingCommand);

        // No view is attached, so the command stays queued and reaches the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (ETransferEditRequestView view : views) {
            view.showLoading();
        }

        // Runs only after every attached view was called. The strategy then removes the command,
        // so a view attaching later does not get this showLoading again.
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay form of showLoading. The name and strategy class given to the superclass tell the
     * queue how to keep it.
     */
    public class ShowLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferEditRequestView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onETransferEditRequestSuccess(ResponseObjectResult<ETransfersResponse> response) {
        // The response is captured in the command so a view attaching later receives the same
        // object.
        OnETransferEditRequestSuccessCommand onETransferEditRequestSuccessCommand = new OnETransferEditRequestSuccessCommand(response);
        viewCommands.beforeApply(onETransferEditRequestSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferEditRequestView view : views) {
            view.onETransferEditRequestSuccess(response);
        }

        viewCommands.afterApply(onETransferEditRequestSuccessCommand);
    }

    public class OnETransferEditRequestSuccessCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView> {
        public final ResponseObjectResult<ETransfersResponse> response;

        OnETransferEditRequestSuccessCommand(ResponseObjectResult<ETransfersResponse> response) {
            super("onETransferEditRequestSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView mvpView) {
            mvpView.onETransferEditRequestSuccess(response);
        }
    }

    @Override
    public void onETransferEditRequestFailed(String errorMessage, ErrorObj errorObj) {
        // Both the message and the error object are stored, so a replay passes the same pair.
        OnETransferEditRequestFailedCommand onETransferEditRequestFailedCommand = new OnETransferEditRequestFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onETransferEditRequestFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferEditRequestView view : views) {
            view.onETransferEditRequestFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onETransferEditRequestFailedCommand);
    }

    public class OnETransferEditRequestFailedCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnETransferEditRequestFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onETransferEditRequestFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView mvpView) {
            mvpView.onETransferEditRequestFailed(errorMessage, errorObj);
        }
    }
}
