/*
 * Turns each PasswordRecoveryView call into a ViewCommand holding its arguments, registers it with
 * viewCommands and then forwards the call to every attached view. All commands use
 * OneExecutionStateStrategy: beforeApply adds the command to the queue and afterApply removes it,
 * so a result sent while no view is attached is kept and replayed once to the next view through
 * apply. It covers identity keys, user validation, recovery questions, the recovery token and the
 * password itself, plus a permissions failure and the loading calls.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PasswordRecoveryView: each call is queued as a command and passed to the attached views.
 */
public class PasswordRecoveryView$$State extends MvpViewState<PasswordRecoveryView> implements PasswordRecoveryView {

    /**
     * Replaying it only calls hideLoading; it has no state of its own.
     */
    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryView> {
        HideLoadingCommand() {
            // The tag names the view method the command stands for; OneExecutionStateStrategy
            // decides when the command enters and leaves the queue.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetIdentityKeysFailedCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * The failure message, kept with errorObj so a later replay shows the same error.
         */
        public final String error;
        public final ErrorObj errorObj;

        OnGetIdentityKeysFailedCommand(String error, ErrorObj errorObj) {
            super("onGetIdentityKeysFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onGetIdentityKeysFailed(error, errorObj);
        }
    }

    public class OnGetIdentityKeysSuccessCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * Kept by reference until apply runs, so the view receives the very ResponseIdentityKeys
         * object the caller passed.
         */
        public final ResponseIdentityKeys responseIdentityKeys;

        OnGetIdentityKeysSuccessCommand(ResponseIdentityKeys responseIdentityKeys) {
            super("onGetIdentityKeysSuccess", OneExecutionStateStrategy.class);
            this.responseIdentityKeys = responseIdentityKeys;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onGetIdentityKeysSuccess(responseIdentityKeys);
        }
    }

    public class OnGetSendRecoverTokenFailedCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * Same shape as the identity-key failure; both values are delivered unchanged, null
         * included.
         */
        public final String error;
        public final ErrorObj errorObj;

        OnGetSendRecoverTokenFailedCommand(String error, ErrorObj errorObj) {
            super("onGetSendRecoverTokenFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onGetSendRecoverTokenFailed(error, errorObj);
        }
    }

    public class OnGetSendRecoverTokenSuccessCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * The token response waiting for delivery to onGetSendRecoverTokenSuccess.
         */
        public final ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery;

        OnGetSendRecoverTokenSuccessCommand(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
            super("onGetSendRecoverTokenSuccess", OneExecutionStateStrategy.class);
            this.responseOtpTokenPasswordRecovery = responseOtpTokenPasswordRecovery;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onGetSendRecoverTokenSuccess(responseOtpTokenPasswordRecovery);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PasswordRecoveryView> {
        public final String error;
        public final ErrorObj errorObj;
        /**
         * The list is stored as given, not copied, so if the caller changes it before a replay the
         * view sees the changed list.
         */
        public final List<String> missingMandatoryPermissions;

        /**
         * Takes three values, the only command here with more than two; apply passes them in the
         * same order the interface declares.
         */
        OnMandatoryPermissionsFailedCommand(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
            this.missingMandatoryPermissions = missingMandatoryPermissions;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onMandatoryPermissionsFailed(error, errorObj, missingMandatoryPermissions);
        }
    }

    public class OnRecoverPasswordFailedCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * Failure values for the password recovery request; apply passes them to
         * onRecoverPasswordFailed.
         */
        public final String error;
        public final ErrorObj errorObj;

        OnRecoverPasswordFailedCommand(String error, ErrorObj errorObj) {
            super("onRecoverPasswordFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onRecoverPasswordFailed(error, errorObj);
        }
    }

    public class OnRecoverPasswordSuccessCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * The recovery result that apply hands to onRecoverPasswordSuccess.
         */
        public final PasswordRecoveryOutput passwordRecoveryOutput;

        OnRecoverPasswordSuccessCommand(PasswordRecoveryOutput passwordRecoveryOutput) {
            super("onRecoverPasswordSuccess", OneExecutionStateStrategy.class);
            this.passwordRecoveryOutput = passwordRecoveryOutput;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onRecoverPasswordSuccess(passwordRecoveryOutput);
        }
    }

    public class OnValidateRecoverQuestionsFailedCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * Message and ErrorObj from a failed question validation, held for replay.
         */
        public final String error;
        public final ErrorObj errorObj;

        OnValidateRecoverQuestionsFailedCommand(String error, ErrorObj errorObj) {
            super("onValidateRecoverQuestionsFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onValidateRecoverQuestionsFailed(error, errorObj);
        }
    }

    public class OnValidateRecoverQuestionsSuccessCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * Boxed Boolean, so it may be null; the view must check before unboxing or it throws a
         * NullPointerException.
         */
        public final Boolean validRecoverQuestionsUser;

        OnValidateRecoverQuestionsSuccessCommand(Boolean validRecoverQuestionsUser) {
            super("onValidateRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
            this.validRecoverQuestionsUser = validRecoverQuestionsUser;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onValidateRecoverQuestionsSuccess(validRecoverQuestionsUser);
        }
    }

    public class OnValidateRecoverUserFailedCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * Failure values for the user-validation request, replayed together by apply.
         */
        public final String error;
        public final ErrorObj errorObj;

        OnValidateRecoverUserFailedCommand(String error, ErrorObj errorObj) {
            super("onValidateRecoverUserFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onValidateRecoverUserFailed(error, errorObj);
        }
    }

    public class OnValidateRecoverUserSuccessCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * The validation response, kept until a view is attached to receive it.
         */
        public final ResponseValidateRecoverUser responseValidateRecoverUser;

        OnValidateRecoverUserSuccessCommand(ResponseValidateRecoverUser responseValidateRecoverUser) {
            super("onValidateRecoverUserSuccess", OneExecutionStateStrategy.class);
            this.responseValidateRecoverUser = responseValidateRecoverUser;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.onValidateRecoverUserSuccess(responseValidateRecoverUser);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the view check so that a hide sent while detached survives the early
        // return below.
        this.viewCommands.beforeApply(command);
        // Without a view, return and leave the command queued; the afterApply below is skipped so
        // the command is still there for the next attach.
        if (this.hasNotView()) return;

        // Delivers directly to each attached view; the command object is only used if this call
        // has to be replayed later.
        for (PasswordRecoveryView view : this.views) {
            view.hideLoading();
        }

        // Dequeues the delivered command; leaving it would make every later attach call
        // hideLoading again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetIdentityKeysFailed(String error, ErrorObj errorObj) {
        OnGetIdentityKeysFailedCommand command = new OnGetIdentityKeysFailedCommand(error, errorObj);
        // Example: the identity-key request fails while no view is attached; the command holding
        // error and errorObj stays queued and the next view gets onGetIdentityKeysFailed once,
        // then the command is removed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Each attached view receives the same error and errorObj references.
        for (PasswordRecoveryView view : this.views) {
            view.onGetIdentityKeysFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys) {
        OnGetIdentityKeysSuccessCommand command = new OnGetIdentityKeysSuccessCommand(responseIdentityKeys);
        // A success that arrives while no view is attached is replayed exactly once, not lost.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onGetIdentityKeysSuccess(responseIdentityKeys);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSendRecoverTokenFailed(String error, ErrorObj errorObj) {
        OnGetSendRecoverTokenFailedCommand command = new OnGetSendRecoverTokenFailedCommand(error, errorObj);
        // Two token failures sent while detached become two commands, both kept and replayed in
        // the order they were sent.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onGetSendRecoverTokenFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
        OnGetSendRecoverTokenSuccessCommand command = new OnGetSendRecoverTokenSuccessCommand(responseOtpTokenPasswordRecovery);
        // Same order as every method here: create the command, queue it, stop if no view, deliver,
        // dequeue.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onGetSendRecoverTokenSuccess(responseOtpTokenPasswordRecovery);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions) {
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(error, errorObj, missingMandatoryPermissions);
        // The list goes into the command and to each view as the same reference.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            // Every attached view receives the same error, errorObj and list in one call.
            view.onMandatoryPermissionsFailed(error, errorObj, missingMandatoryPermissions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRecoverPasswordFailed(String error, ErrorObj errorObj) {
        OnRecoverPasswordFailedCommand command = new OnRecoverPasswordFailedCommand(error, errorObj);
        // The failure is queued before the check so a detached screen still learns the recovery
        // failed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            // All attached views learn of the failure in the same loop.
            view.onRecoverPasswordFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput) {
        OnRecoverPasswordSuccessCommand command = new OnRecoverPasswordSuccessCommand(passwordRecoveryOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onRecoverPasswordSuccess(passwordRecoveryOutput);
        }

        // If this removal were dropped, the recovery success would be shown again each time a view
        // attached.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String error, ErrorObj errorObj) {
        OnValidateRecoverQuestionsFailedCommand command = new OnValidateRecoverQuestionsFailedCommand(error, errorObj);
        // Queue-then-check keeps question validation failures that arrive while detached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onValidateRecoverQuestionsFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Boolean validRecoverQuestionsUser) {
        OnValidateRecoverQuestionsSuccessCommand command = new OnValidateRecoverQuestionsSuccessCommand(validRecoverQuestionsUser);
        // Null is passed on too; neither this method nor the command checks the Boolean.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onValidateRecoverQuestionsSuccess(validRecoverQuestionsUser);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverUserFailed(String error, ErrorObj errorObj) {
        OnValidateRecoverUserFailedCommand command = new OnValidateRecoverUserFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            view.onValidateRecoverUserFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseValidateRecoverUser) {
        OnValidateRecoverUserSuccessCommand command = new OnValidateRecoverUserSuccessCommand(responseValidateRecoverUser);
        // The validation response is queued first, so its delivery does not depend on a view being
        // attached right now.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            // Every attached view gets the same ResponseValidateRecoverUser reference.
            view.onValidateRecoverUserSuccess(responseValidateRecoverUser);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Queued before the check like hideLoading, so a show followed by a hide sent while
        // detached replays in that order and leaves loading hidden.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryView view : this.views) {
            // Each attached view starts its loading state in turn.
            view.showLoading();
        }

        // Removes the show command after delivery so it is not replayed to a later view.
        this.viewCommands.afterApply(command);
    }
}
