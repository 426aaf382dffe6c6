/*
 * Forwards the MessagesCounterView callbacks to the attached screens and queues them when none is
 * attached. Each method creates a ViewCommand with its arguments and registers it through
 * beforeApply. It then calls the same method on every view in views and finishes with afterApply.
 * With OneExecutionStateStrategy, a command that could not be delivered stays queued and is
 * applied once when a view attaches. Unlike the message views, the success result here is a
 * ResponseMessageNewCount from the network response package.
 */
package com.obledor.android.core.features.views.messagesCounter;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MessagesCounterView: each call is queued as a command and passed to the attached views.
 */
public class MessagesCounterView$$State extends MvpViewState<MessagesCounterView> implements MessagesCounterView {

    public class HideLoadingCommand extends ViewCommand<MessagesCounterView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesCounterView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Its string field is named error and its ErrorObj is errorObj. Both are kept unchanged so a
     * replay matches the original call.
     */
    public class OnGetMessagesCounterFailedCommand extends ViewCommand<MessagesCounterView> {
        public final String error;
        public final ErrorObj errorObj;

        OnGetMessagesCounterFailedCommand(String error, ErrorObj errorObj) {
            super("onGetMessagesCounterFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesCounterView mvpView) {
            mvpView.onGetMessagesCounterFailed(error, errorObj);
        }
    }

    /**
     * Holds the ResponseMessageNewCount so a screen attaching later still gets the count result
     * the presenter reported.
     */
    public class OnGetMessagesCounterSuccessCommand extends ViewCommand<MessagesCounterView> {
        public final ResponseMessageNewCount response;

        OnGetMessagesCounterSuccessCommand(ResponseMessageNewCount response) {
            super("onGetMessagesCounterSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessagesCounterView mvpView) {
            mvpView.onGetMessagesCounterSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessagesCounterView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesCounterView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Each call builds a new command, so repeated hide calls while detached each add their own
        // entry to the queue.
        HideLoadingCommand command = new HideLoadingCommand();
        // Registration has to come first, because the check below may end the call, and only a
        // queued command can be replayed.
        this.viewCommands.beforeApply(command);
        // Returning here leaves the command queued, and a view that attaches later receives it
        // through apply.
        if (this.hasNotView()) return;

        for (MessagesCounterView view : this.views) {
            view.hideLoading();
        }

        // Releases the one-shot command after direct delivery, so it is not applied again on the
        // next attachment.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetMessagesCounterFailed(String error, ErrorObj errorObj) {
        OnGetMessagesCounterFailedCommand command = new OnGetMessagesCounterFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesCounterView view : this.views) {
            view.onGetMessagesCounterFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetMessagesCounterSuccess(ResponseMessageNewCount response) {
        // Same order for the success callback. If the check below returns early, the count result
        // waits in the queue and is applied once a view attaches.
        OnGetMessagesCounterSuccessCommand command = new OnGetMessagesCounterSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesCounterView view : this.views) {
            view.onGetMessagesCounterSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesCounterView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
