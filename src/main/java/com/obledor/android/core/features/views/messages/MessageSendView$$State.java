/*
 * Routes the MessageSendView callbacks from a presenter to its screens while keeping calls that
 * arrive with no screen attached. A method first wraps its arguments in a ViewCommand and hands it
 * to viewCommands.beforeApply. It then invokes the matching method on each view in views, and
 * finally calls afterApply. Because every command uses OneExecutionStateStrategy, a command stays
 * queued only until some view has received it once, either directly or through apply on
 * attachment.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MessageSendView: each call is queued as a command and passed to the attached views.
 */
public class MessageSendView$$State extends MvpViewState<MessageSendView> implements MessageSendView {

    public class HideLoadingCommand extends ViewCommand<MessageSendView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps errorMessage and error as final fields for replay. Unlike the delete and details
     * states, its fields use the names of the interface parameters.
     */
    public class OnSendMessageFailedCommand extends ViewCommand<MessageSendView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnSendMessageFailedCommand(String errorMessage, ErrorObj error) {
            super("onSendMessageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.onSendMessageFailed(errorMessage, error);
        }
    }

    /**
     * Carries the MessageActionOutput of a send, the same output type that the delete flow uses.
     */
    public class OnSendMessageSuccessCommand extends ViewCommand<MessageSendView> {
        public final MessageActionOutput messageActionOutput;

        OnSendMessageSuccessCommand(MessageActionOutput messageActionOutput) {
            super("onSendMessageSuccess", OneExecutionStateStrategy.class);
            this.messageActionOutput = messageActionOutput;
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.onSendMessageSuccess(messageActionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageSendView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the check is what lets a call made between a screen detaching and
        // reattaching still reach it.
        this.viewCommands.beforeApply(command);
        // When nothing is attached, the loop and afterApply are both skipped, and the queued
        // command is delivered later by apply.
        if (this.hasNotView()) return;

        for (MessageSendView view : this.views) {
            view.hideLoading();
        }

        // Drops the one-shot command once the loop has delivered it, so a screen that attaches
        // afterwards does not see it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendMessageFailed(String errorMessage, ErrorObj error) {
        OnSendMessageFailedCommand command = new OnSendMessageFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageSendView view : this.views) {
            view.onSendMessageFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendMessageSuccess(MessageActionOutput messageActionOutput) {
        // Same pattern for a successful send. If the presenter reports two results while detached,
        // both commands stay queued.
        OnSendMessageSuccessCommand command = new OnSendMessageSuccessCommand(messageActionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageSendView view : this.views) {
            view.onSendMessageSuccess(messageActionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageSendView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
