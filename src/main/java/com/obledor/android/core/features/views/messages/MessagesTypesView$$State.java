/*
 * Passes the MessagesTypesView callbacks from a presenter to the attached screens and holds on to
 * calls that arrive while none is attached. Each method turns its arguments into a ViewCommand,
 * queues it, forwards the call to every attached view and then marks it as applied.
 * OneExecutionStateStrategy keeps an undelivered command only until a view attaches and it is
 * applied once. A result that arrives while the screen is away is therefore shown exactly once.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MessagesTypesView: each call is queued as a command and passed to the attached views.
 */
public class MessagesTypesView$$State extends MvpViewState<MessagesTypesView> implements MessagesTypesView {

    public class HideLoadingCommand extends ViewCommand<MessagesTypesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds errorMessage and errorObj for replay, and its apply passes them on unchanged.
     */
    public class OnGetMessagesTypesFailedCommand extends ViewCommand<MessagesTypesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetMessagesTypesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetMessagesTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.onGetMessagesTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the MessagesTypesOutput in a field named response. On replay it is passed on unchanged
     * to onGetMessagesTypesSuccess.
     */
    public class OnGetMessagesTypesSuccessCommand extends ViewCommand<MessagesTypesView> {
        public final MessagesTypesOutput response;

        OnGetMessagesTypesSuccessCommand(MessagesTypesOutput response) {
            super("onGetMessagesTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.onGetMessagesTypesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessagesTypesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command enters the queue before the attachment check. Queuing after the check would
        // silently drop calls made while detached.
        this.viewCommands.beforeApply(command);
        // No attached view means no direct delivery, so afterApply is skipped and the command is
        // left for the replay.
        if (this.hasNotView()) return;

        for (MessagesTypesView view : this.views) {
            view.hideLoading();
        }

        // After direct delivery, the one-shot strategy lets the command go, so it is not repeated
        // on the next attachment.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj) {
        OnGetMessagesTypesFailedCommand command = new OnGetMessagesTypesFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesTypesView view : this.views) {
            view.onGetMessagesTypesFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetMessagesTypesSuccess(MessagesTypesOutput response) {
        // The success result follows the same steps as the failure. Two results arriving while
        // detached become two queued commands.
        OnGetMessagesTypesSuccessCommand command = new OnGetMessagesTypesSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesTypesView view : this.views) {
            view.onGetMessagesTypesSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MessagesTypesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
