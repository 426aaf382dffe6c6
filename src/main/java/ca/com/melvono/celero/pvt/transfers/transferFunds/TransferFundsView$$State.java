/*
 * Moxy view state for the transfer screen. Each method wraps its arguments in a command, records
 * it with viewCommands.beforeApply, calls the same method on every attached view and then calls
 * afterApply. All four commands use OneExecutionStateStrategy. A command issued while no view is
 * attached is held until one attaches and is then delivered a single time.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransferFundsView$$State extends MvpViewState<TransferFundsView> implements TransferFundsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view, the method returns after beforeApply, so the command stays queued
        // for the next view that attaches.
        if (this.hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();

        while (it.hasNext()) {
            TransferFundsView view = (TransferFundsView) it.next();
            view.hideLoading();
        }

        // Under the one-execution strategy, afterApply removes the command once it has been
        // delivered.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onTransferFundsFailed(String errorMessage, ErrorObj errorObj) {
        OnTransferFundsFailedCommand onTransferFundsFailedCommand = new OnTransferFundsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onTransferFundsFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();

        while (it.hasNext()) {
            TransferFundsView view = (TransferFundsView) it.next();
            view.onTransferFundsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onTransferFundsFailedCommand);
    }

    @Override
    public void onTransferFundsSuccess(ResponseObjectResultCredentials response) {
        OnTransferFundsSuccessCommand onTransferFundsSuccessCommand = new OnTransferFundsSuccessCommand(response);
        this.viewCommands.beforeApply(onTransferFundsSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();

        while (it.hasNext()) {
            TransferFundsView view = (TransferFundsView) it.next();
            view.onTransferFundsSuccess(response);
        }

        this.viewCommands.afterApply(onTransferFundsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();

        while (it.hasNext()) {
            TransferFundsView view = (TransferFundsView) it.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The string passed to super names the command for Moxy; each command stores its arguments so
     * it can replay them later.
     */
    public class OnTransferFundsSuccessCommand extends ViewCommand<TransferFundsView> {

        public final ResponseObjectResultCredentials response;

        OnTransferFundsSuccessCommand(ResponseObjectResultCredentials response) {
            super("onTransferFundsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransferFundsView mvpView) {
            mvpView.onTransferFundsSuccess(response);
        }
    }

    public class OnTransferFundsFailedCommand extends ViewCommand<TransferFundsView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        OnTransferFundsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onTransferFundsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransferFundsView mvpView) {
            mvpView.onTransferFundsFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransferFundsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransferFundsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<TransferFundsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransferFundsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
