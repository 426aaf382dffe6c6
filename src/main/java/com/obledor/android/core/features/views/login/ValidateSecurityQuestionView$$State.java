/*
 * Delivers the outcome of checking a security-question answer, a mandatory-permissions failure and
 * loading toggles to every attached ValidateSecurityQuestionView. Every public method builds the
 * matching inner command from its arguments and registers it with viewCommands. It stops if no
 * view is attached; otherwise it invokes the same method on each attached view and then calls
 * afterApply. The inner commands hold the arguments as final fields so apply can replay the call
 * on a view that attaches later. With OneExecutionStateStrategy, a pending call is replayed a
 * single time.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ValidateSecurityQuestionView: each call is queued as a command and passed to the attached views.
 */
public class ValidateSecurityQuestionView$$State extends MvpViewState<ValidateSecurityQuestionView> implements ValidateSecurityQuestionView {

    public class HideLoadingCommand extends ViewCommand<ValidateSecurityQuestionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and ErrorObj so the check failure can be shown on a view that
     * attaches after it happened.
     */
    public class OnCheckValidateSecurityQuestionFailedCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnCheckValidateSecurityQuestionFailedCommand(String message, ErrorObj errorObj) {
            super("onCheckValidateSecurityQuestionFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.onCheckValidateSecurityQuestionFailed(message, errorObj);
        }
    }

    /**
     * The ResponseGenericConfirmation is kept as is and passed untouched to
     * onCheckValidateSecurityQuestionSuccess on replay.
     */
    public class OnCheckValidateSecurityQuestionSuccessCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public final ResponseGenericConfirmation responseGenericConfirmation;

        OnCheckValidateSecurityQuestionSuccessCommand(ResponseGenericConfirmation responseGenericConfirmation) {
            super("onCheckValidateSecurityQuestionSuccess", OneExecutionStateStrategy.class);
            this.responseGenericConfirmation = responseGenericConfirmation;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.onCheckValidateSecurityQuestionSuccess(responseGenericConfirmation);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<ValidateSecurityQuestionView> {
        /**
         * missingPermission holds the String first argument and mandatoryPermissions holds the
         * list; apply passes them back in that same order.
         */
        public final String missingPermission;
        public final ErrorObj errorObj;
        public final List<String> mandatoryPermissions;

        OnMandatoryPermissionsFailedCommand(String missingPermission, ErrorObj errorObj, List<String> mandatoryPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.missingPermission = missingPermission;
            this.errorObj = errorObj;
            this.mandatoryPermissions = mandatoryPermissions;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.onMandatoryPermissionsFailed(missingPermission, errorObj, mandatoryPermissions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ValidateSecurityQuestionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The hide request is queued first, so a screen detached during loading still has its
        // loading state cleared once it attaches.
        this.viewCommands.beforeApply(command);
        // No attached view means no direct call and no afterApply; the pending command does the
        // delivery instead.
        if (this.hasNotView()) return;

        for (ValidateSecurityQuestionView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCheckValidateSecurityQuestionFailed(String message, ErrorObj errorObj) {
        OnCheckValidateSecurityQuestionFailedCommand command = new OnCheckValidateSecurityQuestionFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ValidateSecurityQuestionView view : this.views) {
            // Each attached view gets the same message and ErrorObj objects.
            view.onCheckValidateSecurityQuestionFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCheckValidateSecurityQuestionSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        OnCheckValidateSecurityQuestionSuccessCommand command = new OnCheckValidateSecurityQuestionSuccessCommand(responseGenericConfirmation);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ValidateSecurityQuestionView view : this.views) {
            view.onCheckValidateSecurityQuestionSuccess(responseGenericConfirmation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String missingPermission, ErrorObj errorObj, List<String> mandatoryPermissions) {
        // The command keeps the caller's list instance, so the permissions replayed later are
        // whatever that list holds at replay time.
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(missingPermission, errorObj, mandatoryPermissions);
        this.viewCommands.beforeApply(command);
        // When detached, returning here leaves the permissions failure pending, so the next
        // attached view is still told which permissions are missing.
        if (this.hasNotView()) return;

        for (ValidateSecurityQuestionView view : this.views) {
            view.onMandatoryPermissionsFailed(missingPermission, errorObj, mandatoryPermissions);
        }

        // Skipping this line would leave the command queued, and a view attaching later would get
        // the failure again after already having received it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ValidateSecurityQuestionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
