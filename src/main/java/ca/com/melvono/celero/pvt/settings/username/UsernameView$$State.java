/*
 * Sits between UsernamePresenter and its views. Each method wraps its arguments in a ViewCommand,
 * registers it with viewCommands, calls every attached view directly, then reports the command as
 * applied. All commands use OneExecutionStateStrategy, under which Moxy keeps a command only until
 * it has been delivered once.
 */
package ca.com.melvono.celero.pvt.settings.username;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UsernameView: each call is queued as a command and passed to the attached views.
 */
public class UsernameView$$State extends MvpViewState<UsernameView> implements UsernameView {

    /**
     * Replays hideLoading on a view that attaches while the command is still held; the string is
     * its tag.
     */
    public class HideLoadingCommand extends ViewCommand<UsernameView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UsernameView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps message and errorObj so that a replay delivers the same failure.
     */
    public class OnGetUsernameFailedCommand extends ViewCommand<UsernameView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetUsernameFailedCommand(String message, ErrorObj errorObj) {
            super("onGetUsernameFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UsernameView mvpView) {
            mvpView.onGetUsernameFailed(message, errorObj);
        }
    }

    /**
     * Keeps the response reference so that a view attaching later still receives it.
     */
    public class OnGetUsernameSuccessCommand extends ViewCommand<UsernameView> {
        public final ResponseBase64 response;

        OnGetUsernameSuccessCommand(ResponseBase64 response) {
            super("onGetUsernameSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(UsernameView mvpView) {
            mvpView.onGetUsernameSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UsernameView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UsernameView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, so the command stays queued
        // and reaches the next view that attaches.
        if (this.hasNotView()) return;

        // views holds every attached view, and each one gets the call.
        for (UsernameView view : this.views) {
            view.hideLoading();
        }

        // afterApply runs only after delivery; under the one-execution strategy it drops the
        // command so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUsernameFailed(String message, ErrorObj errorObj) {
        OnGetUsernameFailedCommand command = new OnGetUsernameFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // Follows the same order as hideLoading, so a failure that arrives while no view is
        // attached is held, not lost.
        if (this.hasNotView()) return;

        for (UsernameView view : this.views) {
            view.onGetUsernameFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUsernameSuccess(ResponseBase64 response) {
        OnGetUsernameSuccessCommand command = new OnGetUsernameSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        // A success that arrives while no view is attached is likewise held until a view attaches.
        if (this.hasNotView()) return;

        for (UsernameView view : this.views) {
            view.onGetUsernameSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UsernameView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
