/*
 * Delivers CurrentAccountsTransactionsView calls to every attached view and records each one as a
 * ViewCommand so that a call made while detached is replayed later. Each method wraps its
 * arguments and queues the command with beforeApply. It exits if no view is attached, and
 * otherwise calls every view and then afterApply. Every command uses OneExecutionStateStrategy, so
 * afterApply removes a command once it has been shown, and a queued command is applied once when a
 * view attaches.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CurrentAccountsTransactionsView: each call is queued as a command and passed to the attached views.
 */
public class CurrentAccountsTransactionsView$$State extends MvpViewState<CurrentAccountsTransactionsView> implements CurrentAccountsTransactionsView {

    public class HideLoadingCommand extends ViewCommand<CurrentAccountsTransactionsView> {
        HideLoadingCommand() {
            // The tag names the view method, and the strategy class limits the command to one
            // delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentAccountsTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnCurrentAccountTransactionsFailedCommand extends ViewCommand<CurrentAccountsTransactionsView> {
        /**
         * The error message and ErrorObj are kept final so the replayed failure is identical to
         * the live call.
         */
        public final String errorMessage;
        public final ErrorObj error;

        OnCurrentAccountTransactionsFailedCommand(String errorMessage, ErrorObj error) {
            super("onCurrentAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(CurrentAccountsTransactionsView mvpView) {
            mvpView.onCurrentAccountTransactionsFailed(errorMessage, error);
        }
    }

    public class OnCurrentAccountTransactionsSuccessCommand extends ViewCommand<CurrentAccountsTransactionsView> {
        /**
         * Keeps the transactions response reference until replay; nothing here copies it.
         */
        public final ResponseGenericTransactions response;

        OnCurrentAccountTransactionsSuccessCommand(ResponseGenericTransactions response) {
            super("onCurrentAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CurrentAccountsTransactionsView mvpView) {
            // Used only when the queue replays this command to a view that attached after the
            // call.
            mvpView.onCurrentAccountTransactionsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CurrentAccountsTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentAccountsTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before delivery so the call survives when no view is attached yet.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method stops here and the command stays queued for apply on
        // attach.
        if (this.hasNotView()) return;

        // Calls each attached view directly; if one throws, the loop ends and the command remains
        // queued.
        for (CurrentAccountsTransactionsView view : this.views) {
            view.hideLoading();
        }

        // Reached only after all views were called, so the delivered command is removed and not
        // replayed on the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        OnCurrentAccountTransactionsFailedCommand command = new OnCurrentAccountTransactionsFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CurrentAccountsTransactionsView view : this.views) {
            view.onCurrentAccountTransactionsFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {
        OnCurrentAccountTransactionsSuccessCommand command = new OnCurrentAccountTransactionsSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        // Example: transactions load while the screen is detached, so the success command is kept
        // and the response is shown once when a view attaches.
        if (this.hasNotView()) return;

        for (CurrentAccountsTransactionsView view : this.views) {
            view.onCurrentAccountTransactionsSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Paired showLoading and hideLoading calls made while detached replay in their original
        // order, so the loader's final state matches the last call.
        if (this.hasNotView()) return;

        for (CurrentAccountsTransactionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
