/*
 * Records ExchangesView calls as commands and forwards them to every attached view, covering the
 * exchanges success and failure callbacks and the loading calls. Each method queues its command
 * with beforeApply, leaves it queued and returns if no view is attached, and otherwise calls each
 * view before afterApply removes it. OneExecutionStateStrategy applies a waiting command once, to
 * the next view that attaches.
 */
package com.obledor.android.core.features.views.exchanges;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ExchangesView: each call is queued as a command and passed to the attached views.
 */
public class ExchangesView$$State extends MvpViewState<ExchangesView> implements ExchangesView {

    /**
     * Command for hideLoading; nothing to store.
     */
    public class HideLoadingCommand extends ViewCommand<ExchangesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Its fields are named message and error, not errorObj as in the other view states; they still
     * hold the two arguments unchanged.
     */
    public class OnGetExchangesFailedCommand extends ViewCommand<ExchangesView> {
        public final String message;
        public final ErrorObj error;

        OnGetExchangesFailedCommand(String message, ErrorObj error) {
            super("onGetExchangesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ExchangesView mvpView) {
            mvpView.onGetExchangesFailed(message, error);
        }
    }

    /**
     * Holds the ResponseExchanges reference for a later apply.
     */
    public class OnGetExchangesSuccessCommand extends ViewCommand<ExchangesView> {
        public final ResponseExchanges responseExchanges;

        OnGetExchangesSuccessCommand(ResponseExchanges responseExchanges) {
            super("onGetExchangesSuccess", OneExecutionStateStrategy.class);
            this.responseExchanges = responseExchanges;
        }

        @Override
        public void apply(ExchangesView mvpView) {
            mvpView.onGetExchangesSuccess(responseExchanges);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ExchangesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangesView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queue, check for views, forward, dequeue; the order is the same in every method here.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExchangesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: two views attached means each gets onGetExchangesFailed, followed by one
     * afterApply.
     */
    @Override
    public void onGetExchangesFailed(String message, ErrorObj error) {
        OnGetExchangesFailedCommand command = new OnGetExchangesFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExchangesView view : this.views) {
            view.onGetExchangesFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If no view is attached, the response stays queued until one attaches.
     */
    @Override
    public void onGetExchangesSuccess(ResponseExchanges responseExchanges) {
        OnGetExchangesSuccessCommand command = new OnGetExchangesSuccessCommand(responseExchanges);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExchangesView view : this.views) {
            view.onGetExchangesSuccess(responseExchanges);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued in call order with the other commands, so a replay keeps showLoading before a later
     * hideLoading.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExchangesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
