/*
 * Records each FavoritesView call as a one-execution ViewCommand and forwards it to every attached
 * view. A call made while no view is attached is kept and replayed later, in queue order. For
 * example, showLoading then onFavoritesSuccess raised while detached leave both commands queued,
 * and a view attaching afterwards receives showLoading first, then onFavoritesSuccess, each
 * exactly once.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of FavoritesView: each call is queued as a command and passed to the attached views.
 */
public class FavoritesView$$State extends MvpViewState<FavoritesView> implements FavoritesView {

    public class HideLoadingCommand extends ViewCommand<FavoritesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries the failure arguments so apply can repeat onFavoritesFailed with the same values on
     * a later view.
     */
    public class OnFavoritesFailedCommand extends ViewCommand<FavoritesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnFavoritesFailedCommand(String message, ErrorObj errorObj) {
            super("onFavoritesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.onFavoritesFailed(message, errorObj);
        }
    }

    public class OnFavoritesSuccessCommand extends ViewCommand<FavoritesView> {
        /**
         * Holds the favorites response until delivery; apply hands this same reference to the
         * view.
         */
        public final ResponseCustomerFavorites responseCustomerFavorites;

        OnFavoritesSuccessCommand(ResponseCustomerFavorites responseCustomerFavorites) {
            super("onFavoritesSuccess", OneExecutionStateStrategy.class);
            this.responseCustomerFavorites = responseCustomerFavorites;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.onFavoritesSuccess(responseCustomerFavorites);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FavoritesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the attach check is what lets a call made while detached survive
        // until a view attaches.
        this.viewCommands.beforeApply(command);
        // No attached view: the command stays queued and afterApply is skipped.
        if (this.hasNotView()) return;

        // Every attached view receives the call, not just the first one.
        for (FavoritesView view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command so it is not applied a second time on reattach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        OnFavoritesFailedCommand command = new OnFavoritesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesView view : this.views) {
            view.onFavoritesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites) {
        // Same sequence as the other methods: queue, return if detached, deliver to all views,
        // then dequeue.
        OnFavoritesSuccessCommand command = new OnFavoritesSuccessCommand(responseCustomerFavorites);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesView view : this.views) {
            view.onFavoritesSuccess(responseCustomerFavorites);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoritesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
