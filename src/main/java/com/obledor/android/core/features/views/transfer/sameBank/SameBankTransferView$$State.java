/*
 * Forwards SameBankTransferView calls, the transfer result and the loading toggles, to the
 * attached views, and holds each one in the inherited viewCommands queue until it is delivered.
 * Each method builds a command, queues it with beforeApply, returns early if hasNotView reports no
 * view, calls every view in views, and finally removes the command with afterApply. Under
 * OneExecutionStateStrategy a call made while detached is therefore replayed once on the next
 * attach.
 */
package com.obledor.android.core.features.views.transfer.sameBank;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SameBankTransferView: each call is queued as a command and passed to the attached views.
 */
public class SameBankTransferView$$State extends MvpViewState<SameBankTransferView> implements SameBankTransferView {

    public class HideLoadingCommand extends ViewCommand<SameBankTransferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Its message field is named failMessage; the constructor and apply pass it before the
     * ErrorObj.
     */
    public class OnSameBankTransferFailedCommand extends ViewCommand<SameBankTransferView> {
        public final String failMessage;
        public final ErrorObj errorObj;

        OnSameBankTransferFailedCommand(String failMessage, ErrorObj errorObj) {
            super("onSameBankTransferFailed", OneExecutionStateStrategy.class);
            this.failMessage = failMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SameBankTransferView mvpView) {
            mvpView.onSameBankTransferFailed(failMessage, errorObj);
        }
    }

    /**
     * Keeps the BaseTransactionOutput reference for immediate or replayed delivery.
     */
    public class OnSameBankTransferSuccessCommand extends ViewCommand<SameBankTransferView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnSameBankTransferSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onSameBankTransferSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(SameBankTransferView mvpView) {
            mvpView.onSameBankTransferSuccess(baseTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SameBankTransferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued first, so a hide sent while detached still reaches the next attached view.
        this.viewCommands.beforeApply(command);
        // With no view, afterApply is not reached and the command waits in the queue.
        if (this.hasNotView()) return;

        for (SameBankTransferView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSameBankTransferFailed(String failMessage, ErrorObj errorObj) {
        OnSameBankTransferFailedCommand command = new OnSameBankTransferFailedCommand(failMessage, errorObj);
        // Example: onSameBankTransferFailed followed by hideLoading with no view attached leaves
        // both queued; on attach the view gets the failure first, then the hide.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SameBankTransferView view : this.views) {
            view.onSameBankTransferFailed(failMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSameBankTransferSuccess(BaseTransactionOutput baseTransactionOutput) {
        OnSameBankTransferSuccessCommand command = new OnSameBankTransferSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SameBankTransferView view : this.views) {
            // Each attached view receives the same BaseTransactionOutput object.
            view.onSameBankTransferSuccess(baseTransactionOutput);
        }

        // Drops the delivered command so later attaches do not repeat the result.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SameBankTransferView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
