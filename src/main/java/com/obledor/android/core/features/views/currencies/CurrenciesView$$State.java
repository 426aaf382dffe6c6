/*
 * Mirrors CurrenciesView calls to every attached view, keeping each call as a ViewCommand so that
 * it is not lost while detached. Every method builds its command and queues it with beforeApply.
 * It then returns early if no view is attached, and otherwise calls each view and clears the
 * command with afterApply. OneExecutionStateStrategy makes every command show once, either live or
 * on the replay that happens when a view attaches.
 */
package com.obledor.android.core.features.views.currencies;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CurrenciesView: each call is queued as a command and passed to the attached views.
 */
public class CurrenciesView$$State extends MvpViewState<CurrenciesView> implements CurrenciesView {

    public class HideLoadingCommand extends ViewCommand<CurrenciesView> {
        HideLoadingCommand() {
            // The tag names the view method, and the strategy class tells the queue to drop the
            // command once it has been applied.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrenciesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetCurrenciesFailedCommand extends ViewCommand<CurrenciesView> {
        /**
         * The message and ErrorObj are captured at call time and replayed unchanged if the view
         * was not attached.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetCurrenciesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCurrenciesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CurrenciesView mvpView) {
            mvpView.onGetCurrenciesFailed(message, errorObj);
        }
    }

    public class OnGetCurrenciesSuccessCommand extends ViewCommand<CurrenciesView> {
        /**
         * Keeps the ResponseCurrencies reference, not a copy, for delivery on replay.
         */
        public final ResponseCurrencies responseCurrencies;

        OnGetCurrenciesSuccessCommand(ResponseCurrencies responseCurrencies) {
            super("onGetCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.responseCurrencies = responseCurrencies;
        }

        @Override
        public void apply(CurrenciesView mvpView) {
            // Reached only on replay; the live path calls onGetCurrenciesSuccess on the views
            // directly.
            mvpView.onGetCurrenciesSuccess(responseCurrencies);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CurrenciesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrenciesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Without this queuing step, a call made while detached would never reach the screen.
        this.viewCommands.beforeApply(command);
        // No view attached: the method stops here, the command stays queued, and apply runs it
        // when a view attaches.
        if (this.hasNotView()) return;

        for (CurrenciesView view : this.views) {
            view.hideLoading();
        }

        // Only reached after every view returned normally, so a throwing view leaves the command
        // queued for another attempt on attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrenciesFailed(String message, ErrorObj errorObj) {
        OnGetCurrenciesFailedCommand command = new OnGetCurrenciesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CurrenciesView view : this.views) {
            view.onGetCurrenciesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrenciesSuccess(ResponseCurrencies responseCurrencies) {
        OnGetCurrenciesSuccessCommand command = new OnGetCurrenciesSuccessCommand(responseCurrencies);
        this.viewCommands.beforeApply(command);
        // Example: currencies arrive during a rotation with no view attached; the command stays
        // queued and the new view gets the response once.
        if (this.hasNotView()) return;

        for (CurrenciesView view : this.views) {
            view.onGetCurrenciesSuccess(responseCurrencies);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // showLoading then hideLoading while detached queues both, and replay keeps their order,
        // so the loader ends hidden.
        if (this.hasNotView()) return;

        for (CurrenciesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
