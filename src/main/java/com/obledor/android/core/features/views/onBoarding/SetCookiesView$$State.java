/*
 * Passes the outcome of the SetCookies request to the attached screens through a Moxy view state.
 * A call becomes a command object that keeps its arguments. The command is registered in
 * viewCommands, applied to each view in views, and then marked as applied. Under
 * OneExecutionStateStrategy, a command issued while no view is attached is kept and run once on
 * the next attach. A command that has already reached a view is not repeated.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SetCookiesView: each call is queued as a command and passed to the attached views.
 */
public class SetCookiesView$$State extends MvpViewState<SetCookiesView> implements SetCookiesView {

    /**
     * A command with no arguments that replays hideLoading on a view.
     */
    public class HideLoadingCommand extends ViewCommand<SetCookiesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetCookiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores codeMessage and error, which are the parameter names this failure callback uses, so a
     * replay passes identical values.
     */
    public class OnSetCookiesFailedCommand extends ViewCommand<SetCookiesView> {
        public final String codeMessage;
        public final ErrorObj error;

        OnSetCookiesFailedCommand(String codeMessage, ErrorObj error) {
            super("onSetCookiesFailed", OneExecutionStateStrategy.class);
            this.codeMessage = codeMessage;
            this.error = error;
        }

        @Override
        public void apply(SetCookiesView mvpView) {
            mvpView.onSetCookiesFailed(codeMessage, error);
        }
    }

    /**
     * Holds the ResponseSetCookies object as obj for a delivery that may be delayed.
     */
    public class OnSetCookiesSuccessCommand extends ViewCommand<SetCookiesView> {
        public final ResponseSetCookies obj;

        OnSetCookiesSuccessCommand(ResponseSetCookies obj) {
            super("onSetCookiesSuccess", OneExecutionStateStrategy.class);
            this.obj = obj;
        }

        @Override
        public void apply(SetCookiesView mvpView) {
            mvpView.onSetCookiesSuccess(obj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SetCookiesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetCookiesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queues the command first. That ordering is what keeps a call alive while no screen is
        // attached.
        this.viewCommands.beforeApply(command);
        // An early return leaves the command queued, and afterApply is not reached.
        if (this.hasNotView()) return;

        for (SetCookiesView view : this.views) {
            view.hideLoading();
        }

        // Removes the command from the queue after all current views have handled it, so it does
        // not run again on reattach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetCookiesFailed(String codeMessage, ErrorObj error) {
        OnSetCookiesFailedCommand command = new OnSetCookiesFailedCommand(codeMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SetCookiesView view : this.views) {
            view.onSetCookiesFailed(codeMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The success path uses the same steps, with the ResponseSetCookies passed by reference to
     * each view.
     */
    @Override
    public void onSetCookiesSuccess(ResponseSetCookies obj) {
        OnSetCookiesSuccessCommand command = new OnSetCookiesSuccessCommand(obj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SetCookiesView view : this.views) {
            view.onSetCookiesSuccess(obj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SetCookiesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
