/*
 * Sits between a presenter and any attached ConsentsView screens for loading calls and the results
 * of the get and insert consent requests. Each public method wraps its arguments in a command,
 * records it with viewCommands.beforeApply, calls every attached view, and then calls afterApply.
 * Under OneExecutionStateStrategy, a result that arrives while no view is attached is queued and
 * replayed once on attach. A result delivered directly is not replayed.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ConsentsView: each call is queued as a command and passed to the attached views.
 */
public class ConsentsView$$State extends MvpViewState<ConsentsView> implements ConsentsView {

    /**
     * Holds no data. It exists so that a hideLoading issued while detached can be replayed later.
     */
    public class HideLoadingCommand extends ViewCommand<ConsentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConsentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetConsentsFailedCommand extends ViewCommand<ConsentsView> {
        /**
         * Keeps the failure string and ErrorObj references from the original call. A replay passes
         * both unchanged, nulls included.
         */
        public final String s;
        public final ErrorObj errorObj;

        OnGetConsentsFailedCommand(String s, ErrorObj errorObj) {
            super("onGetConsentsFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConsentsView mvpView) {
            mvpView.onGetConsentsFailed(s, errorObj);
        }
    }

    public class OnGetConsentsSuccessCommand extends ViewCommand<ConsentsView> {
        /**
         * Stores the ConsentsListOutput reference only, so a replay shows the list object as it
         * stands at replay time.
         */
        public final ConsentsListOutput output;

        OnGetConsentsSuccessCommand(ConsentsListOutput output) {
            super("onGetConsentsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ConsentsView mvpView) {
            mvpView.onGetConsentsSuccess(output);
        }
    }

    public class OnInsertConsentsFailedCommand extends ViewCommand<ConsentsView> {
        /**
         * Holds the insert failure's string and ErrorObj so that a view attaching later still
         * receives the error.
         */
        public final String s;
        public final ErrorObj errorObj;

        OnInsertConsentsFailedCommand(String s, ErrorObj errorObj) {
            super("onInsertConsentsFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConsentsView mvpView) {
            mvpView.onInsertConsentsFailed(s, errorObj);
        }
    }

    public class OnInsertConsentsSuccessCommand extends ViewCommand<ConsentsView> {
        /**
         * Holds the GenericOutput of a successful insert until apply forwards it to
         * onInsertConsentsSuccess.
         */
        public final GenericOutput genericOutput;

        OnInsertConsentsSuccessCommand(GenericOutput genericOutput) {
            super("onInsertConsentsSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(ConsentsView mvpView) {
            mvpView.onInsertConsentsSuccess(genericOutput);
        }
    }

    /**
     * Carries no arguments and follows the same queue-or-deliver rule as every other command here.
     */
    public class ShowLoadingCommand extends ViewCommand<ConsentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConsentsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recording the command comes first, so the call is not lost if the check below finds no
        // view.
        this.viewCommands.beforeApply(command);
        // With no attached view, return here and skip afterApply, leaving the command queued.
        if (this.hasNotView()) return;

        for (ConsentsView view : this.views) {
            view.hideLoading();
        }

        // Runs only after all attached views were called. Under this strategy it drops the command
        // from the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetConsentsFailed(String s, ErrorObj errorObj) {
        OnGetConsentsFailedCommand command = new OnGetConsentsFailedCommand(s, errorObj);
        // A new command is built per call, so repeated failures while detached each queue their
        // own command and replay in order.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConsentsView view : this.views) {
            view.onGetConsentsFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput output) {
        OnGetConsentsSuccessCommand command = new OnGetConsentsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // If no view is attached, the fetched consents list waits in the queue until one attaches.
        if (this.hasNotView()) return;

        for (ConsentsView view : this.views) {
            view.onGetConsentsSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertConsentsFailed(String s, ErrorObj errorObj) {
        OnInsertConsentsFailedCommand command = new OnInsertConsentsFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        // Same early return: the insert failure is kept for the next attach instead of being
        // discarded.
        if (this.hasNotView()) return;

        for (ConsentsView view : this.views) {
            view.onInsertConsentsFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertConsentsSuccess(GenericOutput genericOutput) {
        OnInsertConsentsSuccessCommand command = new OnInsertConsentsSuccessCommand(genericOutput);
        this.viewCommands.beforeApply(command);
        // The insert success is delivered to every attached view, or held if there are none.
        if (this.hasNotView()) return;

        for (ConsentsView view : this.views) {
            view.onInsertConsentsSuccess(genericOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // A showLoading sent while detached is queued and shown once to the next attached view.
        if (this.hasNotView()) return;

        for (ConsentsView view : this.views) {
            view.showLoading();
        }

        // Dropping the command here prevents the loading indicator from being re-shown when the
        // same screen re-attaches.
        this.viewCommands.afterApply(command);
    }
}
