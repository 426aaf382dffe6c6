/*
 * Delivers the results of resending an OTP to the attached screens through a Moxy view state. Each
 * method builds a command holding its arguments, hands it to viewCommands, calls the same method
 * on every view in views, and then tells the queue it was applied. Because
 * OneExecutionStateStrategy is used throughout, a call made with no view attached waits in the
 * queue and runs exactly once on the next attach. For example, if showLoading and then
 * onResendOtpFailed arrive while detached, a newly attached view receives both, in that order.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ResendOtpView: each call is queued as a command and passed to the attached views.
 */
public class ResendOtpView$$State extends MvpViewState<ResendOtpView> implements ResendOtpView {

    /**
     * A command with no arguments. Its tag matches the method name it replays.
     */
    public class HideLoadingCommand extends ViewCommand<ResendOtpView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResendOtpView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores message and errorObj so the failure can be replayed unchanged if no view was present
     * when it was reported.
     */
    public class OnResendOtpFailedCommand extends ViewCommand<ResendOtpView> {
        public final String message;
        public final ErrorObj errorObj;

        OnResendOtpFailedCommand(String message, ErrorObj errorObj) {
            super("onResendOtpFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ResendOtpView mvpView) {
            mvpView.onResendOtpFailed(message, errorObj);
        }
    }

    /**
     * Keeps the GenericOutput so a late-attaching view still receives the success result.
     */
    public class OnResendOtpSuccessCommand extends ViewCommand<ResendOtpView> {
        public final GenericOutput output;

        OnResendOtpSuccessCommand(GenericOutput output) {
            super("onResendOtpSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ResendOtpView mvpView) {
            mvpView.onResendOtpSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ResendOtpView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResendOtpView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registers the command before anything else. Skipping this would make calls made while
        // detached disappear instead of waiting.
        this.viewCommands.beforeApply(command);
        // With no views, the method stops and the queued command is left for Moxy to apply when a
        // view attaches.
        if (this.hasNotView()) return;

        for (ResendOtpView view : this.views) {
            view.hideLoading();
        }

        // Marks the command as applied, which under this strategy removes it from the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onResendOtpFailed(String message, ErrorObj errorObj) {
        OnResendOtpFailedCommand command = new OnResendOtpFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ResendOtpView view : this.views) {
            view.onResendOtpFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the same register, check, forward, release sequence for the success result.
     */
    @Override
    public void onResendOtpSuccess(GenericOutput output) {
        OnResendOtpSuccessCommand command = new OnResendOtpSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ResendOtpView view : this.views) {
            view.onResendOtpSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ResendOtpView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
