/*
 * Buffers and relays TransactionLimitsValidationView calls through Moxy's view-state queue: the
 * limits validation result or its failure, plus the loading calls. Each method wraps its arguments
 * in a ViewCommand and passes it to viewCommands.beforeApply. It returns at once if no view is
 * attached; otherwise it calls every view in views and then afterApply. With
 * OneExecutionStateStrategy on every command, a call made while detached waits in the queue and is
 * replayed once through apply when a view attaches, then dropped.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of TransactionLimitsValidationView: each call is queued as a command and passed to the attached views.
 */
public class TransactionLimitsValidationView$$State extends MvpViewState<TransactionLimitsValidationView> implements TransactionLimitsValidationView {

    public class HideLoadingCommand extends ViewCommand<TransactionLimitsValidationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionLimitsValidationView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the failure message and ErrorObj so that a validation failure reported while the
     * screen is detached can still reach it on attach.
     */
    public class OnValidateLimitsFailedCommand extends ViewCommand<TransactionLimitsValidationView> {
        public final String message;
        public final ErrorObj e;

        OnValidateLimitsFailedCommand(String message, ErrorObj e) {
            super("onValidateLimitsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.e = e;
        }

        @Override
        public void apply(TransactionLimitsValidationView mvpView) {
            mvpView.onValidateLimitsFailed(message, e);
        }
    }

    /**
     * Keeps the UserTransactionLimitsOutput reference itself, so replay passes the very object the
     * caller supplied, null included.
     */
    public class OnValidateLimitsSuccessCommand extends ViewCommand<TransactionLimitsValidationView> {
        public final UserTransactionLimitsOutput userTransactionLimitsOutput;

        OnValidateLimitsSuccessCommand(UserTransactionLimitsOutput userTransactionLimitsOutput) {
            super("onValidateLimitsSuccess", OneExecutionStateStrategy.class);
            this.userTransactionLimitsOutput = userTransactionLimitsOutput;
        }

        /**
         * Replay path: calls the view method directly, so applying a queued command never enqueues
         * it again.
         */
        @Override
        public void apply(TransactionLimitsValidationView mvpView) {
            mvpView.onValidateLimitsSuccess(userTransactionLimitsOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransactionLimitsValidationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionLimitsValidationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Without a view the method returns before afterApply, so the command stays queued.
        if (this.hasNotView()) return;

        for (TransactionLimitsValidationView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateLimitsFailed(String message, ErrorObj e) {
        OnValidateLimitsFailedCommand command = new OnValidateLimitsFailedCommand(message, e);
        this.viewCommands.beforeApply(command);
        // Success and failure use separate tags and commands; if both are reported while detached,
        // both replay in the order they were called.
        if (this.hasNotView()) return;

        for (TransactionLimitsValidationView view : this.views) {
            view.onValidateLimitsFailed(message, e);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateLimitsSuccess(UserTransactionLimitsOutput userTransactionLimitsOutput) {
        OnValidateLimitsSuccessCommand command = new OnValidateLimitsSuccessCommand(userTransactionLimitsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionLimitsValidationView view : this.views) {
            view.onValidateLimitsSuccess(userTransactionLimitsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading each queue their own command; neither cancels the other.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionLimitsValidationView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
