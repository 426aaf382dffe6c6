/*
 * Stands between TimezonePresenter and the attached TimezoneViews, turning each view method into a
 * command. Every method queues its command with beforeApply and returns early while no view is
 * attached. Otherwise it calls the method on each attached view and then calls afterApply. All
 * four commands use OneExecutionStateStrategy: a command issued while no view is attached waits in
 * the queue, is replayed once to the next view that attaches, and is then dropped.
 */
package ca.com.melvono.celero.pvt.info.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TimezoneView$$State extends MvpViewState<TimezoneView> implements TimezoneView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        // With no view attached, afterApply is skipped, which leaves the command queued for
        // replay.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, not only the first.
        for (TimezoneView mViewCall : views) {
            mViewCall.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetTimezoneAbbreviationFailed(String errorMessage, ErrorObj errorObj) {
        OnGetTimezoneAbbreviationFailedCommand onGetTimezoneAbbreviationFailedCommand = new OnGetTimezoneAbbreviationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetTimezoneAbbreviationFailedCommand);


        if (hasNotView()) {
            return;
        }

        for (TimezoneView mViewCall : views) {
            mViewCall.onGetTimezoneAbbreviationFailed(errorMessage, errorObj);
        }

        // Removes the delivered failure so it is not shown again when a view reattaches.
        viewCommands.afterApply(onGetTimezoneAbbreviationFailedCommand);
    }

    @Override
    public void onGetTimezoneAbbreviationSuccess(ResponseObjectResultDefault response) {
        OnGetTimezoneAbbreviationSuccessCommand onGetTimezoneAbbreviationSuccessCommand = new OnGetTimezoneAbbreviationSuccessCommand(response);
        viewCommands.beforeApply(onGetTimezoneAbbreviationSuccessCommand);


        if (hasNotView()) {
            return;
        }

        for (TimezoneView mViewCall : views) {
            mViewCall.onGetTimezoneAbbreviationSuccess(response);
        }

        viewCommands.afterApply(onGetTimezoneAbbreviationSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (TimezoneView mViewCall : views) {
            mViewCall.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the response so that a replayed command delivers the same object the presenter
     * received.
     */
    public class OnGetTimezoneAbbreviationSuccessCommand extends ViewCommand<TimezoneView> {
        public final ResponseObjectResultDefault response;

        OnGetTimezoneAbbreviationSuccessCommand(ResponseObjectResultDefault response) {
            // The first argument names the view method this command stands for. The strategy class
            // decides how long the command stays queued.
            super("onGetTimezoneAbbreviationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TimezoneView mViewCall) {
            mViewCall.onGetTimezoneAbbreviationSuccess(response);
        }

    }

    /**
     * Keeps the message and the error object together so a queued failure replays with both.
     */
    public class OnGetTimezoneAbbreviationFailedCommand extends ViewCommand<TimezoneView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetTimezoneAbbreviationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetTimezoneAbbreviationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TimezoneView mViewCall) {
            mViewCall.onGetTimezoneAbbreviationFailed(errorMessage, errorObj);
        }

    }

    /**
     * Carries no data; replaying it simply calls showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<TimezoneView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TimezoneView mViewCall) {
            mViewCall.showLoading();
        }

    }

    /**
     * Works like ShowLoadingCommand but for hideLoading, so an outcome that arrives while no view
     * is attached still clears the loading state on reattach.
     */
    public class HideLoadingCommand extends ViewCommand<TimezoneView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TimezoneView mViewCall) {
            mViewCall.hideLoading();
        }

    }
}
