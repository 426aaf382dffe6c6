/*
 * Wraps each LoansAccountTransactionsView call in a Moxy command so a transactions result is not
 * lost while no screen is attached. A public method creates its command, queues it through
 * viewCommands.beforeApply and, if any view is attached, calls the method on every view before
 * afterApply removes the command again. OneExecutionStateStrategy governs all four commands: a
 * command delivered to a view is dropped, and one created with no view attached stays queued until
 * a view attaches and it is applied there.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoansAccountTransactionsView: each call is queued as a command and passed to the attached views.
 */
public class LoansAccountTransactionsView$$State extends MvpViewState<LoansAccountTransactionsView> implements LoansAccountTransactionsView {

    /**
     * No arguments to keep; apply replays hideLoading on a newly attached view.
     */
    public class HideLoadingCommand extends ViewCommand<LoansAccountTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores message and errorObj so a queued failure reaches the view with the original values.
     */
    public class OnLoansAccountTransactionsFailedCommand extends ViewCommand<LoansAccountTransactionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnLoansAccountTransactionsFailedCommand(String message, ErrorObj errorObj) {
            // The tag string equals the view method name; OneExecutionStateStrategy only queues
            // and dequeues, so two failures in a row both stay queued.
            super("onLoansAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.onLoansAccountTransactionsFailed(message, errorObj);
        }
    }

    /**
     * Holds the transactions response reference as given until the command is applied.
     */
    public class OnLoansAccountTransactionsSuccessCommand extends ViewCommand<LoansAccountTransactionsView> {
        public final ResponseGenericTransactions responseGenericTransactions;

        OnLoansAccountTransactionsSuccessCommand(ResponseGenericTransactions responseGenericTransactions) {
            super("onLoansAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.responseGenericTransactions = responseGenericTransactions;
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.onLoansAccountTransactionsSuccess(responseGenericTransactions);
        }
    }

    /**
     * Parameterless command; queued show and hide calls replay in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<LoansAccountTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queue first; the command must be stored before the early return below so it is not lost.
        this.viewCommands.beforeApply(command);
        // No view attached: skip delivery and afterApply, so the command remains queued.
        if (this.hasNotView()) return;

        // Every attached view receives the call directly.
        for (LoansAccountTransactionsView view : this.views) {
            view.hideLoading();
        }

        // Dequeues the delivered command, so a view attaching later does not receive it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoansAccountTransactionsFailed(String message, ErrorObj errorObj) {
        OnLoansAccountTransactionsFailedCommand command = new OnLoansAccountTransactionsFailedCommand(message, errorObj);
        // Same order as hideLoading, with the failure arguments captured in the command.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountTransactionsView view : this.views) {
            view.onLoansAccountTransactionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoansAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions) {
        OnLoansAccountTransactionsSuccessCommand command = new OnLoansAccountTransactionsSuccessCommand(responseGenericTransactions);
        // Queued before the view check; a response arriving while detached is delivered when a
        // screen attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountTransactionsView view : this.views) {
            view.onLoansAccountTransactionsSuccess(responseGenericTransactions);
        }

        // Removal after delivery means the transactions list reaches each screen only through this
        // call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Same queue, check, deliver and dequeue order as hideLoading.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountTransactionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
