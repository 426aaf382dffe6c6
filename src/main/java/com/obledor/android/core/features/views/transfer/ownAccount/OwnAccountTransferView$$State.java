/*
 * Carries the OwnAccountTransfer results and the loading calls to the attached
 * OwnAccountTransferView instances. Every method queues its command with beforeApply, returns if
 * hasNotView reports no view, calls each view in views, then dequeues the command with afterApply.
 * Commands use OneExecutionStateStrategy, so a call made while detached is replayed once when a
 * view attaches, and a call already delivered is not replayed.
 */
package com.obledor.android.core.features.views.transfer.ownAccount;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OwnAccountTransferView: each call is queued as a command and passed to the attached views.
 */
public class OwnAccountTransferView$$State extends MvpViewState<OwnAccountTransferView> implements OwnAccountTransferView {

    public class HideLoadingCommand extends ViewCommand<OwnAccountTransferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OwnAccountTransferView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the failure message and the ErrorObj as final fields so a replay passes the original
     * values.
     */
    public class OnOwnAccountTransferFailedCommand extends ViewCommand<OwnAccountTransferView> {
        public final String message;
        public final ErrorObj errorObj;

        OnOwnAccountTransferFailedCommand(String message, ErrorObj errorObj) {
            super("onOwnAccountTransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OwnAccountTransferView mvpView) {
            mvpView.onOwnAccountTransferFailed(message, errorObj);
        }
    }

    /**
     * Holds the BaseTransactionOutput reference unchanged for delivery now or on the next attach.
     */
    public class OnOwnAccountTransferSuccessCommand extends ViewCommand<OwnAccountTransferView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnOwnAccountTransferSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onOwnAccountTransferSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(OwnAccountTransferView mvpView) {
            mvpView.onOwnAccountTransferSuccess(baseTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OwnAccountTransferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OwnAccountTransferView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the view check, so a call made while detached is still kept.
        this.viewCommands.beforeApply(command);
        // Without a view, afterApply is skipped and the command stays queued.
        if (this.hasNotView()) return;

        for (OwnAccountTransferView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onOwnAccountTransferFailed(String message, ErrorObj errorObj) {
        OnOwnAccountTransferFailedCommand command = new OnOwnAccountTransferFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OwnAccountTransferView view : this.views) {
            // A view that throws stops the loop; the later views and afterApply are then skipped.
            view.onOwnAccountTransferFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onOwnAccountTransferSuccess(BaseTransactionOutput baseTransactionOutput) {
        OnOwnAccountTransferSuccessCommand command = new OnOwnAccountTransferSuccessCommand(baseTransactionOutput);
        // Example: if the transfer succeeds while no view is attached, this command is queued; the
        // next attach calls onOwnAccountTransferSuccess once, and a later attach does not.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OwnAccountTransferView view : this.views) {
            view.onOwnAccountTransferSuccess(baseTransactionOutput);
        }

        // Removes the delivered command so a later attach does not repeat the result.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OwnAccountTransferView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
