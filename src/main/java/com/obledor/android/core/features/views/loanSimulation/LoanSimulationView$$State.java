/*
 * Turns each LoanSimulationView call into a queued Moxy command and forwards it to the attached
 * screens, covering two requests: loading payment frequencies and running a simulation. Every
 * public method follows the same order: build the command, pass it to viewCommands.beforeApply,
 * return early if no view is attached, otherwise call the method on each view, then afterApply.
 * Because all commands use OneExecutionStateStrategy, beforeApply adds the command to the queue
 * and afterApply removes it. A call made with no screen attached therefore stays queued until a
 * view attaches, and a delivered call is never repeated.
 */
package com.obledor.android.core.features.views.loanSimulation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoanSimulationView: each call is queued as a command and passed to the attached views.
 */
public class LoanSimulationView$$State extends MvpViewState<LoanSimulationView> implements LoanSimulationView {

    /**
     * Parameterless command; apply calls hideLoading on a view that attaches after the call was
     * queued.
     */
    public class HideLoadingCommand extends ViewCommand<LoanSimulationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanSimulationView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the payment-frequency failure arguments so they reach the view unchanged on replay.
     */
    public class OnGetLoanPaymentFrequenciesFailedCommand extends ViewCommand<LoanSimulationView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetLoanPaymentFrequenciesFailedCommand(String message, ErrorObj errorObj) {
            // The tag names the view method; with OneExecutionStateStrategy it does not cause
            // earlier commands to be replaced.
            super("onGetLoanPaymentFrequenciesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanSimulationView mvpView) {
            mvpView.onGetLoanPaymentFrequenciesFailed(message, errorObj);
        }
    }

    /**
     * Keeps the frequencies response reference as passed, for delivery to a view that attaches
     * later.
     */
    public class OnGetLoanPaymentFrequenciesSuccessCommand extends ViewCommand<LoanSimulationView> {
        public final ResponseLoanPaymentFrequencies responseLoanPaymentFrequencies;

        OnGetLoanPaymentFrequenciesSuccessCommand(ResponseLoanPaymentFrequencies responseLoanPaymentFrequencies) {
            super("onGetLoanPaymentFrequenciesSuccess", OneExecutionStateStrategy.class);
            this.responseLoanPaymentFrequencies = responseLoanPaymentFrequencies;
        }

        @Override
        public void apply(LoanSimulationView mvpView) {
            mvpView.onGetLoanPaymentFrequenciesSuccess(responseLoanPaymentFrequencies);
        }
    }

    /**
     * A separate command from the frequencies failure, so a replay calls onLoanSimulationFailed
     * and not the other handler.
     */
    public class OnLoanSimulationFailedCommand extends ViewCommand<LoanSimulationView> {
        public final String message;
        public final ErrorObj errorObj;

        OnLoanSimulationFailedCommand(String message, ErrorObj errorObj) {
            super("onLoanSimulationFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanSimulationView mvpView) {
            mvpView.onLoanSimulationFailed(message, errorObj);
        }
    }

    /**
     * Stores the simulation response until a view receives it through apply.
     */
    public class OnLoanSimulationSuccessCommand extends ViewCommand<LoanSimulationView> {
        public final ResponseLoanSimulation responseLoanSimulation;

        OnLoanSimulationSuccessCommand(ResponseLoanSimulation responseLoanSimulation) {
            super("onLoanSimulationSuccess", OneExecutionStateStrategy.class);
            this.responseLoanSimulation = responseLoanSimulation;
        }

        @Override
        public void apply(LoanSimulationView mvpView) {
            mvpView.onLoanSimulationSuccess(responseLoanSimulation);
        }
    }

    /**
     * Parameterless counterpart of HideLoadingCommand; a queued show and hide replay in the order
     * they were called.
     */
    public class ShowLoadingCommand extends ViewCommand<LoanSimulationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanSimulationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the view check, so it survives when no screen is attached.
        this.viewCommands.beforeApply(command);
        // No attached view: return without afterApply, so the queued command waits for the next
        // attach.
        if (this.hasNotView()) return;

        // Each currently attached view gets the direct call; apply is used only for queued
        // replays.
        for (LoanSimulationView view : this.views) {
            view.hideLoading();
        }

        // Once delivered, the command is taken off the queue so reattaching does not show it
        // twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoanPaymentFrequenciesFailed(String message, ErrorObj errorObj) {
        OnGetLoanPaymentFrequenciesFailedCommand command = new OnGetLoanPaymentFrequenciesFailedCommand(message, errorObj);
        // Same queue, check, deliver and dequeue order as hideLoading, carrying message and
        // errorObj.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanSimulationView view : this.views) {
            view.onGetLoanPaymentFrequenciesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoanPaymentFrequenciesSuccess(ResponseLoanPaymentFrequencies responseLoanPaymentFrequencies) {
        OnGetLoanPaymentFrequenciesSuccessCommand command = new OnGetLoanPaymentFrequenciesSuccessCommand(responseLoanPaymentFrequencies);
        // If no screen is attached, the frequencies response stays queued until one attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanSimulationView view : this.views) {
            view.onGetLoanPaymentFrequenciesSuccess(responseLoanPaymentFrequencies);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoanSimulationFailed(String message, ErrorObj errorObj) {
        OnLoanSimulationFailedCommand command = new OnLoanSimulationFailedCommand(message, errorObj);
        // Simulation failure follows the same steps, independent of any queued frequencies
        // command.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanSimulationView view : this.views) {
            view.onLoanSimulationFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoanSimulationSuccess(ResponseLoanSimulation responseLoanSimulation) {
        OnLoanSimulationSuccessCommand command = new OnLoanSimulationSuccessCommand(responseLoanSimulation);
        // A success queued while detached is delivered once a view attaches, then removed after it
        // is applied.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanSimulationView view : this.views) {
            view.onLoanSimulationSuccess(responseLoanSimulation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Same order as hideLoading; a queued showLoading replays before any later hideLoading.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanSimulationView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
