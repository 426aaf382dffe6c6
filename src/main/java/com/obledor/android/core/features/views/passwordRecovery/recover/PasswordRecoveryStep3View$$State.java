/*
 * Turns each PasswordRecoveryStep3View call into a ViewCommand holding its arguments, registers it
 * with viewCommands, then forwards the call to every attached view. All commands use
 * OneExecutionStateStrategy, which adds a command to the queue in beforeApply and removes it in
 * afterApply. A call made while no view is attached therefore stays queued and reaches the next
 * attached view once, through the command's apply. The inner command classes only carry arguments
 * for that replay, and every public method follows the same order: build, queue, check for views,
 * deliver, dequeue.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PasswordRecoveryStep3View: each call is queued as a command and passed to the attached views.
 */
public class PasswordRecoveryStep3View$$State extends MvpViewState<PasswordRecoveryStep3View> implements PasswordRecoveryStep3View {

    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryStep3View> {
        HideLoadingCommand() {
            // The first argument is the tag naming the view method; the strategy class decides how
            // the command is kept in and dropped from the queue.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetSendRecoverTokenFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        /**
         * Public final so the queued command keeps exactly the values given by the caller; nothing
         * checks them, so either may be null and is passed on as is.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetSendRecoverTokenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetSendRecoverTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onGetSendRecoverTokenFailed(errorMessage, errorObj);
        }
    }

    public class OnGetSendRecoverTokenSuccessCommand extends ViewCommand<PasswordRecoveryStep3View> {
        /**
         * Holds a reference, not a copy, so a replay hands the view the same response object the
         * caller passed in.
         */
        public final ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery;

        OnGetSendRecoverTokenSuccessCommand(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
            super("onGetSendRecoverTokenSuccess", OneExecutionStateStrategy.class);
            this.responseOtpTokenPasswordRecovery = responseOtpTokenPasswordRecovery;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onGetSendRecoverTokenSuccess(responseOtpTokenPasswordRecovery);
        }
    }

    public class OnLoginFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onLoginFailed(errorMessage, errorObj);
        }
    }

    public class OnLoginSuccessCommand extends ViewCommand<PasswordRecoveryStep3View> {
        /**
         * Stored until replay when onLoginSuccess is called while no view is attached.
         */
        public final ResponseLogin responseLogin;

        OnLoginSuccessCommand(ResponseLogin responseLogin) {
            super("onLoginSuccess", OneExecutionStateStrategy.class);
            this.responseLogin = responseLogin;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onLoginSuccess(responseLogin);
        }
    }

    public class OnRecoverPasswordFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnRecoverPasswordFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRecoverPasswordFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onRecoverPasswordFailed(errorMessage, errorObj);
        }
    }

    public class OnRecoverPasswordSuccessCommand extends ViewCommand<PasswordRecoveryStep3View> {
        /**
         * The recovery result waiting for delivery; apply passes it to onRecoverPasswordSuccess
         * unchanged.
         */
        public final PasswordRecoveryOutput passwordRecoveryOutput;

        OnRecoverPasswordSuccessCommand(PasswordRecoveryOutput passwordRecoveryOutput) {
            super("onRecoverPasswordSuccess", OneExecutionStateStrategy.class);
            this.passwordRecoveryOutput = passwordRecoveryOutput;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onRecoverPasswordSuccess(passwordRecoveryOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryStep3View> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing comes before the view check; if it followed the early return, a hideLoading
        // sent while the screen is detached would be dropped and loading could stay shown.
        this.viewCommands.beforeApply(command);
        // No view attached: return here and leave the command queued, skipping afterApply so the
        // next view that attaches still receives it.
        if (this.hasNotView()) return;

        // Delivery goes straight to each view rather than through the command, so every attached
        // view gets the call once, in the set's iteration order.
        for (PasswordRecoveryStep3View view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command from the queue so a view attaching later is not told
        // again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj errorObj) {
        OnGetSendRecoverTokenFailedCommand command = new OnGetSendRecoverTokenFailedCommand(errorMessage, errorObj);
        // Example: the token request fails while no view is attached; the command, carrying
        // errorMessage and errorObj, waits in the queue and the next view gets
        // onGetSendRecoverTokenFailed once through apply.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.onGetSendRecoverTokenFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
        OnGetSendRecoverTokenSuccessCommand command = new OnGetSendRecoverTokenSuccessCommand(responseOtpTokenPasswordRecovery);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.onGetSendRecoverTokenSuccess(responseOtpTokenPasswordRecovery);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        OnLoginFailedCommand command = new OnLoginFailedCommand(errorMessage, errorObj);
        // Each call builds a new command, so two login failures sent while detached are both
        // queued and replayed in the order they were sent.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.onLoginFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoginSuccess(ResponseLogin responseLogin) {
        OnLoginSuccessCommand command = new OnLoginSuccessCommand(responseLogin);
        // A login success that arrives with no view attached is not lost; it is replayed once when
        // a view attaches, then dropped.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.onLoginSuccess(responseLogin);
        }

        // Skipping this after delivery would keep the command in the queue and show the login
        // success again to each newly attached view.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRecoverPasswordFailed(String errorMessage, ErrorObj errorObj) {
        OnRecoverPasswordFailedCommand command = new OnRecoverPasswordFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.onRecoverPasswordFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput) {
        OnRecoverPasswordSuccessCommand command = new OnRecoverPasswordSuccessCommand(passwordRecoveryOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.onRecoverPasswordSuccess(passwordRecoveryOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Queued before the check like hideLoading, so a showLoading and a following hideLoading
        // sent while detached are replayed in that order, leaving loading hidden.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep3View view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
