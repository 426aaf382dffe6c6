/*
 * Queues each LoansAccountsListView call as a Moxy command and passes it to the attached screens,
 * so the loan account list or its failure is delivered even when no screen was attached at call
 * time. Each public method builds a command, queues it with viewCommands.beforeApply, calls every
 * attached view if there is one, and then dequeues it with afterApply. OneExecutionStateStrategy,
 * used by all commands, keeps a command only until one delivery, so an undelivered call waits for
 * the next attach and a delivered one is not replayed.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoansAccountsListView: each call is queued as a command and passed to the attached views.
 */
public class LoansAccountsListView$$State extends MvpViewState<LoansAccountsListView> implements LoansAccountsListView {

    /**
     * Holds no data; apply calls hideLoading on a view attaching after the call.
     */
    public class HideLoadingCommand extends ViewCommand<LoansAccountsListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the failure arguments for replay to a later view.
     */
    public class OnGetLoansAccountsFailedCommand extends ViewCommand<LoansAccountsListView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetLoansAccountsFailedCommand(String message, ErrorObj errorObj) {
            // The tag equals the method name; OneExecutionStateStrategy does not deduplicate by
            // it.
            super("onGetLoansAccountsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoansAccountsListView mvpView) {
            mvpView.onGetLoansAccountsFailed(message, errorObj);
        }
    }

    /**
     * Keeps the accounts response, typed ResponseGenericAccounts, until applied.
     */
    public class OnGetLoansAccountsSuccessCommand extends ViewCommand<LoansAccountsListView> {
        public final ResponseGenericAccounts responseGenericAccounts;

        OnGetLoansAccountsSuccessCommand(ResponseGenericAccounts responseGenericAccounts) {
            super("onGetLoansAccountsSuccess", OneExecutionStateStrategy.class);
            this.responseGenericAccounts = responseGenericAccounts;
        }

        @Override
        public void apply(LoansAccountsListView mvpView) {
            mvpView.onGetLoansAccountsSuccess(responseGenericAccounts);
        }
    }

    /**
     * Parameterless; queued show and hide calls replay in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<LoansAccountsListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountsListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued first, so the command survives the early return that follows.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is not reached and the command stays queued.
        if (this.hasNotView()) return;

        // Each attached view gets the call directly rather than through apply.
        for (LoansAccountsListView view : this.views) {
            view.hideLoading();
        }

        // Removing the delivered command stops a later attach from repeating it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoansAccountsFailed(String message, ErrorObj errorObj) {
        OnGetLoansAccountsFailedCommand command = new OnGetLoansAccountsFailedCommand(message, errorObj);
        // Same order as hideLoading, with message and errorObj held in the command.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountsListView view : this.views) {
            view.onGetLoansAccountsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoansAccountsSuccess(ResponseGenericAccounts responseGenericAccounts) {
        OnGetLoansAccountsSuccessCommand command = new OnGetLoansAccountsSuccessCommand(responseGenericAccounts);
        // A list arriving while no screen is attached stays queued until one attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountsListView view : this.views) {
            view.onGetLoansAccountsSuccess(responseGenericAccounts);
        }

        // Dequeued only after every attached view has the list.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Same queue, check, deliver and dequeue order as hideLoading.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountsListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
