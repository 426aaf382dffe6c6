/*
 * Delivers the results of two requests to the attached screens through a Moxy view state: fetching
 * one bank and fetching a list of banks. Each result has its own success and failure command that
 * stores the arguments. Every method queues its command in viewCommands, forwards it to each view
 * in views, and then releases it. With OneExecutionStateStrategy on every command, anything issued
 * while no view is attached waits in arrival order and runs once on the next attach. For example,
 * if onGetBanksSuccess and then onGetBankFailed occur while detached, a new view receives the list
 * first and then the single bank failure.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of GetBankView: each call is queued as a command and passed to the attached views.
 */
public class GetBankView$$State extends MvpViewState<GetBankView> implements GetBankView {

    /**
     * A command with no arguments for hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<GetBankView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetBankView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and errorObj from a failed single bank request.
     */
    public class OnGetBankFailedCommand extends ViewCommand<GetBankView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetBankFailedCommand(String message, ErrorObj errorObj) {
            super("onGetBankFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GetBankView mvpView) {
            mvpView.onGetBankFailed(message, errorObj);
        }
    }

    /**
     * Keeps the GetBankOutput of a single bank request.
     */
    public class OnGetBankSuccessCommand extends ViewCommand<GetBankView> {
        public final GetBankOutput output;

        OnGetBankSuccessCommand(GetBankOutput output) {
            super("onGetBankSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(GetBankView mvpView) {
            mvpView.onGetBankSuccess(output);
        }
    }

    /**
     * Failure of the request for the bank list. Its tag onGetBanksFailed keeps it apart from
     * onGetBankFailed.
     */
    public class OnGetBanksFailedCommand extends ViewCommand<GetBankView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetBanksFailedCommand(String message, ErrorObj errorObj) {
            super("onGetBanksFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GetBankView mvpView) {
            mvpView.onGetBanksFailed(message, errorObj);
        }
    }

    /**
     * Keeps the GetBanksOutput list result for delivery, which may be delayed.
     */
    public class OnGetBanksSuccessCommand extends ViewCommand<GetBankView> {
        public final GetBanksOutput output;

        OnGetBanksSuccessCommand(GetBanksOutput output) {
            super("onGetBanksSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(GetBankView mvpView) {
            mvpView.onGetBanksSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GetBankView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetBankView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queue first, so the call is not lost when no view is present.
        this.viewCommands.beforeApply(command);
        // The early return leaves the command queued, and Moxy applies it when a view attaches.
        if (this.hasNotView()) return;

        for (GetBankView view : this.views) {
            view.hideLoading();
        }

        // Removing the command after delivery keeps an attaching view from seeing it twice.
        this.viewCommands.afterApply(command);
    }

    /**
     * Each result method repeats the sequence of hideLoading, passing its own captured arguments.
     */
    @Override
    public void onGetBankFailed(String message, ErrorObj errorObj) {
        OnGetBankFailedCommand command = new OnGetBankFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetBankView view : this.views) {
            view.onGetBankFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetBankSuccess(GetBankOutput output) {
        // The single bank result is held in the command, so a replay hands over this same
        // GetBankOutput.
        OnGetBankSuccessCommand command = new OnGetBankSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetBankView view : this.views) {
            view.onGetBankSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetBanksFailed(String message, ErrorObj errorObj) {
        // The list failure is queued separately from the single bank failure. Pending failures of
        // both requests are therefore both delivered.
        OnGetBanksFailedCommand command = new OnGetBanksFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetBankView view : this.views) {
            view.onGetBanksFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetBanksSuccess(GetBanksOutput output) {
        // The list result follows the same steps, and every attached view gets the same
        // GetBanksOutput.
        OnGetBanksSuccessCommand command = new OnGetBanksSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetBankView view : this.views) {
            view.onGetBanksSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading is queued too, so a view attaching mid-request still enters the loading
        // state before any queued result.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetBankView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
