/*
 * Buffers the calls on SavingsAccountTransactionsView, loading on and off and the success or
 * failure of a transactions request, as one-shot commands. Each method queues its command through
 * viewCommands.beforeApply. If no view is attached it returns, and the command waits to be
 * replayed on attach; otherwise it calls every attached view, and afterApply removes the command.
 * A result that arrives while the screen is detached is therefore applied once, to the next view
 * that attaches.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SavingsAccountTransactionsView: each call is queued as a command and passed to the attached views.
 */
public class SavingsAccountTransactionsView$$State extends MvpViewState<SavingsAccountTransactionsView> implements SavingsAccountTransactionsView {

    /**
     * Carries no arguments; replay just calls hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<SavingsAccountTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and error object of a failed transactions request so that a view attaching
     * later gets both unchanged.
     */
    public class OnGetSavingsAccountTransactionsFailedCommand extends ViewCommand<SavingsAccountTransactionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetSavingsAccountTransactionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetSavingsAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.onGetSavingsAccountTransactionsFailed(message, errorObj);
        }
    }

    /**
     * Holds the ResponseGenericTransactions of a successful request until it can be applied.
     */
    public class OnGetSavingsAccountTransactionsSuccessCommand extends ViewCommand<SavingsAccountTransactionsView> {
        public final ResponseGenericTransactions responseGenericTransactions;

        OnGetSavingsAccountTransactionsSuccessCommand(ResponseGenericTransactions responseGenericTransactions) {
            super("onGetSavingsAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.responseGenericTransactions = responseGenericTransactions;
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.onGetSavingsAccountTransactionsSuccess(responseGenericTransactions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SavingsAccountTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queue, then either return early or deliver and dequeue; the four methods here differ only in
     * their command and view call.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning before afterApply is what leaves the command queued for the next attach.
        if (this.hasNotView()) return;

        for (SavingsAccountTransactionsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: the request fails with no view attached, so the command waits in the queue. The
     * view attaches and receives onGetSavingsAccountTransactionsFailed with the stored message,
     * and the command is removed.
     */
    @Override
    public void onGetSavingsAccountTransactionsFailed(String message, ErrorObj errorObj) {
        OnGetSavingsAccountTransactionsFailedCommand command = new OnGetSavingsAccountTransactionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingsAccountTransactionsView view : this.views) {
            view.onGetSavingsAccountTransactionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Every attached view gets the same response object, and afterApply runs once after the loop.
     */
    @Override
    public void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions) {
        OnGetSavingsAccountTransactionsSuccessCommand command = new OnGetSavingsAccountTransactionsSuccessCommand(responseGenericTransactions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingsAccountTransactionsView view : this.views) {
            view.onGetSavingsAccountTransactionsSuccess(responseGenericTransactions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Loading commands share the queue with result commands, so replay keeps the original order of
     * showLoading, result and hideLoading.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingsAccountTransactionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
