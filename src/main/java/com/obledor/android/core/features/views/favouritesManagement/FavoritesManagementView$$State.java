/*
 * Queues and forwards the callbacks of a screen that deletes and updates favorites, plus the
 * shared loading calls. Each public method wraps its arguments in a ViewCommand, registers it,
 * delivers it to every attached view, and removes it once delivered. Delete and update results are
 * separate command classes with separate tags, so a pending delete result and a pending update
 * result are both kept and replayed in the order they were raised. Every command uses
 * OneExecutionStateStrategy, so nothing is replayed once it has reached a view.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of FavoritesManagementView: each call is queued as a command and passed to the attached views.
 */
public class FavoritesManagementView$$State extends MvpViewState<FavoritesManagementView> implements FavoritesManagementView {

    public class HideLoadingCommand extends ViewCommand<FavoritesManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of a delete; it carries the same argument shape as the update failure below but a
     * different tag and view method.
     */
    public class OnDeleteFavoriteFailedCommand extends ViewCommand<FavoritesManagementView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnDeleteFavoriteFailedCommand(String errorMessage, ErrorObj error) {
            super("onDeleteFavoriteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(FavoritesManagementView mvpView) {
            mvpView.onDeleteFavoriteFailed(errorMessage, error);
        }
    }

    /**
     * Both delete and update successes carry a ResponseGeneric; only the command class and the
     * method it calls tell them apart.
     */
    public class OnDeleteFavoriteSuccessCommand extends ViewCommand<FavoritesManagementView> {
        public final ResponseGeneric responseGeneric;

        OnDeleteFavoriteSuccessCommand(ResponseGeneric responseGeneric) {
            super("onDeleteFavoriteSuccess", OneExecutionStateStrategy.class);
            this.responseGeneric = responseGeneric;
        }

        @Override
        public void apply(FavoritesManagementView mvpView) {
            mvpView.onDeleteFavoriteSuccess(responseGeneric);
        }
    }

    /**
     * Failure of an update; apply routes it to onUpdateFavoriteFailed, never to the delete
     * handler.
     */
    public class OnUpdateFavoriteFailedCommand extends ViewCommand<FavoritesManagementView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnUpdateFavoriteFailedCommand(String errorMessage, ErrorObj error) {
            super("onUpdateFavoriteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(FavoritesManagementView mvpView) {
            mvpView.onUpdateFavoriteFailed(errorMessage, error);
        }
    }

    /**
     * Update success; replayed once to a view attaching after it was raised.
     */
    public class OnUpdateFavoriteSuccessCommand extends ViewCommand<FavoritesManagementView> {
        public final ResponseGeneric responseGeneric;

        OnUpdateFavoriteSuccessCommand(ResponseGeneric responseGeneric) {
            super("onUpdateFavoriteSuccess", OneExecutionStateStrategy.class);
            this.responseGeneric = responseGeneric;
        }

        @Override
        public void apply(FavoritesManagementView mvpView) {
            mvpView.onUpdateFavoriteSuccess(responseGeneric);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FavoritesManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesManagementView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command must enter viewCommands before the attach check, or a call made with no view
        // would be lost.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which is what keeps the command pending for the next
        // attach.
        if (this.hasNotView()) return;

        // Delivers to every attached view in the order Moxy keeps them.
        for (FavoritesManagementView view : this.views) {
            view.hideLoading();
        }

        // Dequeues the command after delivery; without it an attach later would show the loading
        // state change again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteFavoriteFailed(String errorMessage, ErrorObj error) {
        // The error text and ErrorObj are stored first so a detached screen still gets them when
        // it attaches.
        OnDeleteFavoriteFailedCommand command = new OnDeleteFavoriteFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesManagementView view : this.views) {
            view.onDeleteFavoriteFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric) {
        // A delete success is queued the same way, so a screen that was detached when the delete
        // finished still receives it once.
        OnDeleteFavoriteSuccessCommand command = new OnDeleteFavoriteSuccessCommand(responseGeneric);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesManagementView view : this.views) {
            view.onDeleteFavoriteSuccess(responseGeneric);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateFavoriteFailed(String errorMessage, ErrorObj error) {
        // An update failure is queued independently of any pending delete failure; neither
        // replaces the other.
        OnUpdateFavoriteFailedCommand command = new OnUpdateFavoriteFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesManagementView view : this.views) {
            view.onUpdateFavoriteFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric responseGeneric) {
        // The update success is stored, delivered if a view is attached, then dequeued.
        OnUpdateFavoriteSuccessCommand command = new OnUpdateFavoriteSuccessCommand(responseGeneric);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesManagementView view : this.views) {
            view.onUpdateFavoriteSuccess(responseGeneric);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesManagementView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
