/*
 * Relays survey results from a presenter to UserEngagementHubView screens through Moxy's command
 * queue. Each of the six interface methods builds the matching inner ViewCommand holding its
 * arguments and hands it to viewCommands.beforeApply. If any view is attached, it then calls that
 * method on every view and hands the command to afterApply. Under OneExecutionStateStrategy a
 * command is queued before delivery and removed after it, so calls made while no view is attached
 * wait in the queue and reach the next attached view once.
 */
package com.obledor.android.core.features.views.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;
import com.obledor.android.core.model.output.userEngagementHub.SetSurveyOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UserEngagementHubView: each call is queued as a command and passed to the attached views.
 */
public class UserEngagementHubView$$State extends MvpViewState<UserEngagementHubView> implements UserEngagementHubView {

    public class HideLoadingCommand extends ViewCommand<UserEngagementHubView> {
        HideLoadingCommand() {
            // The tag and strategy are the only state; the strategy class decides how long the
            // command stays queued.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserEngagementHubView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Captures the failure arguments in final fields, so the command can be applied unchanged when
     * a view attaches after the request has finished.
     */
    public class OnGetAvailableSurveyFailedCommand extends ViewCommand<UserEngagementHubView> {
        public final String message;
        public final ErrorObj error;

        OnGetAvailableSurveyFailedCommand(String message, ErrorObj error) {
            super("onGetAvailableSurveyFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(UserEngagementHubView mvpView) {
            // Replays the stored arguments. Moxy calls this when it applies the queue to a newly
            // attached view; the direct loop below does not use it.
            mvpView.onGetAvailableSurveyFailed(message, error);
        }
    }

    public class OnGetAvailableSurveySuccessCommand extends ViewCommand<UserEngagementHubView> {
        public final AvailableSurveyOutput availableSurveyOutput;

        /**
         * Holds the output object by reference without copying it.
         */
        OnGetAvailableSurveySuccessCommand(AvailableSurveyOutput availableSurveyOutput) {
            super("onGetAvailableSurveySuccess", OneExecutionStateStrategy.class);
            this.availableSurveyOutput = availableSurveyOutput;
        }

        @Override
        public void apply(UserEngagementHubView mvpView) {
            mvpView.onGetAvailableSurveySuccess(availableSurveyOutput);
        }
    }

    public class OnSetSurveyResponseFailedCommand extends ViewCommand<UserEngagementHubView> {
        public final String message;
        public final ErrorObj error;

        OnSetSurveyResponseFailedCommand(String message, ErrorObj error) {
            // Every command in this class uses OneExecutionStateStrategy, so a queued failure is
            // shown once and not again after the view is recreated.
            super("onSetSurveyResponseFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(UserEngagementHubView mvpView) {
            mvpView.onSetSurveyResponseFailed(message, error);
        }
    }

    public class OnSetSurveyResponseSuccessCommand extends ViewCommand<UserEngagementHubView> {
        public final SetSurveyOutput setSurveyOutput;

        OnSetSurveyResponseSuccessCommand(SetSurveyOutput setSurveyOutput) {
            super("onSetSurveyResponseSuccess", OneExecutionStateStrategy.class);
            this.setSurveyOutput = setSurveyOutput;
        }

        @Override
        public void apply(UserEngagementHubView mvpView) {
            mvpView.onSetSurveyResponseSuccess(setSurveyOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UserEngagementHubView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserEngagementHubView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Builds and queues the command before checking for views; reversing the order would lose
     * calls made while no view is attached.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. Returning here leaves the command queued
        // because afterApply is not reached.
        if (this.hasNotView()) return;

        // Iterates over all attached views, so with two attached screens both get the call.
        for (UserEngagementHubView view : this.views) {
            view.hideLoading();
        }

        // The command is dropped from the queue only after every view has run; an exception thrown
        // by a view would leave it queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAvailableSurveyFailed(String message, ErrorObj error) {
        // Follows the same queue-then-deliver order as hideLoading, with the message and error
        // captured in the command.
        OnGetAvailableSurveyFailedCommand command = new OnGetAvailableSurveyFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserEngagementHubView view : this.views) {
            view.onGetAvailableSurveyFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAvailableSurveySuccess(AvailableSurveyOutput availableSurveyOutput) {
        // The views receive the same output instance that is stored in the command.
        OnGetAvailableSurveySuccessCommand command = new OnGetAvailableSurveySuccessCommand(availableSurveyOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserEngagementHubView view : this.views) {
            view.onGetAvailableSurveySuccess(availableSurveyOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetSurveyResponseFailed(String message, ErrorObj error) {
        OnSetSurveyResponseFailedCommand command = new OnSetSurveyResponseFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserEngagementHubView view : this.views) {
            view.onSetSurveyResponseFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetSurveyResponseSuccess(SetSurveyOutput setSurveyOutput) {
        OnSetSurveyResponseSuccessCommand command = new OnSetSurveyResponseSuccessCommand(setSurveyOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserEngagementHubView view : this.views) {
            view.onSetSurveyResponseSuccess(setSurveyOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate commands under the same strategy, so both may
        // sit in the queue together while no view is attached.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserEngagementHubView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
