/*
 * Moxy view state that lets a presenter report the outcome of onSetWatchEnabled, plus loading
 * changes, to WatchSettingsView screens. Each method wraps its call in a ViewCommand, queues it
 * via viewCommands.beforeApply, calls every attached view and then removes it with afterApply.
 * When no view is attached, the method returns early and the command waits in the queue. With
 * OneExecutionStateStrategy, each queued call is applied once to the next attached view and then
 * discarded.
 */
package com.obledor.android.core.features.views.watchSettings;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of WatchSettingsView: each call is queued as a command and passed to the attached views.
 */
public class WatchSettingsView$$State extends MvpViewState<WatchSettingsView> implements WatchSettingsView {

    public class HideLoadingCommand extends ViewCommand<WatchSettingsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WatchSettingsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Captures the failure text and ErrorObj so they can be replayed to a view that attaches
     * later.
     */
    public class OnSetWatchEnabledFailedCommand extends ViewCommand<WatchSettingsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnSetWatchEnabledFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSetWatchEnabledFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(WatchSettingsView mvpView) {
            mvpView.onSetWatchEnabledFailed(errorMessage, errorObj);
        }
    }

    public class OnSetWatchEnabledSuccessCommand extends ViewCommand<WatchSettingsView> {
        /**
         * The success carries no output, so only the tag and strategy identify the command.
         */
        OnSetWatchEnabledSuccessCommand() {
            super("onSetWatchEnabledSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WatchSettingsView mvpView) {
            mvpView.onSetWatchEnabledSuccess();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<WatchSettingsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WatchSettingsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (WatchSettingsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetWatchEnabledFailed(String errorMessage, ErrorObj errorObj) {
        OnSetWatchEnabledFailedCommand command = new OnSetWatchEnabledFailedCommand(errorMessage, errorObj);
        // The command must be queued before the view check so that a failure reported while no
        // view is attached is not lost.
        this.viewCommands.beforeApply(command);
        // The early return leaves the failure queued; afterApply runs only when the command is
        // delivered.
        if (this.hasNotView()) return;

        for (WatchSettingsView view : this.views) {
            view.onSetWatchEnabledFailed(errorMessage, errorObj);
        }

        // Removing the command here keeps the failure from being shown a second time when a view
        // reattaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetWatchEnabledSuccess() {
        OnSetWatchEnabledSuccessCommand command = new OnSetWatchEnabledSuccessCommand();
        this.viewCommands.beforeApply(command);
        // Two successes reported while no view is attached give two queued commands, and each is
        // applied once.
        if (this.hasNotView()) return;

        for (WatchSettingsView view : this.views) {
            view.onSetWatchEnabledSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (WatchSettingsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
