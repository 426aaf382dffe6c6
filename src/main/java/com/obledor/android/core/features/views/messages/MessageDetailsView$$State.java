/*
 * Lets a presenter report the results of a message details request without checking whether a
 * screen is attached. Each method builds a ViewCommand holding its arguments and queues it with
 * viewCommands, then calls the same method directly on every attached view and marks the command
 * as applied. With OneExecutionStateStrategy, a command that found no view stays queued. A view
 * that attaches later then receives it once through apply, in place of the direct call.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MessageDetailsView: each call is queued as a command and passed to the attached views.
 */
public class MessageDetailsView$$State extends MvpViewState<MessageDetailsView> implements MessageDetailsView {

    public class HideLoadingCommand extends ViewCommand<MessageDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The replay copy of a failure. The string and the ErrorObj are kept as they were passed, null
     * included, because nothing here checks them.
     */
    public class OnMessageDetailsFailedCommand extends ViewCommand<MessageDetailsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnMessageDetailsFailedCommand(String message, ErrorObj errorObj) {
            super("onMessageDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessageDetailsView mvpView) {
            mvpView.onMessageDetailsFailed(message, errorObj);
        }
    }

    /**
     * Holds the MessageDetailsOutput reference for replay. The screen that attaches later receives
     * the same object the presenter passed.
     */
    public class OnMessageDetailsSuccessCommand extends ViewCommand<MessageDetailsView> {
        public final MessageDetailsOutput messageDetailsOutput;

        OnMessageDetailsSuccessCommand(MessageDetailsOutput messageDetailsOutput) {
            super("onMessageDetailsSuccess", OneExecutionStateStrategy.class);
            this.messageDetailsOutput = messageDetailsOutput;
        }

        @Override
        public void apply(MessageDetailsView mvpView) {
            mvpView.onMessageDetailsSuccess(messageDetailsOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing comes first, so the command is recorded even when the check on the next line
        // ends the call.
        this.viewCommands.beforeApply(command);
        // An early return here skips afterApply on purpose, because that is what keeps the command
        // waiting for a view.
        if (this.hasNotView()) return;

        for (MessageDetailsView view : this.views) {
            view.hideLoading();
        }

        // Runs only after every attached view has received the call, and with a one-shot strategy
        // it drops the command from the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMessageDetailsFailed(String message, ErrorObj errorObj) {
        OnMessageDetailsFailedCommand command = new OnMessageDetailsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageDetailsView view : this.views) {
            view.onMessageDetailsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput messageDetailsOutput) {
        // Follows the same queue, deliver, then release order as hideLoading. Reordering these
        // steps would either lose calls or replay ones already shown.
        OnMessageDetailsSuccessCommand command = new OnMessageDetailsSuccessCommand(messageDetailsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageDetailsView view : this.views) {
            view.onMessageDetailsSuccess(messageDetailsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessageDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
