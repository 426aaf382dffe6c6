/*
 * Turns each LoansAccountsDetailsView call into a Moxy command and forwards it to every attached
 * screen, keeping it queued when none is attached. The public methods share one order: create the
 * command, viewCommands.beforeApply, return early if hasNotView, call each view, then
 * viewCommands.afterApply. With OneExecutionStateStrategy, beforeApply queues and afterApply
 * dequeues, so a call made while detached is applied once a view attaches and a delivered call is
 * never repeated.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoansAccountsDetailsView: each call is queued as a command and passed to the attached views.
 */
public class LoansAccountsDetailsView$$State extends MvpViewState<LoansAccountsDetailsView> implements LoansAccountsDetailsView {

    /**
     * Holds nothing; apply calls hideLoading on a view that attaches later.
     */
    public class HideLoadingCommand extends ViewCommand<LoansAccountsDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountsDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The failure argument is stored under the name error, matching the view method's parameter.
     */
    public class OnGetLoansAccountDetailsFailedCommand extends ViewCommand<LoansAccountsDetailsView> {
        public final String message;
        public final ErrorObj error;

        OnGetLoansAccountDetailsFailedCommand(String message, ErrorObj error) {
            // The tag repeats the view method name; this strategy does not use it to replace older
            // commands.
            super("onGetLoansAccountDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(LoansAccountsDetailsView mvpView) {
            mvpView.onGetLoansAccountDetailsFailed(message, error);
        }
    }

    /**
     * Keeps the account details response reference until a view receives it.
     */
    public class OnGetLoansAccountDetailsSuccessCommand extends ViewCommand<LoansAccountsDetailsView> {
        public final ResponseLoansAccountDetails loansAccountDetails;

        OnGetLoansAccountDetailsSuccessCommand(ResponseLoansAccountDetails loansAccountDetails) {
            super("onGetLoansAccountDetailsSuccess", OneExecutionStateStrategy.class);
            this.loansAccountDetails = loansAccountDetails;
        }

        @Override
        public void apply(LoansAccountsDetailsView mvpView) {
            mvpView.onGetLoansAccountDetailsSuccess(loansAccountDetails);
        }
    }

    /**
     * Parameterless; a queued show and a queued hide are replayed in the order they were made.
     */
    public class ShowLoadingCommand extends ViewCommand<LoansAccountsDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountsDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the view check so the early return cannot lose it.
        this.viewCommands.beforeApply(command);
        // When no view is attached, delivery and afterApply are both skipped and the command stays
        // queued.
        if (this.hasNotView()) return;

        // All attached views receive the call directly, not through apply.
        for (LoansAccountsDetailsView view : this.views) {
            view.hideLoading();
        }

        // Dequeues after delivery so a later attach does not repeat the call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String message, ErrorObj error) {
        OnGetLoansAccountDetailsFailedCommand command = new OnGetLoansAccountDetailsFailedCommand(message, error);
        // Same queue, check, deliver and dequeue order as hideLoading, carrying message and error.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountsDetailsView view : this.views) {
            view.onGetLoansAccountDetailsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails loansAccountDetails) {
        OnGetLoansAccountDetailsSuccessCommand command = new OnGetLoansAccountDetailsSuccessCommand(loansAccountDetails);
        // A details response that arrives while no screen is attached waits in the queue.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountsDetailsView view : this.views) {
            view.onGetLoansAccountDetailsSuccess(loansAccountDetails);
        }

        // After every attached view has the details, the command is removed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Same order as hideLoading.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansAccountsDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
