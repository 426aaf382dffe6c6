/*
 * Queues every call made on the account-details view state and delivers it to each attached view.
 * Each method builds a command holding its arguments, passes it to viewCommands.beforeApply, and
 * returns early when hasNotView reports no view. Otherwise it calls the same method on every view
 * in views and then calls afterApply. All commands use OneExecutionStateStrategy, so a command
 * stays queued only until it has been delivered once. A call made while nothing is attached is
 * replayed through the command's apply when a view attaches, then dropped, so later attaches do
 * not see it again.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OpenBankingAccountDetailsView: each call is queued as a command and passed to the attached views.
 */
public class OpenBankingAccountDetailsView$$State extends MvpViewState<OpenBankingAccountDetailsView> implements OpenBankingAccountDetailsView {

    /**
     * This is the replay form of hideLoading; apply is what a view that attaches late receives, in
     * queue order relative to the other commands.
     */
    public class HideLoadingCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        HideLoadingCommand() {
            // The string is the command's tag. OneExecutionStateStrategy adds and removes commands
            // by instance, not by tag, so every call gets its own queue entry.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and ErrorObj from the original call in final fields, so a replay passes
     * the late view exactly those values, nulls included.
     */
    public class OnGetConsentAccountTransactionDetailsFailedCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetConsentAccountTransactionDetailsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetConsentAccountTransactionDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionDetailsFailed(message, errorObj);
        }
    }

    /**
     * Holds a reference to the details output, not a copy, so a replay hands over the same
     * instance, including any changes made to it while it waited.
     */
    public class OnGetConsentAccountTransactionDetailsSuccessCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public final GetConsentAccountTransactionDetailsOutput output;

        OnGetConsentAccountTransactionDetailsSuccessCommand(GetConsentAccountTransactionDetailsOutput output) {
            super("onGetConsentAccountTransactionDetailsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionDetailsSuccess(output);
        }
    }

    /**
     * Kept separate from the details-failure command, so a replay still tells the view which of
     * the two requests failed.
     */
    public class OnGetConsentAccountTransactionsFailedCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetConsentAccountTransactionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetConsentAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionsFailed(message, errorObj);
        }
    }

    /**
     * Like the other commands, it is removed after its first delivery, so re-attaching a view does
     * not deliver the transaction list a second time.
     */
    public class OnGetConsentAccountTransactionsSuccessCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public final GetConsentAccountTransactionsOutput output;

        OnGetConsentAccountTransactionsSuccessCommand(GetConsentAccountTransactionsOutput output) {
            super("onGetConsentAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionsSuccess(output);
        }
    }

    /**
     * Example: showLoading then hideLoading issued with no view attached leaves two entries. An
     * attaching view runs showLoading, then hideLoading, and ends with loading hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The command is registered before the view check. Because the early return skips afterApply,
     * this order is what keeps a call made with no view in the queue.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingAccountDetailsView view : this.views) {
            view.hideLoading();
        }

        // Reached only after every view has returned, and then the command leaves the queue. If a
        // view throws, this line is skipped and the command stays queued for the next attach.
        this.viewCommands.afterApply(command);
    }

    /**
     * Same register, deliver and release sequence as hideLoading; the views receive the message
     * and ErrorObj in the iteration order of views.
     */
    @Override
    public void onGetConsentAccountTransactionDetailsFailed(String message, ErrorObj errorObj) {
        OnGetConsentAccountTransactionDetailsFailedCommand command = new OnGetConsentAccountTransactionDetailsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingAccountDetailsView view : this.views) {
            view.onGetConsentAccountTransactionDetailsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetConsentAccountTransactionDetailsSuccess(GetConsentAccountTransactionDetailsOutput output) {
        OnGetConsentAccountTransactionDetailsSuccessCommand command = new OnGetConsentAccountTransactionDetailsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingAccountDetailsView view : this.views) {
            view.onGetConsentAccountTransactionDetailsSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetConsentAccountTransactionsFailed(String message, ErrorObj errorObj) {
        OnGetConsentAccountTransactionsFailedCommand command = new OnGetConsentAccountTransactionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingAccountDetailsView view : this.views) {
            view.onGetConsentAccountTransactionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetConsentAccountTransactionsSuccess(GetConsentAccountTransactionsOutput output) {
        OnGetConsentAccountTransactionsSuccessCommand command = new OnGetConsentAccountTransactionsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingAccountDetailsView view : this.views) {
            view.onGetConsentAccountTransactionsSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each call creates a new command, so repeated calls with no view attached queue one entry per
     * call rather than collapsing into one.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingAccountDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
