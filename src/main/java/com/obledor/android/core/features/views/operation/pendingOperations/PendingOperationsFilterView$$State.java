/*
 * Sits between a presenter and the attached PendingOperationsFilterView screens for the loading
 * calls and the pending transaction types result. Each call wraps its arguments in a ViewCommand
 * and queues it through viewCommands.beforeApply. If a view is attached, it then calls every view
 * and dequeues the command with afterApply. With no view attached, the command stays queued under
 * OneExecutionStateStrategy and is delivered once on attach.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PendingOperationsFilterView: each call is queued as a command and passed to the attached views.
 */
public class PendingOperationsFilterView$$State extends MvpViewState<PendingOperationsFilterView> implements PendingOperationsFilterView {

    /**
     * Command with no arguments that replays hideLoading; its tag is the method name.
     */
    public class HideLoadingCommand extends ViewCommand<PendingOperationsFilterView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsFilterView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the message and errorObj exactly as received, nulls included, for a replay to a view
     * that attaches later.
     */
    public class OnGetPendingTransactionTypesFailedCommand extends ViewCommand<PendingOperationsFilterView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPendingTransactionTypesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPendingTransactionTypesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsFilterView mvpView) {
            mvpView.onGetPendingTransactionTypesFailed(message, errorObj);
        }
    }

    /**
     * Keeps a reference to the types output, so a replay hands over the same instance.
     */
    public class OnGetPendingTransactionTypesSuccessCommand extends ViewCommand<PendingOperationsFilterView> {
        public final PendingTransactionTypesOutput pendingTransactionTypesOutput;

        OnGetPendingTransactionTypesSuccessCommand(PendingTransactionTypesOutput pendingTransactionTypesOutput) {
            super("onGetPendingTransactionTypesSuccess", OneExecutionStateStrategy.class);
            this.pendingTransactionTypesOutput = pendingTransactionTypesOutput;
        }

        @Override
        public void apply(PendingOperationsFilterView mvpView) {
            mvpView.onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PendingOperationsFilterView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsFilterView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Example: hideLoading with two views attached queues one command, calls both views, then
     * removes that one command, leaving the queue as it was.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Stopping here, before afterApply, is what leaves the command waiting for a view.
        if (this.hasNotView()) return;

        for (PendingOperationsFilterView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same queue, check, deliver and dequeue order as hideLoading.
     */
    @Override
    public void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj) {
        OnGetPendingTransactionTypesFailedCommand command = new OnGetPendingTransactionTypesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsFilterView view : this.views) {
            view.onGetPendingTransactionTypesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If types succeed twice while detached, both commands stay queued and replay in order, so the
     * view sees the second output last.
     */
    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput) {
        OnGetPendingTransactionTypesSuccessCommand command = new OnGetPendingTransactionTypesSuccessCommand(pendingTransactionTypesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsFilterView view : this.views) {
            view.onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same path for showLoading, with no arguments to keep.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsFilterView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
