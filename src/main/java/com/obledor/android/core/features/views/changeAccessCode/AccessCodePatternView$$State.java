/*
 * Turns each call on AccessCodePatternView into a Moxy command, so the presenter can report
 * loading and the pattern result whether or not a screen is attached. Every public method builds a
 * command, passes it to viewCommands.beforeApply, forwards the call to each view in views, then
 * calls viewCommands.afterApply. All commands use OneExecutionStateStrategy, which queues a
 * command on beforeApply and removes it on afterApply. A call is therefore replayed to a later
 * view only if it arrived while no view was attached.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.AccessCodePatternOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AccessCodePatternView: each call is queued as a command and passed to the attached views.
 */
public class AccessCodePatternView$$State extends MvpViewState<AccessCodePatternView> implements AccessCodePatternView {

    /**
     * The tag string repeats the view method name, and apply is what Moxy runs when it replays a
     * queued command to a newly attached view.
     */
    public class HideLoadingCommand extends ViewCommand<AccessCodePatternView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccessCodePatternView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetAccessCodePatternFailedCommand extends ViewCommand<AccessCodePatternView> {
        /**
         * The fields are final, so a failure queued while detached is replayed later with exactly
         * the message and errorObj first given.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetAccessCodePatternFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAccessCodePatternFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AccessCodePatternView mvpView) {
            mvpView.onGetAccessCodePatternFailed(message, errorObj);
        }
    }

    public class OnGetAccessCodePatternSuccessCommand extends ViewCommand<AccessCodePatternView> {
        public final AccessCodePatternOutput accessCodePatternOutput;

        OnGetAccessCodePatternSuccessCommand(AccessCodePatternOutput accessCodePatternOutput) {
            super("onGetAccessCodePatternSuccess", OneExecutionStateStrategy.class);
            this.accessCodePatternOutput = accessCodePatternOutput;
        }

        @Override
        public void apply(AccessCodePatternView mvpView) {
            mvpView.onGetAccessCodePatternSuccess(accessCodePatternOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AccessCodePatternView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccessCodePatternView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing happens before the view check, so the command is kept even if nothing is
        // attached yet.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply and leaves the command queued, so the next view to
        // attach receives it once through apply.
        if (this.hasNotView()) return;

        for (AccessCodePatternView view : this.views) {
            view.hideLoading();
        }

        // Drops the command from the queue, so a view that attaches later does not get a second
        // hideLoading.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccessCodePatternFailed(String message, ErrorObj errorObj) {
        OnGetAccessCodePatternFailedCommand command = new OnGetAccessCodePatternFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Each attached view is called in turn with the same message and errorObj.
        for (AccessCodePatternView view : this.views) {
            view.onGetAccessCodePatternFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccessCodePatternSuccess(AccessCodePatternOutput accessCodePatternOutput) {
        OnGetAccessCodePatternSuccessCommand command = new OnGetAccessCodePatternSuccessCommand(accessCodePatternOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AccessCodePatternView view : this.views) {
            view.onGetAccessCodePatternSuccess(accessCodePatternOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AccessCodePatternView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
