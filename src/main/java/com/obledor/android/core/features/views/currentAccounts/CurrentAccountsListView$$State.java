/*
 * Relays CurrentAccountsListView calls to every attached view and keeps each call as a ViewCommand
 * so that nothing is lost while no view is attached. Each method builds its command and hands it
 * to beforeApply, which queues it. It returns early when there is no view, and otherwise calls
 * each view before afterApply removes the command. With OneExecutionStateStrategy on every
 * command, each call reaches the screen once, either directly or on replay through apply.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CurrentAccountsListView: each call is queued as a command and passed to the attached views.
 */
public class CurrentAccountsListView$$State extends MvpViewState<CurrentAccountsListView> implements CurrentAccountsListView {

    public class HideLoadingCommand extends ViewCommand<CurrentAccountsListView> {
        HideLoadingCommand() {
            // The tag identifies the view method, and OneExecutionStateStrategy drops the command
            // after its single delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentAccountsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetCurrentAccountsFailedCommand extends ViewCommand<CurrentAccountsListView> {
        /**
         * Captured at call time and final, so a replayed failure shows the same message and
         * ErrorObj.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetCurrentAccountsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCurrentAccountsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CurrentAccountsListView mvpView) {
            mvpView.onGetCurrentAccountsFailed(message, errorObj);
        }
    }

    public class OnGetCurrentAccountsSuccessCommand extends ViewCommand<CurrentAccountsListView> {
        /**
         * Holds a ResponseGenericAccounts reference for the list screen; it is not copied before
         * replay.
         */
        public final ResponseGenericAccounts responseCurrentAccountList;

        OnGetCurrentAccountsSuccessCommand(ResponseGenericAccounts responseCurrentAccountList) {
            super("onGetCurrentAccountsSuccess", OneExecutionStateStrategy.class);
            this.responseCurrentAccountList = responseCurrentAccountList;
        }

        @Override
        public void apply(CurrentAccountsListView mvpView) {
            mvpView.onGetCurrentAccountsSuccess(responseCurrentAccountList);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CurrentAccountsListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentAccountsListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing first means a list loaded while detached is kept, not dropped.
        this.viewCommands.beforeApply(command);
        // The early return leaves the command queued, and the next attached view receives it
        // through apply.
        if (this.hasNotView()) return;

        // Each attached view is called in turn; if one throws, afterApply is skipped and the
        // command stays queued.
        for (CurrentAccountsListView view : this.views) {
            view.hideLoading();
        }

        // Called only after the loop finishes, this removes the command so the next attach does
        // not show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj errorObj) {
        OnGetCurrentAccountsFailedCommand command = new OnGetCurrentAccountsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CurrentAccountsListView view : this.views) {
            view.onGetCurrentAccountsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts responseCurrentAccountList) {
        OnGetCurrentAccountsSuccessCommand command = new OnGetCurrentAccountsSuccessCommand(responseCurrentAccountList);
        this.viewCommands.beforeApply(command);
        // Example: the accounts list returns while the screen is detached, so the success command
        // waits and replays once on attach.
        if (this.hasNotView()) return;

        for (CurrentAccountsListView view : this.views) {
            view.onGetCurrentAccountsSuccess(responseCurrentAccountList);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // A showLoading queued while detached is replayed on attach, so a later hideLoading must
        // also be queued to clear the loader; it is, through the same path.
        if (this.hasNotView()) return;

        for (CurrentAccountsListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
