/*
 * Stands between a presenter and its SecurityQuestionsNoCredentialsView: each interface call
 * becomes a ViewCommand holding its arguments and using OneExecutionStateStrategy. Every method
 * first registers its command with viewCommands. It then either returns when no view is attached,
 * or calls the same method on every attached view and reports the command as applied. Under this
 * strategy a command stays queued only until it has been applied. A result that arrives while the
 * screen is detached is therefore replayed once, through the command's apply method, when a view
 * attaches, and never again after that.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SecurityQuestionsNoCredentialsView: each call is queued as a command and passed to the attached views.
 */
public class SecurityQuestionsNoCredentialsView$$State extends MvpViewState<SecurityQuestionsNoCredentialsView> implements SecurityQuestionsNoCredentialsView {

    /**
     * Each nested command keeps the call's arguments in final fields and, in apply, repeats that
     * call on the view it is handed; the tag string passed to super is the method's name.
     */
    public class HideLoadingCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
        HideLoadingCommand() {
            // The strategy class controls how long the command stays in viewCommands;
            // OneExecutionStateStrategy keeps it only until it has been applied once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityQuestionsNoCredentialsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnDefineSecurityQuestionsFailedCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
        public final String message;
        /**
         * Kept with the message so a queued failure is delivered later with exactly the arguments
         * of the original call.
         */
        public final ErrorObj err;

        OnDefineSecurityQuestionsFailedCommand(String message, ErrorObj err) {
            super("onDefineSecurityQuestionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.err = err;
        }

        @Override
        public void apply(SecurityQuestionsNoCredentialsView mvpView) {
            mvpView.onDefineSecurityQuestionsFailed(message, err);
        }
    }

    public class OnDefineSecurityQuestionsSuccessCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
        public final boolean value;

        OnDefineSecurityQuestionsSuccessCommand(boolean value) {
            super("onDefineSecurityQuestionsSuccess", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SecurityQuestionsNoCredentialsView mvpView) {
            mvpView.onDefineSecurityQuestionsSuccess(value);
        }
    }

    public class OnGetSecurityQuestionsGroupFailedCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
        public final String message;
        public final ErrorObj err;

        OnGetSecurityQuestionsGroupFailedCommand(String message, ErrorObj err) {
            super("onGetSecurityQuestionsGroupFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.err = err;
        }

        @Override
        public void apply(SecurityQuestionsNoCredentialsView mvpView) {
            mvpView.onGetSecurityQuestionsGroupFailed(message, err);
        }
    }

    public class OnGetSecurityQuestionsGroupSuccessCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
        public final ResponseRecoverQuestionGroup responseRecoverQuestionGroup;

        OnGetSecurityQuestionsGroupSuccessCommand(ResponseRecoverQuestionGroup responseRecoverQuestionGroup) {
            super("onGetSecurityQuestionsGroupSuccess", OneExecutionStateStrategy.class);
            this.responseRecoverQuestionGroup = responseRecoverQuestionGroup;
        }

        @Override
        public void apply(SecurityQuestionsNoCredentialsView mvpView) {
            mvpView.onGetSecurityQuestionsGroupSuccess(responseRecoverQuestionGroup);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityQuestionsNoCredentialsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is registered before the view check, so the call is not lost when no screen
        // is attached.
        this.viewCommands.beforeApply(command);
        // With no attached view, returning here skips afterApply, which leaves the command queued
        // for replay when a view attaches.
        if (this.hasNotView()) return;

        // Attached views get the call directly; the command's apply method is used only for
        // replay.
        for (SecurityQuestionsNoCredentialsView view : this.views) {
            view.hideLoading();
        }

        // Reports the command as applied, so the one-execution strategy drops it and a later
        // attach does not show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDefineSecurityQuestionsFailed(String message, ErrorObj err) {
        // The failure arguments are captured before the view check, so a detached screen still
        // receives this same message and ErrorObj later.
        OnDefineSecurityQuestionsFailedCommand command = new OnDefineSecurityQuestionsFailedCommand(message, err);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsNoCredentialsView view : this.views) {
            view.onDefineSecurityQuestionsFailed(message, err);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDefineSecurityQuestionsSuccess(boolean value) {
        // The flag follows the same register, check, dispatch and mark-applied order as
        // hideLoading.
        OnDefineSecurityQuestionsSuccessCommand command = new OnDefineSecurityQuestionsSuccessCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsNoCredentialsView view : this.views) {
            view.onDefineSecurityQuestionsSuccess(value);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSecurityQuestionsGroupFailed(String message, ErrorObj err) {
        OnGetSecurityQuestionsGroupFailedCommand command = new OnGetSecurityQuestionsGroupFailedCommand(message, err);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsNoCredentialsView view : this.views) {
            view.onGetSecurityQuestionsGroupFailed(message, err);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSecurityQuestionsGroupSuccess(ResponseRecoverQuestionGroup responseRecoverQuestionGroup) {
        // The response object is queued as the same reference, so a replay hands the view the
        // object the presenter passed.
        OnGetSecurityQuestionsGroupSuccessCommand command = new OnGetSecurityQuestionsGroupSuccessCommand(responseRecoverQuestionGroup);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsNoCredentialsView view : this.views) {
            view.onGetSecurityQuestionsGroupSuccess(responseRecoverQuestionGroup);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // If showLoading and hideLoading both arrive while detached, both stay queued and are
        // replayed in that order on attach.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsNoCredentialsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
