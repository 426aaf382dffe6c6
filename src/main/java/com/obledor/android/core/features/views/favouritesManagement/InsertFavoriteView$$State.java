/*
 * Queues and forwards the callbacks for inserting a favorite and the shared loading calls. Each
 * public method builds a one-execution command, registers it in viewCommands, returns early if no
 * view is attached so the command waits for one, and otherwise calls every attached view and
 * removes the command. The result is that each insert outcome reaches a view exactly once. It
 * arrives immediately if a view is attached, or on the next attach if not.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of InsertFavoriteView: each call is queued as a command and passed to the attached views.
 */
public class InsertFavoriteView$$State extends MvpViewState<InsertFavoriteView> implements InsertFavoriteView {

    public class HideLoadingCommand extends ViewCommand<InsertFavoriteView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InsertFavoriteView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnInsertFavoriteFailedCommand extends ViewCommand<InsertFavoriteView> {
        /**
         * The insert failure arguments are kept so apply can repeat them unchanged on a later
         * view.
         */
        public final String message;
        public final ErrorObj error;

        OnInsertFavoriteFailedCommand(String message, ErrorObj error) {
            super("onInsertFavoriteFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(InsertFavoriteView mvpView) {
            mvpView.onInsertFavoriteFailed(message, error);
        }
    }

    public class OnInsertFavoriteSuccessCommand extends ViewCommand<InsertFavoriteView> {
        /**
         * The insert response is held by reference for delivery or replay.
         */
        public final ResponseGeneric responseGeneric;

        OnInsertFavoriteSuccessCommand(ResponseGeneric responseGeneric) {
            super("onInsertFavoriteSuccess", OneExecutionStateStrategy.class);
            this.responseGeneric = responseGeneric;
        }

        @Override
        public void apply(InsertFavoriteView mvpView) {
            mvpView.onInsertFavoriteSuccess(responseGeneric);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<InsertFavoriteView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InsertFavoriteView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering first means an insert finished while the screen is detached is not dropped.
        this.viewCommands.beforeApply(command);
        // Early return leaves the command queued; afterApply must not run for an undelivered
        // command.
        if (this.hasNotView()) return;

        for (InsertFavoriteView view : this.views) {
            view.hideLoading();
        }

        // After delivery the command is dequeued, so reattaching does not hide the loading state
        // twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertFavoriteFailed(String message, ErrorObj error) {
        OnInsertFavoriteFailedCommand command = new OnInsertFavoriteFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (InsertFavoriteView view : this.views) {
            view.onInsertFavoriteFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertFavoriteSuccess(ResponseGeneric responseGeneric) {
        // The success is queued, delivered to all attached views, then dequeued, in that order.
        OnInsertFavoriteSuccessCommand command = new OnInsertFavoriteSuccessCommand(responseGeneric);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (InsertFavoriteView view : this.views) {
            view.onInsertFavoriteSuccess(responseGeneric);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (InsertFavoriteView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
