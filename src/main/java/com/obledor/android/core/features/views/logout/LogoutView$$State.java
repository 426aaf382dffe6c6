/*
 * Routes the logout result and loading toggles to every attached LogoutView, and holds them for a
 * view that is not attached at the moment of the call. Each public method wraps its arguments in
 * the matching inner command and registers it with viewCommands. Only if views are attached does
 * it call the same method on each and then afterApply. All four commands use
 * OneExecutionStateStrategy, so a logout result produced while detached is applied once to the
 * next attached view.
 */
package com.obledor.android.core.features.views.logout;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LogoutView: each call is queued as a command and passed to the attached views.
 */
public class LogoutView$$State extends MvpViewState<LogoutView> implements LogoutView {

    public class HideLoadingCommand extends ViewCommand<LogoutView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps errorMessage and error as final fields; apply passes them back in the order
     * onLogoutFailed declares.
     */
    public class OnLogoutFailedCommand extends ViewCommand<LogoutView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnLogoutFailedCommand(String errorMessage, ErrorObj error) {
            super("onLogoutFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.onLogoutFailed(errorMessage, error);
        }
    }

    /**
     * Holds the ResponseLogout so the success can be replayed to a view that attaches after the
     * request finished.
     */
    public class OnLogoutSuccessCommand extends ViewCommand<LogoutView> {
        public final ResponseLogout response;

        OnLogoutSuccessCommand(ResponseLogout response) {
            super("onLogoutSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.onLogoutSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LogoutView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LogoutView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLogoutFailed(String errorMessage, ErrorObj error) {
        OnLogoutFailedCommand command = new OnLogoutFailedCommand(errorMessage, error);
        // Registered before the attachment check so the failure survives a period with no attached
        // view.
        this.viewCommands.beforeApply(command);
        // An early return here also skips afterApply, which keeps the command pending for replay.
        if (this.hasNotView()) return;

        for (LogoutView view : this.views) {
            view.onLogoutFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {
        OnLogoutSuccessCommand command = new OnLogoutSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LogoutView view : this.views) {
            view.onLogoutSuccess(response);
        }

        // After the loop the strategy may discard the command, which prevents a second delivery of
        // the same logout success on reattach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LogoutView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
