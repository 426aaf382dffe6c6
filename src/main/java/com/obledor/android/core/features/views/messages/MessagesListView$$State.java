/*
 * Buffers and forwards the MessagesListView callbacks for three message lists, inbox, outbox and
 * deleted, each with its own success and failure command. Every method follows one order. It
 * creates a ViewCommand holding the arguments, queues it with viewCommands.beforeApply, returns
 * early if no view is attached, calls the method on every attached view, and then calls
 * afterApply. All eight commands use OneExecutionStateStrategy, so a result produced while the
 * screen is detached waits in the queue and is delivered once when a view attaches.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MessagesListView: each call is queued as a command and passed to the attached views.
 */
public class MessagesListView$$State extends MvpViewState<MessagesListView> implements MessagesListView {

    /**
     * The loading commands are shared by all three lists, so a show or hide call carries no hint
     * of which request it belongs to.
     */
    public class HideLoadingCommand extends ViewCommand<MessagesListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure command for the deleted list. The inbox and outbox failure commands are built the
     * same way but use their own names, so their queued commands stay separate.
     */
    public class OnGetDeletedMessagesFailedCommand extends ViewCommand<MessagesListView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetDeletedMessagesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetDeletedMessagesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetDeletedMessagesFailed(message, errorObj);
        }
    }

    /**
     * All three success commands hold a MessageListOutput in a field named messages. Only the
     * command class and the callback it calls on apply tell which list the data belongs to.
     */
    public class OnGetDeletedMessagesSuccessCommand extends ViewCommand<MessagesListView> {
        public final MessageListOutput messages;

        OnGetDeletedMessagesSuccessCommand(MessageListOutput messages) {
            super("onGetDeletedMessagesSuccess", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetDeletedMessagesSuccess(messages);
        }
    }

    /**
     * The inbox failure is stored as its own command, so it does not displace a queued outbox or
     * deleted result.
     */
    public class OnGetInboxMessagesFailedCommand extends ViewCommand<MessagesListView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetInboxMessagesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetInboxMessagesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetInboxMessagesFailed(message, errorObj);
        }
    }

    /**
     * Replaying this command calls onGetInboxMessagesSuccess with the stored list. Moving it to
     * another callback would put inbox data in the wrong list.
     */
    public class OnGetInboxMessagesSuccessCommand extends ViewCommand<MessagesListView> {
        public final MessageListOutput messages;

        OnGetInboxMessagesSuccessCommand(MessageListOutput messages) {
            super("onGetInboxMessagesSuccess", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetInboxMessagesSuccess(messages);
        }
    }

    public class OnGetOutboxMessagesFailedCommand extends ViewCommand<MessagesListView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetOutboxMessagesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetOutboxMessagesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetOutboxMessagesFailed(message, errorObj);
        }
    }

    public class OnGetOutboxMessagesSuccessCommand extends ViewCommand<MessagesListView> {
        public final MessageListOutput messages;

        OnGetOutboxMessagesSuccessCommand(MessageListOutput messages) {
            super("onGetOutboxMessagesSuccess", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetOutboxMessagesSuccess(messages);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessagesListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the check so a hide call made while detached is not lost. Otherwise a
        // screen that attached later could keep showing its loading state.
        this.viewCommands.beforeApply(command);
        // Returning here leaves the command queued, and afterApply is reached only after a real
        // delivery.
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.hideLoading();
        }

        // Removes the one-shot command once every attached view has received it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDeletedMessagesFailed(String message, ErrorObj errorObj) {
        OnGetDeletedMessagesFailedCommand command = new OnGetDeletedMessagesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.onGetDeletedMessagesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput messages) {
        // For example, if the deleted list and the inbox list both succeed while no screen is
        // attached, two separate commands wait in the queue and both are applied when a view
        // attaches.
        OnGetDeletedMessagesSuccessCommand command = new OnGetDeletedMessagesSuccessCommand(messages);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.onGetDeletedMessagesSuccess(messages);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInboxMessagesFailed(String message, ErrorObj errorObj) {
        OnGetInboxMessagesFailedCommand command = new OnGetInboxMessagesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.onGetInboxMessagesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput messages) {
        // The inbox success follows the same steps, and its list reaches each attached view as the
        // same object the presenter passed.
        OnGetInboxMessagesSuccessCommand command = new OnGetInboxMessagesSuccessCommand(messages);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.onGetInboxMessagesSuccess(messages);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOutboxMessagesFailed(String message, ErrorObj errorObj) {
        OnGetOutboxMessagesFailedCommand command = new OnGetOutboxMessagesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.onGetOutboxMessagesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput messages) {
        // The outbox success completes the set. Every list result goes through the same queue,
        // deliver, then release order.
        OnGetOutboxMessagesSuccessCommand command = new OnGetOutboxMessagesSuccessCommand(messages);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.onGetOutboxMessagesSuccess(messages);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
