/*
 * Carries PasswordRecoveryStep2View calls from a presenter to attached screens, each as a
 * ViewCommand using OneExecutionStateStrategy. Each method registers its command with
 * viewCommands. With no view attached it returns, leaving the command queued for a single replay
 * through apply on attach. Otherwise it calls every attached view, then marks the command applied
 * so it is dropped.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PasswordRecoveryStep2View: each call is queued as a command and passed to the attached views.
 */
public class PasswordRecoveryStep2View$$State extends MvpViewState<PasswordRecoveryStep2View> implements PasswordRecoveryStep2View {

    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryStep2View> {
        HideLoadingCommand() {
            // OneExecutionStateStrategy keeps this command only until it has been applied once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnValidateRecoverQuestionsFailedCommand extends ViewCommand<PasswordRecoveryStep2View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnValidateRecoverQuestionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onValidateRecoverQuestionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.onValidateRecoverQuestionsFailed(errorMessage, errorObj);
        }
    }

    public class OnValidateRecoverQuestionsSuccessCommand extends ViewCommand<PasswordRecoveryStep2View> {
        /**
         * A boxed Boolean, so null is a possible value, and it is passed to the view unchanged.
         */
        public final Boolean result;

        OnValidateRecoverQuestionsSuccessCommand(Boolean result) {
            super("onValidateRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.onValidateRecoverQuestionsSuccess(result);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryStep2View> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is registered before the view check, so calls made while detached are kept.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command queued until a view attaches.
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep2View view : this.views) {
            view.hideLoading();
        }

        // afterApply lets the strategy drop the delivered command, so it is not shown again on a
        // later attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj) {
        // The failure arguments are stored before the view check, so they reach a screen that
        // attaches later.
        OnValidateRecoverQuestionsFailedCommand command = new OnValidateRecoverQuestionsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep2View view : this.views) {
            view.onValidateRecoverQuestionsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Boolean result) {
        // Whatever Boolean the presenter passes, including null, is stored and later handed to the
        // view as is.
        OnValidateRecoverQuestionsSuccessCommand command = new OnValidateRecoverQuestionsSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep2View view : this.views) {
            view.onValidateRecoverQuestionsSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Queued showLoading and hideLoading calls replay in the order they were made.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PasswordRecoveryStep2View view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
