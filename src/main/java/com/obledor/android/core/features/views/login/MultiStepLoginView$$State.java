/*
 * Forwards MultiStepLoginView callbacks to the screen and keeps those made while no screen is
 * attached. Each interface method creates a ViewCommand with its arguments, adds it to the
 * inherited viewCommands queue, calls the method on every view in views, then removes the command.
 * If hasNotView reports no view, the method returns after queuing, and ViewCommands replays the
 * command through apply once a view attaches. OneExecutionStateStrategy means each result is
 * delivered once and then dropped.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MultiStepLoginView: each call is queued as a command and passed to the attached views.
 */
public class MultiStepLoginView$$State extends MvpViewState<MultiStepLoginView> implements MultiStepLoginView {

    /**
     * A new command is made per call, so two detached hideLoading calls queue two commands and
     * replay twice.
     */
    public class HideLoadingCommand extends ViewCommand<MultiStepLoginView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The field is named loginError here, but the command keeps the message and ErrorObj
     * references the same way as LoginView$$State.
     */
    public class OnLoginFailedCommand extends ViewCommand<MultiStepLoginView> {
        public final String loginError;
        public final ErrorObj error;

        OnLoginFailedCommand(String loginError, ErrorObj error) {
            super("onLoginFailed", OneExecutionStateStrategy.class);
            this.loginError = loginError;
            this.error = error;
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.onLoginFailed(loginError, error);
        }
    }

    /**
     * Holds the ResponseLogin passed in; a null response is stored and replayed as null.
     */
    public class OnLoginSuccessCommand extends ViewCommand<MultiStepLoginView> {
        public final ResponseLogin response;

        OnLoginSuccessCommand(ResponseLogin response) {
            super("onLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.onLoginSuccess(response);
        }
    }

    /**
     * Stores the rationale message, the ErrorObj and the list of permissions not granted. The list
     * is the caller's own reference, not a copy.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<MultiStepLoginView> {
        public final String deniedRationaleMessage;
        public final ErrorObj error;
        public final List<String> mandatoryPermissionsNotGranted;

        OnMandatoryPermissionsFailedCommand(String deniedRationaleMessage, ErrorObj error, List<String> mandatoryPermissionsNotGranted) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.deniedRationaleMessage = deniedRationaleMessage;
            this.error = error;
            this.mandatoryPermissionsNotGranted = mandatoryPermissionsNotGranted;
        }

        /**
         * Used when ViewCommands restores this command to a newly attached view; the arguments go
         * back in constructor order.
         */
        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.onMandatoryPermissionsFailed(deniedRationaleMessage, error, mandatoryPermissionsNotGranted);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MultiStepLoginView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Adding the command before checking for views is what lets a detached call survive, since
        // the early return then skips afterApply.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MultiStepLoginView view : this.views) {
            view.hideLoading();
        }

        // Reached only after all attached views ran hideLoading, which keeps the delivered command
        // from being replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoginFailed(String loginError, ErrorObj error) {
        OnLoginFailedCommand command = new OnLoginFailedCommand(loginError, error);
        // Trace: a login failure with no view attached stays queued. The next view to attach
        // receives onLoginFailed with the same two arguments, and the command is then removed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MultiStepLoginView view : this.views) {
            view.onLoginFailed(loginError, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoginSuccess(ResponseLogin response) {
        OnLoginSuccessCommand command = new OnLoginSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MultiStepLoginView view : this.views) {
            view.onLoginSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String deniedRationaleMessage, ErrorObj error, List<String> mandatoryPermissionsNotGranted) {
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(deniedRationaleMessage, error, mandatoryPermissionsNotGranted);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // An exception from one view's callback ends the loop before afterApply, leaving the
        // command queued.
        for (MultiStepLoginView view : this.views) {
            view.onMandatoryPermissionsFailed(deniedRationaleMessage, error, mandatoryPermissionsNotGranted);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MultiStepLoginView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
