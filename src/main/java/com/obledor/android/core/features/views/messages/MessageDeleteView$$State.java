/*
 * Buffers and forwards the MessageDeleteView callbacks so a presenter can call them whether or not
 * a screen is attached. Each interface method wraps its arguments in a ViewCommand, registers it
 * with viewCommands, calls the same method on every attached view, and then reports delivery
 * through afterApply. Every command uses OneExecutionStateStrategy. A call made while no view is
 * attached stays queued and is replayed once, through the command's apply method, when a view
 * attaches.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MessageDeleteView: each call is queued as a command and passed to the attached views.
 */
public class MessageDeleteView$$State extends MvpViewState<MessageDeleteView> implements MessageDeleteView {

    /**
     * Carries no arguments, so a replay needs only the command name and the strategy passed to
     * super.
     */
    public class HideLoadingCommand extends ViewCommand<MessageDeleteView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDeleteView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores message and errorObj in final fields so that a replay delivers exactly the values the
     * presenter passed, even if it happens long after the call.
     */
    public class OnDeleteMessageFailedCommand extends ViewCommand<MessageDeleteView> {
        public final String message;
        public final ErrorObj errorObj;

        OnDeleteMessageFailedCommand(String message, ErrorObj errorObj) {
            super("onDeleteMessageFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessageDeleteView mvpView) {
            mvpView.onDeleteMessageFailed(message, errorObj);
        }
    }

    public class OnDeleteMessageSuccessCommand extends ViewCommand<MessageDeleteView> {
        public final MessageActionOutput messageActionOutput;

        OnDeleteMessageSuccessCommand(MessageActionOutput messageActionOutput) {
            super("onDeleteMessageSuccess", OneExecutionStateStrategy.class);
            this.messageActionOutput = messageActionOutput;
        }

        @Override
        public void apply(MessageDeleteView mvpView) {
            mvpView.onDeleteMessageSuccess(messageActionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageDeleteView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDeleteView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // beforeApply must run before the attachment check. If it came after the check, a call
        // made with no screen attached would be lost instead of queued.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached the method returns before afterApply, so the command stays in the
        // queue until a view attaches and replays it.
        if (this.hasNotView()) return;

        for (MessageDeleteView view : this.views) {
            view.hideLoading();
        }

        // Under OneExecutionStateStrategy this removes the command from the queue, because every
        // attached view has already received the call directly.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj errorObj) {
        // A failure and a later success become separate commands, so both can wait in the queue
        // while no screen is attached.
        OnDeleteMessageFailedCommand command = new OnDeleteMessageFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageDeleteView view : this.views) {
            view.onDeleteMessageFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput messageActionOutput) {
        OnDeleteMessageSuccessCommand command = new OnDeleteMessageSuccessCommand(messageActionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageDeleteView view : this.views) {
            view.onDeleteMessageSuccess(messageActionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageDeleteView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
