/*
 * Forwards the result of deleting a consent to the attached screens through a Moxy view state.
 * Each method turns its call into a command that stores the arguments, registers it with
 * viewCommands, invokes the same method on every view in views, and then releases it. Under
 * OneExecutionStateStrategy, a call that arrives while nothing is attached is held and applied
 * exactly once when a view attaches. Calls already delivered are not repeated on a later attach.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DeleteConsentView: each call is queued as a command and passed to the attached views.
 */
public class DeleteConsentView$$State extends MvpViewState<DeleteConsentView> implements DeleteConsentView {

    /**
     * Replays hideLoading. It carries no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<DeleteConsentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteConsentView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and errorObj of a failed deletion, so a screen attaching later gets the
     * same failure.
     */
    public class OnDeleteConsentFailedCommand extends ViewCommand<DeleteConsentView> {
        public final String message;
        public final ErrorObj errorObj;

        OnDeleteConsentFailedCommand(String message, ErrorObj errorObj) {
            super("onDeleteConsentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DeleteConsentView mvpView) {
            mvpView.onDeleteConsentFailed(message, errorObj);
        }
    }

    /**
     * Holds the GenericOutput of a successful deletion for delivery, which may happen later.
     */
    public class OnDeleteConsentSuccessCommand extends ViewCommand<DeleteConsentView> {
        public final GenericOutput output;

        OnDeleteConsentSuccessCommand(GenericOutput output) {
            super("onDeleteConsentSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(DeleteConsentView mvpView) {
            mvpView.onDeleteConsentSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DeleteConsentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteConsentView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command must enter the queue before the view check. Otherwise a call made while
        // detached would be dropped.
        this.viewCommands.beforeApply(command);
        // If there are no views, the method exits and the command waits in the queue.
        if (this.hasNotView()) return;

        for (DeleteConsentView view : this.views) {
            view.hideLoading();
        }

        // Once every attached view has run the command, afterApply removes it so it is not applied
        // again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteConsentFailed(String message, ErrorObj errorObj) {
        OnDeleteConsentFailedCommand command = new OnDeleteConsentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DeleteConsentView view : this.views) {
            view.onDeleteConsentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same sequence for the success result. Each view receives the same GenericOutput reference.
     */
    @Override
    public void onDeleteConsentSuccess(GenericOutput output) {
        OnDeleteConsentSuccessCommand command = new OnDeleteConsentSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DeleteConsentView view : this.views) {
            view.onDeleteConsentSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DeleteConsentView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
