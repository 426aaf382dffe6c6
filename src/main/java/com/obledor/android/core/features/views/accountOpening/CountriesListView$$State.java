/*
 * Implements CountriesListView by recording each call as a command before passing it to every
 * attached view. Each public method builds its command and lets the command queue record it. It
 * returns early if no view is attached; otherwise it calls all views and then lets the queue drop
 * or keep the command. Under OneExecutionStateStrategy, a command sent while no view is attached
 * stays queued and is applied once when a view attaches.
 */
package com.obledor.android.core.features.views.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CountriesListView: each call is queued as a command and passed to the attached views.
 */
public class CountriesListView$$State extends MvpViewState<CountriesListView> implements CountriesListView {

    /**
     * Replays hideLoading on a view that attaches after the call was queued; the tag passed to
     * super names the view method.
     */
    public class HideLoadingCommand extends ViewCommand<CountriesListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CountriesListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps requestId and errorObj in final fields, so a later replay sends the same values.
     */
    public class OnCountriesListFailedCommand extends ViewCommand<CountriesListView> {
        public final String requestId;
        public final ErrorObj errorObj;

        OnCountriesListFailedCommand(String requestId, ErrorObj errorObj) {
            super("onCountriesListFailed", OneExecutionStateStrategy.class);
            this.requestId = requestId;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CountriesListView mvpView) {
            mvpView.onCountriesListFailed(requestId, errorObj);
        }
    }

    public class OnCountriesListSuccessCommand extends ViewCommand<CountriesListView> {
        public final GetCountriesOutput getCountriesOutput;

        OnCountriesListSuccessCommand(GetCountriesOutput getCountriesOutput) {
            super("onCountriesListSuccess", OneExecutionStateStrategy.class);
            this.getCountriesOutput = getCountriesOutput;
        }

        @Override
        public void apply(CountriesListView mvpView) {
            mvpView.onCountriesListSuccess(getCountriesOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CountriesListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CountriesListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Example: hideLoading is called with no view attached. beforeApply queues the command,
        // hasNotView returns true, and the early return skips afterApply, so the command waits for
        // the next attach.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CountriesListView view : this.views) {
            view.hideLoading();
        }

        // Runs only after every view was called; with the one-execution strategy it removes the
        // command so it is not applied again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCountriesListFailed(String requestId, ErrorObj errorObj) {
        OnCountriesListFailedCommand command = new OnCountriesListFailedCommand(requestId, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CountriesListView view : this.views) {
            view.onCountriesListFailed(requestId, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCountriesListSuccess(GetCountriesOutput getCountriesOutput) {
        // The command holds the output object as it is, so a replay hands over that same instance.
        OnCountriesListSuccessCommand command = new OnCountriesListSuccessCommand(getCountriesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CountriesListView view : this.views) {
            view.onCountriesListSuccess(getCountriesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CountriesListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
