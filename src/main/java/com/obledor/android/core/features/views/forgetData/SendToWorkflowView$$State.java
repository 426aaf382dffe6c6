/*
 * Forwards the workflow submission outcome and the loading toggles from a presenter to the screens
 * currently attached, and holds them while none is attached. Each public method builds a command
 * from its arguments, registers it with viewCommands, and returns early if no view is attached.
 * Otherwise it calls the same method on every attached view and then unregisters the command.
 * Because every command uses OneExecutionStateStrategy, each call reaches a screen exactly once,
 * either at once or on the next attach.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SendToWorkflowView: each call is queued as a command and passed to the attached views.
 */
public class SendToWorkflowView$$State extends MvpViewState<SendToWorkflowView> implements SendToWorkflowView {

    public class HideLoadingCommand extends ViewCommand<SendToWorkflowView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendToWorkflowView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and error as final fields so a screen that attaches after the failure
     * receives exactly the arguments the presenter passed.
     */
    public class OnSendToWorkflowFailedCommand extends ViewCommand<SendToWorkflowView> {
        public final String message;
        public final ErrorObj error;

        OnSendToWorkflowFailedCommand(String message, ErrorObj error) {
            super("onSendToWorkflowFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SendToWorkflowView mvpView) {
            mvpView.onSendToWorkflowFailed(message, error);
        }
    }

    public class OnSendToWorkflowSuccessCommand extends ViewCommand<SendToWorkflowView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnSendToWorkflowSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onSendToWorkflowSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(SendToWorkflowView mvpView) {
            mvpView.onSendToWorkflowSuccess(baseTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SendToWorkflowView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendToWorkflowView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registration must come before the attach check because OneExecutionStateStrategy queues
        // the command here. That queuing is what lets a result produced with no screen present be
        // replayed later.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here and leaves the command queued, so the next
        // screen to attach receives this call instead of it being lost.
        if (this.hasNotView()) return;

        for (SendToWorkflowView view : this.views) {
            view.hideLoading();
        }

        // This runs only after every attached view got the call. The one-shot strategy then
        // removes the command, so a later attach does not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendToWorkflowFailed(String message, ErrorObj error) {
        OnSendToWorkflowFailedCommand command = new OnSendToWorkflowFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SendToWorkflowView view : this.views) {
            view.onSendToWorkflowFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput) {
        OnSendToWorkflowSuccessCommand command = new OnSendToWorkflowSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SendToWorkflowView view : this.views) {
            view.onSendToWorkflowSuccess(baseTransactionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SendToWorkflowView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
