/*
 * Turns every FavoriteDetailsView call into a ViewCommand so Moxy can replay it to a view that
 * attaches later. Each public method builds the matching command, hands it to viewCommands before
 * delivery, calls the same method on every attached view, then hands it back after delivery. All
 * commands use OneExecutionStateStrategy. A command delivered to a live view therefore leaves the
 * queue again, while one raised with no view attached stays queued and runs once through apply
 * when a view attaches.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of FavoriteDetailsView: each call is queued as a command and passed to the attached views.
 */
public class FavoriteDetailsView$$State extends MvpViewState<FavoriteDetailsView> implements FavoriteDetailsView {

    public class HideLoadingCommand extends ViewCommand<FavoriteDetailsView> {
        HideLoadingCommand() {
            // The tag matches the view method name. The strategy class decides how long the
            // command stays in viewCommands.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetFavoriteDetailsFailedCommand extends ViewCommand<FavoriteDetailsView> {
        /**
         * Message and error are kept on the command so a failure raised while detached can be
         * replayed unchanged.
         */
        public final String message;
        public final ErrorObj error;

        OnGetFavoriteDetailsFailedCommand(String message, ErrorObj error) {
            super("onGetFavoriteDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(FavoriteDetailsView mvpView) {
            mvpView.onGetFavoriteDetailsFailed(message, error);
        }
    }

    public class OnGetFavoriteDetailsSuccessCommand extends ViewCommand<FavoriteDetailsView> {
        public final ResponseFavoriteDetail responseFavoriteDetail;

        OnGetFavoriteDetailsSuccessCommand(ResponseFavoriteDetail responseFavoriteDetail) {
            super("onGetFavoriteDetailsSuccess", OneExecutionStateStrategy.class);
            this.responseFavoriteDetail = responseFavoriteDetail;
        }

        @Override
        public void apply(FavoriteDetailsView mvpView) {
            mvpView.onGetFavoriteDetailsSuccess(responseFavoriteDetail);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FavoriteDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the view check, so it is kept even when the early return
        // below skips delivery.
        this.viewCommands.beforeApply(command);
        // With no view attached, return before afterApply so the command stays queued and reaches
        // the next view that attaches.
        if (this.hasNotView()) return;

        // Each attached view is called directly rather than through command.apply. Both invoke the
        // same view method.
        for (FavoriteDetailsView view : this.views) {
            view.hideLoading();
        }

        // Under the one-execution strategy this takes the delivered command back out of the queue,
        // so a later attach does not replay it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetFavoriteDetailsFailed(String message, ErrorObj error) {
        OnGetFavoriteDetailsFailedCommand command = new OnGetFavoriteDetailsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoriteDetailsView view : this.views) {
            view.onGetFavoriteDetailsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetFavoriteDetailsSuccess(ResponseFavoriteDetail responseFavoriteDetail) {
        // The response is captured in the command before delivery, so replay later hands over the
        // same ResponseFavoriteDetail instance.
        OnGetFavoriteDetailsSuccessCommand command = new OnGetFavoriteDetailsSuccessCommand(responseFavoriteDetail);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoriteDetailsView view : this.views) {
            view.onGetFavoriteDetailsSuccess(responseFavoriteDetail);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FavoriteDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
