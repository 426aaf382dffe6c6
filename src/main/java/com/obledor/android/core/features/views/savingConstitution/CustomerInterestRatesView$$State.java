/*
 * Queues each CustomerInterestRatesView call as a Moxy command, so interest rate results and
 * loading toggles are not lost while the screen is detached. Each method creates its command and
 * registers it with viewCommands. It returns at once if no view is attached, leaving the command
 * for the next attach; otherwise it calls each attached view and then finishes the command.
 * OneExecutionStateStrategy on every command makes each call apply to a screen once.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CustomerInterestRatesView: each call is queued as a command and passed to the attached views.
 */
public class CustomerInterestRatesView$$State extends MvpViewState<CustomerInterestRatesView> implements CustomerInterestRatesView {

    public class HideLoadingCommand extends ViewCommand<CustomerInterestRatesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries the failure message and ErrorObj into apply, which forwards them in the same order
     * to onGetInterestRatesFailed.
     */
    public class OnGetInterestRatesFailedCommand extends ViewCommand<CustomerInterestRatesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetInterestRatesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetInterestRatesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.onGetInterestRatesFailed(message, errorObj);
        }
    }

    /**
     * Wraps the ResponseCustomerInterestRates reference; apply hands it to
     * onGetInterestRatesSuccess on replay.
     */
    public class OnGetInterestRatesSuccessCommand extends ViewCommand<CustomerInterestRatesView> {
        public final ResponseCustomerInterestRates responseCustomerInterestRates;

        OnGetInterestRatesSuccessCommand(ResponseCustomerInterestRates responseCustomerInterestRates) {
            super("onGetInterestRatesSuccess", OneExecutionStateStrategy.class);
            this.responseCustomerInterestRates = responseCustomerInterestRates;
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.onGetInterestRatesSuccess(responseCustomerInterestRates);
        }
    }

    /**
     * Takes no arguments; replaying it calls showLoading on the attaching view.
     */
    public class ShowLoadingCommand extends ViewCommand<CustomerInterestRatesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerInterestRatesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInterestRatesFailed(String message, ErrorObj errorObj) {
        OnGetInterestRatesFailedCommand command = new OnGetInterestRatesFailedCommand(message, errorObj);
        // Registering before the view check is required: skipping it would lose a failure reported
        // while the screen is detached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerInterestRatesView view : this.views) {
            view.onGetInterestRatesFailed(message, errorObj);
        }

        // Reached only when at least one view was called; it removes the command so it is not
        // replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates) {
        OnGetInterestRatesSuccessCommand command = new OnGetInterestRatesSuccessCommand(responseCustomerInterestRates);
        this.viewCommands.beforeApply(command);
        // An early return here keeps the rates queued, so the screen shows them once it attaches.
        if (this.hasNotView()) return;

        for (CustomerInterestRatesView view : this.views) {
            view.onGetInterestRatesSuccess(responseCustomerInterestRates);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // If showLoading is queued this way and no hideLoading follows before the attach, the
        // screen starts in the loading state.
        if (this.hasNotView()) return;

        for (CustomerInterestRatesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
