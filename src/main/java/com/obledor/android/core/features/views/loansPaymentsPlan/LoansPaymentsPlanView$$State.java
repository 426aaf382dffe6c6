/*
 * Makes each LoansPaymentsPlanView call a Moxy command, forwards it to the attached screens, and
 * keeps it queued while no screen is attached. Every public method follows the same order: create
 * the command, viewCommands.beforeApply, return early on hasNotView, call the method on each view,
 * then afterApply. OneExecutionStateStrategy queues in beforeApply and removes in afterApply, so a
 * payments plan result reaches a screen exactly once, either immediately or when a view next
 * attaches.
 */
package com.obledor.android.core.features.views.loansPaymentsPlan;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoansPaymentsPlanView: each call is queued as a command and passed to the attached views.
 */
public class LoansPaymentsPlanView$$State extends MvpViewState<LoansPaymentsPlanView> implements LoansPaymentsPlanView {

    /**
     * No arguments; apply replays hideLoading for a view attaching later.
     */
    public class HideLoadingCommand extends ViewCommand<LoansPaymentsPlanView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the failure as message and error, matching the view method's parameter names.
     */
    public class OnGetLoansPaymentsPlanFailedCommand extends ViewCommand<LoansPaymentsPlanView> {
        public final String message;
        public final ErrorObj error;

        OnGetLoansPaymentsPlanFailedCommand(String message, ErrorObj error) {
            // The tag is the view method name; under this strategy it has no effect on which
            // commands stay queued.
            super("onGetLoansPaymentsPlanFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.onGetLoansPaymentsPlanFailed(message, error);
        }
    }

    /**
     * Holds the payments plan response reference until a view receives it.
     */
    public class OnGetLoansPaymentsPlanSuccessCommand extends ViewCommand<LoansPaymentsPlanView> {
        public final ResponsePaymentsPlan responsePaymentsPlan;

        OnGetLoansPaymentsPlanSuccessCommand(ResponsePaymentsPlan responsePaymentsPlan) {
            super("onGetLoansPaymentsPlanSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentsPlan = responsePaymentsPlan;
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.onGetLoansPaymentsPlanSuccess(responsePaymentsPlan);
        }
    }

    /**
     * Parameterless; a queued show replays before a later queued hide.
     */
    public class ShowLoadingCommand extends ViewCommand<LoansPaymentsPlanView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command must be queued before the view check or a call made while detached would be
        // lost.
        this.viewCommands.beforeApply(command);
        // No attached view: return without afterApply, leaving the command for the next attach.
        if (this.hasNotView()) return;

        // Attached views are called directly, not via apply.
        for (LoansPaymentsPlanView view : this.views) {
            view.hideLoading();
        }

        // Dequeues after delivery so reattaching does not repeat the call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoansPaymentsPlanFailed(String message, ErrorObj error) {
        OnGetLoansPaymentsPlanFailedCommand command = new OnGetLoansPaymentsPlanFailedCommand(message, error);
        // Same order as hideLoading, with message and error captured.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansPaymentsPlanView view : this.views) {
            view.onGetLoansPaymentsPlanFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoansPaymentsPlanSuccess(ResponsePaymentsPlan responsePaymentsPlan) {
        OnGetLoansPaymentsPlanSuccessCommand command = new OnGetLoansPaymentsPlanSuccessCommand(responsePaymentsPlan);
        // A plan arriving while detached waits in the queue until a view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansPaymentsPlanView view : this.views) {
            view.onGetLoansPaymentsPlanSuccess(responsePaymentsPlan);
        }

        // Removed once all attached views have received the plan.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Same queue, check, deliver and dequeue order as hideLoading.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoansPaymentsPlanView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
