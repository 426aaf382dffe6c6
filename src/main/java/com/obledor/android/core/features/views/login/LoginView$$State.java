/*
 * Routes every LoginView callback from the login presenter to the screen and holds calls made
 * while no screen is attached. Each interface method wraps its arguments in a matching ViewCommand
 * subclass, adds it to the inherited viewCommands queue, calls the same method on every view in
 * views, then removes the command. When hasNotView reports no view, the method returns right after
 * queuing, and ViewCommands replays the command through apply once a view attaches.
 * OneExecutionStateStrategy means each result is shown once. Commands queued while detached replay
 * in the order they were issued.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoginView: each call is queued as a command and passed to the attached views.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

    /**
     * Takes no arguments and is built anew per call, so repeated hideLoading calls while detached
     * each queue their own command.
     */
    public class HideLoadingCommand extends ViewCommand<LoginView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Called by ViewCommands when it restores a queued command to a view that attached after
         * the call was made.
         */
        @Override
        public void apply(LoginView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Captures the error message and ErrorObj references of a failed biometric validation, so a
     * detached screen still receives them later.
     */
    public class OnBiometricValidationFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnBiometricValidationFailedCommand(String errorMessage, ErrorObj error) {
            super("onBiometricValidationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            // Replays the call with the stored fields, in the same argument order as the interface
            // method.
            mvpView.onBiometricValidationFailed(errorMessage, error);
        }
    }

    /**
     * Failure commands such as this one keep the message and ErrorObj as given. Nothing is
     * checked, so null values replay as null.
     */
    public class OnGetAliasAvailableCredentialsFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetAliasAvailableCredentialsFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetAliasAvailableCredentialsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetAliasAvailableCredentialsFailed(errorMessage, error);
        }
    }

    /**
     * The field named credentialTypeOBJ holds an AliasAvailableCredentialsOutput here, not a
     * CredentialType as in the biometric and permission commands.
     */
    public class OnGetAliasAvailableCredentialsSuccessCommand extends ViewCommand<LoginView> {
        public final AliasAvailableCredentialsOutput credentialTypeOBJ;

        OnGetAliasAvailableCredentialsSuccessCommand(AliasAvailableCredentialsOutput credentialTypeOBJ) {
            super("onGetAliasAvailableCredentialsSuccess", OneExecutionStateStrategy.class);
            this.credentialTypeOBJ = credentialTypeOBJ;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetAliasAvailableCredentialsSuccess(credentialTypeOBJ);
        }
    }

    /**
     * Stores the message and error of the default biometric credential failure until delivery or
     * replay.
     */
    public class OnGetDefaultBiometricLoginCredentialFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetDefaultBiometricLoginCredentialFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetDefaultBiometricLoginCredentialFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetDefaultBiometricLoginCredentialFailed(errorMessage, error);
        }
    }

    /**
     * Holds the CredentialType value passed to onGetDefaultBiometricLoginCredentialSuccess and
     * hands the same value back on replay.
     */
    public class OnGetDefaultBiometricLoginCredentialSuccessCommand extends ViewCommand<LoginView> {
        public final CredentialType credentialTypeOBJ;

        OnGetDefaultBiometricLoginCredentialSuccessCommand(CredentialType credentialTypeOBJ) {
            super("onGetDefaultBiometricLoginCredentialSuccess", OneExecutionStateStrategy.class);
            this.credentialTypeOBJ = credentialTypeOBJ;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetDefaultBiometricLoginCredentialSuccess(credentialTypeOBJ);
        }
    }

    /**
     * A login failure issued while no view is attached stays queued and reaches the next attached
     * view once.
     */
    public class OnLoginFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnLoginFailedCommand(String errorMessage, ErrorObj error) {
            super("onLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onLoginFailed(errorMessage, error);
        }
    }

    /**
     * Keeps the ResponseLogin reference, so the replayed view gets the same response object the
     * presenter passed.
     */
    public class OnLoginSuccessCommand extends ViewCommand<LoginView> {
        public final ResponseLogin response;

        OnLoginSuccessCommand(ResponseLogin response) {
            super("onLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onLoginSuccess(response);
        }
    }

    /**
     * This is the only command here with three fields. The permission list is held by reference,
     * so entries added to or removed from that list before replay show up in what the view
     * receives.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;
        public final List<String> listOfPermissions;

        OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj error, List<String> listOfPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
            this.listOfPermissions = listOfPermissions;
        }

        @Override
        public void apply(LoginView mvpView) {
            // Passes the three stored values back in their original order.
            mvpView.onMandatoryPermissionsFailed(errorMessage, error, listOfPermissions);
        }
    }

    /**
     * Carries the CredentialType given to onMandatoryPermissionsSuccess; on replay it calls the
     * same method with the same value.
     */
    public class OnMandatoryPermissionsSuccessCommand extends ViewCommand<LoginView> {
        public final CredentialType credentialTypeOBJ;

        OnMandatoryPermissionsSuccessCommand(CredentialType credentialTypeOBJ) {
            super("onMandatoryPermissionsSuccess", OneExecutionStateStrategy.class);
            this.credentialTypeOBJ = credentialTypeOBJ;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onMandatoryPermissionsSuccess(credentialTypeOBJ);
        }
    }

    /**
     * Holds the message and ErrorObj of a failed OTP token send until a view can take them.
     */
    public class OnSendOtpTokenFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnSendOtpTokenFailedCommand(String errorMessage, ErrorObj error) {
            super("onSendOtpTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onSendOtpTokenFailed(errorMessage, error);
        }
    }

    /**
     * Keeps the ResponseSendOtpToken reference for delivery or replay.
     */
    public class OnSendOtpTokenSuccessCommand extends ViewCommand<LoginView> {
        public final ResponseSendOtpToken response;

        OnSendOtpTokenSuccessCommand(ResponseSendOtpToken response) {
            super("onSendOtpTokenSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onSendOtpTokenSuccess(response);
        }
    }

    /**
     * Two-factor failure, with the same message-plus-ErrorObj shape as the other failure commands.
     */
    public class OnTwoFactorAuthenticationFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnTwoFactorAuthenticationFailedCommand(String errorMessage, ErrorObj error) {
            super("onTwoFactorAuthenticationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onTwoFactorAuthenticationFailed(errorMessage, error);
        }
    }

    /**
     * Holds the ResponseGeneric given to onTwoFactorAuthenticationSuccess.
     */
    public class OnTwoFactorAuthenticationSuccessCommand extends ViewCommand<LoginView> {
        public final ResponseGeneric responseGeneric;

        OnTwoFactorAuthenticationSuccessCommand(ResponseGeneric responseGeneric) {
            super("onTwoFactorAuthenticationSuccess", OneExecutionStateStrategy.class);
            this.responseGeneric = responseGeneric;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onTwoFactorAuthenticationSuccess(responseGeneric);
        }
    }

    /**
     * Paired with HideLoadingCommand. Both are one-execution commands, so a detached showLoading
     * followed by hideLoading replays both, in that order.
     */
    public class ShowLoadingCommand extends ViewCommand<LoginView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply must come first. With no view, hasNotView returns true and the method
        // returns before afterApply, so the queued command is what later restores hideLoading to
        // the screen.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.hideLoading();
        }

        // Runs only after every attached view got the call, so the command leaves the queue
        // exactly when it has been shown.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onBiometricValidationFailed(String errorMessage, ErrorObj error) {
        OnBiometricValidationFailedCommand command = new OnBiometricValidationFailedCommand(errorMessage, error);
        // Example: with one view attached, the command is queued, the view's
        // onBiometricValidationFailed runs once, and afterApply removes the command, leaving the
        // queue unchanged.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onBiometricValidationFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj error) {
        OnGetAliasAvailableCredentialsFailedCommand command = new OnGetAliasAvailableCredentialsFailedCommand(errorMessage, error);
        // Same queue, deliver, dequeue sequence; all attached views receive the identical
        // errorMessage and error instances.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onGetAliasAvailableCredentialsFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput credentialTypeOBJ) {
        // A credentials result issued while detached replays after any earlier queued commands,
        // such as a showLoading issued before it.
        OnGetAliasAvailableCredentialsSuccessCommand command = new OnGetAliasAvailableCredentialsSuccessCommand(credentialTypeOBJ);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onGetAliasAvailableCredentialsSuccess(credentialTypeOBJ);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj error) {
        OnGetDefaultBiometricLoginCredentialFailedCommand command = new OnGetDefaultBiometricLoginCredentialFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // If a view's callback throws, the loop stops and afterApply is not reached. The command
        // then stays queued and may replay later.
        for (LoginView view : this.views) {
            view.onGetDefaultBiometricLoginCredentialFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialTypeOBJ) {
        OnGetDefaultBiometricLoginCredentialSuccessCommand command = new OnGetDefaultBiometricLoginCredentialSuccessCommand(credentialTypeOBJ);
        // A CredentialType result that arrives while no view is attached is queued and returns
        // once, on the next attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onGetDefaultBiometricLoginCredentialSuccess(credentialTypeOBJ);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj error) {
        OnLoginFailedCommand command = new OnLoginFailedCommand(errorMessage, error);
        // Trace: onLoginFailed with no view queues the command and returns. When a view attaches,
        // ViewCommands calls apply, which runs onLoginFailed once, and the command is dropped, so
        // a second attach shows nothing.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onLoginFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoginSuccess(ResponseLogin response) {
        OnLoginSuccessCommand command = new OnLoginSuccessCommand(response);
        // Same order as onLoginFailed; the ResponseLogin passes to every attached view unchanged.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onLoginSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> listOfPermissions) {
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(errorMessage, error, listOfPermissions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // The permission list goes to each view as the same reference stored in the command. A
        // view that modifies it changes what later views in the loop see.
        for (LoginView view : this.views) {
            view.onMandatoryPermissionsFailed(errorMessage, error, listOfPermissions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialTypeOBJ) {
        OnMandatoryPermissionsSuccessCommand command = new OnMandatoryPermissionsSuccessCommand(credentialTypeOBJ);
        // Same path for the permission success; credentialTypeOBJ is passed through without
        // checks.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onMandatoryPermissionsSuccess(credentialTypeOBJ);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj error) {
        OnSendOtpTokenFailedCommand command = new OnSendOtpTokenFailedCommand(errorMessage, error);
        // OTP failure follows the same path; nothing here retries the send or inspects the error.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onSendOtpTokenFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken response) {
        OnSendOtpTokenSuccessCommand command = new OnSendOtpTokenSuccessCommand(response);
        // Queued before the view check, so a token result produced while the screen is gone is
        // still shown when a view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onSendOtpTokenSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj error) {
        OnTwoFactorAuthenticationFailedCommand command = new OnTwoFactorAuthenticationFailedCommand(errorMessage, error);
        // Failure handling for two-factor authentication mirrors onLoginFailed: queue, stop when
        // detached, otherwise deliver and dequeue.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onTwoFactorAuthenticationFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) {
        OnTwoFactorAuthenticationSuccessCommand command = new OnTwoFactorAuthenticationSuccessCommand(responseGeneric);
        // Delivers the ResponseGeneric to each attached view before removing the command.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.onTwoFactorAuthenticationSuccess(responseGeneric);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Registers, delivers and unregisters like every other method; each attached view gets
        // showLoading in the iteration order of views.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoginView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
