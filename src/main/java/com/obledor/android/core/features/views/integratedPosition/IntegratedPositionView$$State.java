/*
 * Forwards the integrated-position fetch outcome and the loading toggles from a presenter to
 * attached screens, and queues them while none is attached. Each method builds a command,
 * registers it with viewCommands, and returns early when no view is attached. Otherwise it calls
 * every attached view and then unregisters the command. All commands use
 * OneExecutionStateStrategy, so each call reaches a screen once, immediately or on its next
 * attach. Two calls made while detached both stay queued and replay in call order.
 */
package com.obledor.android.core.features.views.integratedPosition;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.integratedPosition.IntegratedPositionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of IntegratedPositionView: each call is queued as a command and passed to the attached views.
 */
public class IntegratedPositionView$$State extends MvpViewState<IntegratedPositionView> implements IntegratedPositionView {

    public class HideLoadingCommand extends ViewCommand<IntegratedPositionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetIntegratedPositionFailedCommand extends ViewCommand<IntegratedPositionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetIntegratedPositionFailedCommand(String message, ErrorObj errorObj) {
            super("onGetIntegratedPositionFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.onGetIntegratedPositionFailed(message, errorObj);
        }
    }

    /**
     * Holds the IntegratedPositionOutput as baseOutput. On replay, that same object is passed to
     * onGetIntegratedPositionSuccess.
     */
    public class OnGetIntegratedPositionSuccessCommand extends ViewCommand<IntegratedPositionView> {
        public final IntegratedPositionOutput baseOutput;

        OnGetIntegratedPositionSuccessCommand(IntegratedPositionOutput baseOutput) {
            super("onGetIntegratedPositionSuccess", OneExecutionStateStrategy.class);
            this.baseOutput = baseOutput;
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.onGetIntegratedPositionSuccess(baseOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IntegratedPositionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the attach check is required because this step queues the command. As
        // a result, a hide issued with no screen present is applied once a screen attaches.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns with the command still queued, skipping both
        // the loop and the unregistering.
        if (this.hasNotView()) return;

        for (IntegratedPositionView view : this.views) {
            view.hideLoading();
        }

        // Every attached view has now had the call, so the one-shot strategy removes the command
        // and a later attach will not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetIntegratedPositionFailed(String message, ErrorObj errorObj) {
        OnGetIntegratedPositionFailedCommand command = new OnGetIntegratedPositionFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (IntegratedPositionView view : this.views) {
            view.onGetIntegratedPositionFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetIntegratedPositionSuccess(IntegratedPositionOutput baseOutput) {
        OnGetIntegratedPositionSuccessCommand command = new OnGetIntegratedPositionSuccessCommand(baseOutput);
        this.viewCommands.beforeApply(command);
        // A success that arrives while no screen is attached stays queued and is handed to the
        // next screen that attaches.
        if (this.hasNotView()) return;

        for (IntegratedPositionView view : this.views) {
            view.onGetIntegratedPositionSuccess(baseOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (IntegratedPositionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
