/*
 * Lets a presenter report the security question status check to its screen at any time, whether or
 * not a screen is attached. Each interface method builds a ViewCommand holding its arguments and
 * adds it to the inherited viewCommands queue. It then invokes the method on each view in views
 * and removes the command. If no view is attached, the method stops after queuing, and
 * ViewCommands replays the command through apply when a view attaches. OneExecutionStateStrategy
 * means a result reaches the screen once.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CheckUserSecurityQuestionStatusView: each call is queued as a command and passed to the attached views.
 */
public class CheckUserSecurityQuestionStatusView$$State extends MvpViewState<CheckUserSecurityQuestionStatusView> implements CheckUserSecurityQuestionStatusView {

    /**
     * A fresh instance is made per call. The string passed to super is the command's tag and
     * matches the view method it replays.
     */
    public class HideLoadingCommand extends ViewCommand<CheckUserSecurityQuestionStatusView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and ErrorObj references given to the failure call until delivery or
     * replay.
     */
    public class OnCheckUserSecurityQuestionStatusFailedCommand extends ViewCommand<CheckUserSecurityQuestionStatusView> {
        public final String message;
        public final ErrorObj error;

        OnCheckUserSecurityQuestionStatusFailedCommand(String message, ErrorObj error) {
            super("onCheckUserSecurityQuestionStatusFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.onCheckUserSecurityQuestionStatusFailed(message, error);
        }
    }

    /**
     * Holds the ResponseGenericConfirmation reference unchanged; a null response is stored and
     * delivered as null.
     */
    public class OnCheckUserSecurityQuestionStatusSuccessCommand extends ViewCommand<CheckUserSecurityQuestionStatusView> {
        public final ResponseGenericConfirmation responseGenericConfirmation;

        OnCheckUserSecurityQuestionStatusSuccessCommand(ResponseGenericConfirmation responseGenericConfirmation) {
            super("onCheckUserSecurityQuestionStatusSuccess", OneExecutionStateStrategy.class);
            this.responseGenericConfirmation = responseGenericConfirmation;
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.onCheckUserSecurityQuestionStatusSuccess(responseGenericConfirmation);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CheckUserSecurityQuestionStatusView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The queue must see the command before the attached-view check, or a result arriving
        // while the screen is detached would be lost.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CheckUserSecurityQuestionStatusView view : this.views) {
            view.hideLoading();
        }

        // Removing the command after delivery keeps the queue from growing with results the view
        // has already shown.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusFailed(String message, ErrorObj error) {
        OnCheckUserSecurityQuestionStatusFailedCommand command = new OnCheckUserSecurityQuestionStatusFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // With two attached views, both get the same message and error, and then the single
        // command is removed once.
        for (CheckUserSecurityQuestionStatusView view : this.views) {
            view.onCheckUserSecurityQuestionStatusFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        OnCheckUserSecurityQuestionStatusSuccessCommand command = new OnCheckUserSecurityQuestionStatusSuccessCommand(responseGenericConfirmation);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CheckUserSecurityQuestionStatusView view : this.views) {
            view.onCheckUserSecurityQuestionStatusSuccess(responseGenericConfirmation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Example: showLoading and then the success result arrive while detached. Both stay queued
        // and replay in that order when the view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CheckUserSecurityQuestionStatusView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
