/*
 * Relays DashboardSetupView calls to every attached view and keeps each call in Moxy's command
 * queue until it has been shown once. Each method builds a command from its arguments and passes
 * it to viewCommands.beforeApply. It returns if no view is attached; otherwise it calls the same
 * method on each view and finishes with afterApply. Under OneExecutionStateStrategy, a call made
 * while detached is replayed through the command's apply when a view attaches, and is then
 * removed.
 */
package com.obledor.android.core.features.views.dashboard;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DashboardSetupView: each call is queued as a command and passed to the attached views.
 */
public class DashboardSetupView$$State extends MvpViewState<DashboardSetupView> implements DashboardSetupView {

    public class HideLoadingCommand extends ViewCommand<DashboardSetupView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The failure command has no fields, because onDashboardSetupFailed takes no error details;
     * the view only learns that setup failed.
     */
    public class OnDashboardSetupFailedCommand extends ViewCommand<DashboardSetupView> {
        OnDashboardSetupFailedCommand() {
            super("onDashboardSetupFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.onDashboardSetupFailed();
        }
    }

    /**
     * Keeps the two account flags and the pending-activations list together, so a replay delivers
     * the same combination the direct call had, for example true, false and the same list
     * reference.
     */
    public class OnDashboardSetupSuccessCommand extends ViewCommand<DashboardSetupView> {
        public final boolean hasCurrentAccount;
        public final boolean hasSavingsAccount;
        public final ProductPendingProcessesListOutput pendingActivationsList;

        OnDashboardSetupSuccessCommand(boolean hasCurrentAccount, boolean hasSavingsAccount, ProductPendingProcessesListOutput pendingActivationsList) {
            super("onDashboardSetupSuccess", OneExecutionStateStrategy.class);
            this.hasCurrentAccount = hasCurrentAccount;
            this.hasSavingsAccount = hasSavingsAccount;
            this.pendingActivationsList = pendingActivationsList;
        }

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.onDashboardSetupSuccess(hasCurrentAccount, hasSavingsAccount, pendingActivationsList);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DashboardSetupView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the view check, so the call survives a moment with no attached view.
        this.viewCommands.beforeApply(command);
        // Returning early leaves the command queued, because afterApply is never reached.
        if (this.hasNotView()) return;

        for (DashboardSetupView view : this.views) {
            view.hideLoading();
        }

        // Drops the command from the queue now that every attached view has handled it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDashboardSetupFailed() {
        OnDashboardSetupFailedCommand command = new OnDashboardSetupFailedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DashboardSetupView view : this.views) {
            view.onDashboardSetupFailed();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDashboardSetupSuccess(boolean hasCurrentAccount, boolean hasSavingsAccount, ProductPendingProcessesListOutput pendingActivationsList) {
        OnDashboardSetupSuccessCommand command = new OnDashboardSetupSuccessCommand(hasCurrentAccount, hasSavingsAccount, pendingActivationsList);
        this.viewCommands.beforeApply(command);
        // If no view is attached, the setup result waits in the queue and reaches the first view
        // to attach through OnDashboardSetupSuccessCommand.apply.
        if (this.hasNotView()) return;

        for (DashboardSetupView view : this.views) {
            view.onDashboardSetupSuccess(hasCurrentAccount, hasSavingsAccount, pendingActivationsList);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DashboardSetupView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
