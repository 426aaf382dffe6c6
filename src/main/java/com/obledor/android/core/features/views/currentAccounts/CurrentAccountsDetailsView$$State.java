/*
 * Forwards CurrentAccountsDetailsView calls to every attached view and records each one as a
 * ViewCommand so that a call made while detached can be replayed. Each public method creates its
 * command, queues it through beforeApply, and stops there if no view is attached. Otherwise it
 * calls every view and then calls afterApply. Because all commands use OneExecutionStateStrategy,
 * afterApply removes a command that has been shown. A call is therefore seen once, either
 * immediately or through apply on the next attach.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CurrentAccountsDetailsView: each call is queued as a command and passed to the attached views.
 */
public class CurrentAccountsDetailsView$$State extends MvpViewState<CurrentAccountsDetailsView> implements CurrentAccountsDetailsView {

    public class HideLoadingCommand extends ViewCommand<CurrentAccountsDetailsView> {
        HideLoadingCommand() {
            // The tag matches the view method name; the strategy keeps this command only until it
            // has been shown once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentAccountsDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetCurrentAccountDetailsFailedCommand extends ViewCommand<CurrentAccountsDetailsView> {
        /**
         * The final fields hold the failure message and ErrorObj so a replayed failure matches the
         * live one.
         */
        public final String message;
        public final ErrorObj error;

        OnGetCurrentAccountDetailsFailedCommand(String message, ErrorObj error) {
            super("onGetCurrentAccountDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CurrentAccountsDetailsView mvpView) {
            mvpView.onGetCurrentAccountDetailsFailed(message, error);
        }
    }

    public class OnGetCurrentAccountDetailsSuccessCommand extends ViewCommand<CurrentAccountsDetailsView> {
        /**
         * Holds the details response reference until replay; nothing here copies it.
         */
        public final ResponseCurrentAccountDetails currentAccountDetails;

        OnGetCurrentAccountDetailsSuccessCommand(ResponseCurrentAccountDetails currentAccountDetails) {
            super("onGetCurrentAccountDetailsSuccess", OneExecutionStateStrategy.class);
            this.currentAccountDetails = currentAccountDetails;
        }

        @Override
        public void apply(CurrentAccountsDetailsView mvpView) {
            // Runs only when a queued command is replayed to a newly attached view.
            mvpView.onGetCurrentAccountDetailsSuccess(currentAccountDetails);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CurrentAccountsDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentAccountsDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before any view is called, so the queue always holds the latest pending command
        // even if delivery stops early.
        this.viewCommands.beforeApply(command);
        // Returning without afterApply leaves the command in the queue; this is how a detached
        // screen still gets the call later.
        if (this.hasNotView()) return;

        // All attached views receive the call in turn; an exception from one stops the loop and
        // skips afterApply.
        for (CurrentAccountsDetailsView view : this.views) {
            view.hideLoading();
        }

        // For OneExecutionStateStrategy this removes the command, so reattaching the same screen
        // does not show it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrentAccountDetailsFailed(String message, ErrorObj error) {
        OnGetCurrentAccountDetailsFailedCommand command = new OnGetCurrentAccountDetailsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CurrentAccountsDetailsView view : this.views) {
            view.onGetCurrentAccountDetailsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails currentAccountDetails) {
        OnGetCurrentAccountDetailsSuccessCommand command = new OnGetCurrentAccountDetailsSuccessCommand(currentAccountDetails);
        this.viewCommands.beforeApply(command);
        // Example: account details load while no view is attached, so the success command is kept
        // and replayed once when the screen attaches.
        if (this.hasNotView()) return;

        for (CurrentAccountsDetailsView view : this.views) {
            view.onGetCurrentAccountDetailsSuccess(currentAccountDetails);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Loading commands follow the same rule: queued while detached and replayed in call order,
        // so a later hideLoading still ends up last.
        if (this.hasNotView()) return;

        for (CurrentAccountsDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
