/*
 * Carries PasswordRecoveryStep1View calls from a presenter to the attached screens. Each call
 * becomes a ViewCommand that holds its arguments and uses OneExecutionStateStrategy. A method
 * first registers its command with viewCommands; with no view attached it returns, leaving the
 * command queued so it is delivered once through apply when a view attaches. Otherwise it calls
 * the same method on every attached view, then reports the command applied so it is removed and
 * not replayed. Besides the loading calls, it covers fetching identity keys, validating the
 * recovering user and a failure for denied mandatory permissions.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PasswordRecoveryStep1View: each call is queued as a command and passed to the attached views.
 */
public class PasswordRecoveryStep1View$$State extends MvpViewState<PasswordRecoveryStep1View> implements PasswordRecoveryStep1View {

    /**
     * Each command stores its call's arguments in final fields, and its apply method replays that
     * call on a view when the view attaches.
     */
    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryStep1View> {
        HideLoadingCommand() {
            // The tag is the method name; OneExecutionStateStrategy keeps the command in the queue
            // only until it has been applied once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetIdentityKeysFailedCommand extends ViewCommand<PasswordRecoveryStep1View> {
        /**
         * The message and error object are kept together so a queued failure replays with both
         * arguments unchanged.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetIdentityKeysFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetIdentityKeysFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onGetIdentityKeysFailed(errorMessage, errorObj);
        }
    }

    public class OnGetIdentityKeysSuccessCommand extends ViewCommand<PasswordRecoveryStep1View> {
        /**
         * Held by reference, so a replay hands the view the same response object the presenter
         * supplied.
         */
        public final ResponseIdentityKeys responseIdentityKeys;

        OnGetIdentityKeysSuccessCommand(ResponseIdentityKeys responseIdentityKeys) {
            super("onGetIdentityKeysSuccess", OneExecutionStateStrategy.class);
            this.responseIdentityKeys = responseIdentityKeys;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onGetIdentityKeysSuccess(responseIdentityKeys);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public final String message;
        public final ErrorObj errorObj;
        /**
         * Stored as the same List reference the caller passed, so changes the caller makes to that
         * list before a queued command is replayed are seen by the view.
         */
        public final List<String> deniedPermissions;

        /**
         * Unlike the other failures, this one carries a third argument, the denied permissions,
         * and all three are replayed together.
         */
        OnMandatoryPermissionsFailedCommand(String message, ErrorObj errorObj, List<String> deniedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onMandatoryPermissionsFailed(message, errorObj, deniedPermissions);
        }
    }

    public class OnValidateRecoverUserFailedCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnValidateRecoverUserFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onValidateRecoverUserFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onValidateRecoverUserFailed(errorMessage, errorObj);
        }
    }

    public class OnValidateRecoverUserSuccessCommand extends ViewCommand<PasswordRecoveryStep1View> {
        /**
         * The validation response is kept as given until the command is applied.
         */
        public final ResponseValidateRecoverUser responseValidateRecoverUser;

        OnValidateRecoverUserSuccessCommand(ResponseValidateRecoverUser responseValidateRecoverUser) {
            super("onValidateRecoverUserSuccess", OneExecutionStateStrategy.class);
            this.responseValidateRecoverUser = responseValidateRecoverUser;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onValidateRecoverUserSuccess(responseValidateRecoverUser);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryStep1View> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the view check means a call made while the screen is detached is not
        // dropped.
        this.viewCommands.beforeApply(command);
        // With no view attached, returning here skips afterApply, so the command stays queued for
        // the next view that attaches.
        if (this.hasNotView()) return;

        // Attached views get the call directly here; apply is used only when the command is
        // replayed.
        for (PasswordRecoveryStep1View view : this.views) {
            view.hideLoading();
        }

        // afterApply lets the one-execution strategy remove the command now that it has been
        // delivered.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetIdentityKeysFailed(String errorMessage, ErrorObj errorObj) {
        // The failure is captured in a command before the view check, so a detached screen later
        // gets this same message and ErrorObj.
        OnGetIdentityKeysFailedCommand command = new OnGetIdentityKeysFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep1View view : this.views) {
            view.onGetIdentityKeysFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys) {
        // Same order as hideLoading: register, return if detached, dispatch to every view, mark
        // applied.
        OnGetIdentityKeysSuccessCommand command = new OnGetIdentityKeysSuccessCommand(responseIdentityKeys);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep1View view : this.views) {
            view.onGetIdentityKeysSuccess(responseIdentityKeys);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> deniedPermissions) {
        // All three arguments go into the command first; if no view is attached, the denied list
        // reaches the screen only when it attaches.
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(message, errorObj, deniedPermissions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep1View view : this.views) {
            view.onMandatoryPermissionsFailed(message, errorObj, deniedPermissions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverUserFailed(String errorMessage, ErrorObj errorObj) {
        // A validation failure that arrives while detached waits in the queue alongside any
        // earlier commands and replays after them.
        OnValidateRecoverUserFailedCommand command = new OnValidateRecoverUserFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep1View view : this.views) {
            view.onValidateRecoverUserFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseValidateRecoverUser) {
        // The validation result is delivered once, either now to attached views or later on
        // attach, and never both.
        OnValidateRecoverUserSuccessCommand command = new OnValidateRecoverUserSuccessCommand(responseValidateRecoverUser);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep1View view : this.views) {
            view.onValidateRecoverUserSuccess(responseValidateRecoverUser);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Queued showLoading and hideLoading calls replay in the order they were made, so the last
        // one queued decides the final loading state.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep1View view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
