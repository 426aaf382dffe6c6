/*
 * Buffers LoggerView callbacks so a presenter can call them whether or not a screen is attached.
 * Each interface method wraps its arguments in a ViewCommand subclass and adds it to the inherited
 * viewCommands queue. It then calls the same method on every view in views and removes the command
 * again. With no view attached, the command stays queued and ViewCommands later replays it through
 * apply. OneExecutionStateStrategy on every command means a delivered call is not replayed when
 * the screen reattaches.
 */
package com.obledor.android.core.features.views.logger;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoggerView: each call is queued as a command and passed to the attached views.
 */
public class LoggerView$$State extends MvpViewState<LoggerView> implements LoggerView {

    /**
     * Takes no arguments, and a new instance is made for each hideLoading call. Two calls made
     * while detached therefore queue two commands, which replay in the order they were made.
     */
    public class HideLoadingCommand extends ViewCommand<LoggerView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Used on replay, when ViewCommands restores a queued command to a view that attached
         * after hideLoading was called.
         */
        @Override
        public void apply(LoggerView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message so a call made while detached reaches the view later with the same text;
     * a null message is stored and passed on as is.
     */
    public class OnSendCrashReportResultCommand extends ViewCommand<LoggerView> {
        public final String message;

        OnSendCrashReportResultCommand(String message) {
            super("onSendCrashReportResult", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.onSendCrashReportResult(message);
        }
    }

    /**
     * Keeps references to the message and the ErrorObj rather than copies, so a replayed view sees
     * the ErrorObj as it is at replay time.
     */
    public class OnSendLogMultipleRequestsFailedCommand extends ViewCommand<LoggerView> {
        public final String message;
        public final ErrorObj error;

        OnSendLogMultipleRequestsFailedCommand(String message, ErrorObj error) {
            super("onSendLogMultipleRequestsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.onSendLogMultipleRequestsFailed(message, error);
        }
    }

    public class OnSendLogMultipleRequestsSuccessCommand extends ViewCommand<LoggerView> {
        public final ResponseGenericConfirmation responseGenericConfirmation;

        OnSendLogMultipleRequestsSuccessCommand(ResponseGenericConfirmation responseGenericConfirmation) {
            super("onSendLogMultipleRequestsSuccess", OneExecutionStateStrategy.class);
            this.responseGenericConfirmation = responseGenericConfirmation;
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.onSendLogMultipleRequestsSuccess(responseGenericConfirmation);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoggerView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the view check is what keeps the command when nothing is attached:
        // hasNotView returns true, the method returns, afterApply is skipped, and the command
        // waits for replay.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoggerView view : this.views) {
            view.hideLoading();
        }

        // Unregistering only after all attached views were called stops a reattaching view from
        // getting hideLoading a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendCrashReportResult(String message) {
        OnSendCrashReportResultCommand command = new OnSendCrashReportResultCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoggerView view : this.views) {
            view.onSendCrashReportResult(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendLogMultipleRequestsFailed(String message, ErrorObj error) {
        OnSendLogMultipleRequestsFailedCommand command = new OnSendLogMultipleRequestsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoggerView view : this.views) {
            view.onSendLogMultipleRequestsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        OnSendLogMultipleRequestsSuccessCommand command = new OnSendLogMultipleRequestsSuccessCommand(responseGenericConfirmation);
        // Same register, deliver, unregister order as hideLoading; a success issued while detached
        // replays after any commands queued before it.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoggerView view : this.views) {
            view.onSendLogMultipleRequestsSuccess(responseGenericConfirmation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Example: showLoading with no view queues one command, and a view that attaches sees it
        // once. A later hideLoading with that view attached is delivered and dequeued at once, so
        // nothing from either call is left queued.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoggerView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
