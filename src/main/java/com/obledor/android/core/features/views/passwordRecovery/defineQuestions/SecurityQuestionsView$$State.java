/*
 * Forwards SecurityQuestionsView calls from a presenter to the attached screens, turning each call
 * into a ViewCommand that holds its arguments and uses OneExecutionStateStrategy. Each method
 * registers its command with viewCommands and then checks for attached views. With none, it
 * returns and the command stays queued until a view attaches and receives it through apply. With
 * views, it calls each one directly and reports the command as applied, so it is not replayed.
 * Every method keeps that order of register, check, dispatch, then mark applied.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SecurityQuestionsView: each call is queued as a command and passed to the attached views.
 */
public class SecurityQuestionsView$$State extends MvpViewState<SecurityQuestionsView> implements SecurityQuestionsView {

    /**
     * Commands pair an argument-free or argument-carrying call with a tag equal to its method
     * name; apply replays that call on whichever view is attaching.
     */
    public class HideLoadingCommand extends ViewCommand<SecurityQuestionsView> {
        HideLoadingCommand() {
            // OneExecutionStateStrategy keeps the command only until its first application, so a
            // loading state is never restored twice.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityQuestionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnDefineRecoverQuestionsFailedCommand extends ViewCommand<SecurityQuestionsView> {
        public final String message;
        /**
         * Final, so a queued failure cannot be altered between the original call and its replay.
         */
        public final ErrorObj err;

        OnDefineRecoverQuestionsFailedCommand(String message, ErrorObj err) {
            super("onDefineRecoverQuestionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.err = err;
        }

        @Override
        public void apply(SecurityQuestionsView mvpView) {
            mvpView.onDefineRecoverQuestionsFailed(message, err);
        }
    }

    public class OnDefineRecoverQuestionsSuccessCommand extends ViewCommand<SecurityQuestionsView> {
        /**
         * A primitive boolean, so the replayed flag always equals the value of the original call.
         */
        public final boolean value;

        OnDefineRecoverQuestionsSuccessCommand(boolean value) {
            super("onDefineRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SecurityQuestionsView mvpView) {
            mvpView.onDefineRecoverQuestionsSuccess(value);
        }
    }

    public class OnGetRecoverQuestionsGroupFailedCommand extends ViewCommand<SecurityQuestionsView> {
        public final String message;
        public final ErrorObj err;

        OnGetRecoverQuestionsGroupFailedCommand(String message, ErrorObj err) {
            super("onGetRecoverQuestionsGroupFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.err = err;
        }

        @Override
        public void apply(SecurityQuestionsView mvpView) {
            mvpView.onGetRecoverQuestionsGroupFailed(message, err);
        }
    }

    public class OnGetRecoverQuestionsGroupSuccessCommand extends ViewCommand<SecurityQuestionsView> {
        public final ResponseRecoverQuestionGroup responseRecoverQuestionGroup;

        OnGetRecoverQuestionsGroupSuccessCommand(ResponseRecoverQuestionGroup responseRecoverQuestionGroup) {
            super("onGetRecoverQuestionsGroupSuccess", OneExecutionStateStrategy.class);
            this.responseRecoverQuestionGroup = responseRecoverQuestionGroup;
        }

        @Override
        public void apply(SecurityQuestionsView mvpView) {
            mvpView.onGetRecoverQuestionsGroupSuccess(responseRecoverQuestionGroup);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SecurityQuestionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityQuestionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the view check keeps calls made while the screen is detached.
        this.viewCommands.beforeApply(command);
        // Returning early skips afterApply on purpose; that keeps the command queued for the next
        // attached view.
        if (this.hasNotView()) return;

        // The loop covers every attached view, so more than one screen can receive the same
        // result.
        for (SecurityQuestionsView view : this.views) {
            view.hideLoading();
        }

        // Once the command has been delivered, afterApply lets the strategy remove it from the
        // queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDefineRecoverQuestionsFailed(String message, ErrorObj err) {
        // The message and ErrorObj are stored before the view check, so a detached screen later
        // sees the same failure.
        OnDefineRecoverQuestionsFailedCommand command = new OnDefineRecoverQuestionsFailedCommand(message, err);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsView view : this.views) {
            view.onDefineRecoverQuestionsFailed(message, err);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(boolean value) {
        // Same order as hideLoading: register, return if detached, dispatch, mark applied.
        OnDefineRecoverQuestionsSuccessCommand command = new OnDefineRecoverQuestionsSuccessCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsView view : this.views) {
            view.onDefineRecoverQuestionsSuccess(value);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String message, ErrorObj err) {
        OnGetRecoverQuestionsGroupFailedCommand command = new OnGetRecoverQuestionsGroupFailedCommand(message, err);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsView view : this.views) {
            view.onGetRecoverQuestionsGroupFailed(message, err);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(ResponseRecoverQuestionGroup responseRecoverQuestionGroup) {
        // The response is kept by reference, so a replay delivers the very object the presenter
        // passed.
        OnGetRecoverQuestionsGroupSuccessCommand command = new OnGetRecoverQuestionsGroupSuccessCommand(responseRecoverQuestionGroup);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsView view : this.views) {
            view.onGetRecoverQuestionsGroupSuccess(responseRecoverQuestionGroup);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Queued showLoading and hideLoading calls replay on attach in the order they were made.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityQuestionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
