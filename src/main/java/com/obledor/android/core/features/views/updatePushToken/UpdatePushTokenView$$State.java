/*
 * Buffers UpdatePushTokenView calls through Moxy and forwards them, so a presenter can report
 * push-token results whether or not a screen is attached. Each interface method wraps its
 * arguments in a matching ViewCommand, registers it with viewCommands, calls every attached view
 * directly, and then lets viewCommands drop it. When no view is attached, the command stays queued
 * and is applied when a view attaches. All commands use OneExecutionStateStrategy, so each is
 * delivered once and is not replayed on every reattach.
 */
package com.obledor.android.core.features.views.updatePushToken;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.updatePushToken.UpdatePushTokenOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UpdatePushTokenView: each call is queued as a command and passed to the attached views.
 */
public class UpdatePushTokenView$$State extends MvpViewState<UpdatePushTokenView> implements UpdatePushTokenView {

    public class HideLoadingCommand extends ViewCommand<UpdatePushTokenView> {
        HideLoadingCommand() {
            // The tag names the interface method. OneExecutionStateStrategy adds the command to
            // the queue in beforeApply and removes it in afterApply.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdatePushTokenView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the call's arguments so the command can be replayed later to a view that attaches
     * after the call was made.
     */
    public class OnUpdatePushTokenFailedCommand extends ViewCommand<UpdatePushTokenView> {
        public final String message;
        public final ErrorObj error;

        OnUpdatePushTokenFailedCommand(String message, ErrorObj error) {
            super("onUpdatePushTokenFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(UpdatePushTokenView mvpView) {
            mvpView.onUpdatePushTokenFailed(message, error);
        }
    }

    public class OnUpdatePushTokenSuccessCommand extends ViewCommand<UpdatePushTokenView> {
        public final UpdatePushTokenOutput updatePushTokenOutput;

        OnUpdatePushTokenSuccessCommand(UpdatePushTokenOutput updatePushTokenOutput) {
            super("onUpdatePushTokenSuccess", OneExecutionStateStrategy.class);
            this.updatePushTokenOutput = updatePushTokenOutput;
        }

        @Override
        public void apply(UpdatePushTokenView mvpView) {
            mvpView.onUpdatePushTokenSuccess(updatePushTokenOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UpdatePushTokenView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdatePushTokenView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queues the command first, so it survives if the early return below is taken.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns here and afterApply is never called, so the
        // command stays queued until a view attaches.
        if (this.hasNotView()) return;

        // Calls each view directly instead of through command.apply; both reach the same view
        // method.
        for (UpdatePushTokenView view : this.views) {
            view.hideLoading();
        }

        // Removes the command once it has been delivered, so a view that attaches later does not
        // receive it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdatePushTokenFailed(String message, ErrorObj error) {
        OnUpdatePushTokenFailedCommand command = new OnUpdatePushTokenFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : this.views) {
            view.onUpdatePushTokenFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdatePushTokenSuccess(UpdatePushTokenOutput updatePushTokenOutput) {
        OnUpdatePushTokenSuccessCommand command = new OnUpdatePushTokenSuccessCommand(updatePushTokenOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : this.views) {
            view.onUpdatePushTokenSuccess(updatePushTokenOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
