/*
 * Acts for the screens that implement ManageDefaultOtpView. Every call is wrapped in a
 * ViewCommand, recorded in viewCommands, forwarded to each attached view and then handed back to
 * viewCommands. Each command class keeps its arguments in final fields and replays them through
 * apply when the state later delivers a recorded command. Every command uses
 * OneExecutionStateStrategy, so under Moxy a command that reaches a view runs once and is not
 * repeated on reattach, while one issued with no view attached waits for the next view.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ManageDefaultOtpView: each call is queued as a command and passed to the attached views.
 */
public class ManageDefaultOtpView$$State extends MvpViewState<ManageDefaultOtpView> implements ManageDefaultOtpView {

    /**
     * Carries no arguments; the tag passed to super is the view method name, which identifies the
     * command inside viewCommands.
     */
    public class HideLoadingCommand extends ViewCommand<ManageDefaultOtpView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Called by the state when it replays a recorded command to a view that attached later, as
         * opposed to the direct loop in hideLoading.
         */
        @Override
        public void apply(ManageDefaultOtpView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetOtpInfoSuccessCommand extends ViewCommand<ManageDefaultOtpView> {
        /**
         * Final, so a replayed call delivers exactly the output that was passed when the command
         * was built.
         */
        public final GetOtpInfoOutput getOtpInfoOutput;

        OnGetOtpInfoSuccessCommand(GetOtpInfoOutput getOtpInfoOutput) {
            super("onGetOtpInfoSuccess", OneExecutionStateStrategy.class);
            this.getOtpInfoOutput = getOtpInfoOutput;
        }

        @Override
        public void apply(ManageDefaultOtpView mvpView) {
            mvpView.onGetOtpInfoSuccess(getOtpInfoOutput);
        }
    }

    /**
     * The message and ErrorObj are held together so a replay rebuilds the same failure call.
     */
    public class OnGetUserOtpInfoFailedCommand extends ViewCommand<ManageDefaultOtpView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetUserOtpInfoFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetUserOtpInfoFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(ManageDefaultOtpView mvpView) {
            mvpView.onGetUserOtpInfoFailed(errorMessage, error);
        }
    }

    public class OnSaveUserDefaultOtpFailedCommand extends ViewCommand<ManageDefaultOtpView> {
        public final String message;
        public final ErrorObj error;

        OnSaveUserDefaultOtpFailedCommand(String message, ErrorObj error) {
            super("onSaveUserDefaultOtpFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ManageDefaultOtpView mvpView) {
            mvpView.onSaveUserDefaultOtpFailed(message, error);
        }
    }

    public class OnSaveUserDefaultOtpSuccessCommand extends ViewCommand<ManageDefaultOtpView> {
        public final GenericOutput genericOutput;

        OnSaveUserDefaultOtpSuccessCommand(GenericOutput genericOutput) {
            super("onSaveUserDefaultOtpSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(ManageDefaultOtpView mvpView) {
            mvpView.onSaveUserDefaultOtpSuccess(genericOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ManageDefaultOtpView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageDefaultOtpView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recording comes first, before the view check, so a call made while no screen is attached
        // is not lost.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command waiting in viewCommands until
        // a view attaches.
        if (this.hasNotView()) return;

        for (ManageDefaultOtpView view : this.views) {
            view.hideLoading();
        }

        // Reached only after every attached view has been called; under OneExecutionStateStrategy
        // this removes the command so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOtpInfoSuccess(GetOtpInfoOutput getOtpInfoOutput) {
        OnGetOtpInfoSuccessCommand command = new OnGetOtpInfoSuccessCommand(getOtpInfoOutput);
        this.viewCommands.beforeApply(command);
        // Same order as hideLoading: without a view, the output stays stored inside the command
        // and is delivered on attach.
        if (this.hasNotView()) return;

        for (ManageDefaultOtpView view : this.views) {
            view.onGetOtpInfoSuccess(getOtpInfoOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserOtpInfoFailed(String errorMessage, ErrorObj error) {
        OnGetUserOtpInfoFailedCommand command = new OnGetUserOtpInfoFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageDefaultOtpView view : this.views) {
            view.onGetUserOtpInfoFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSaveUserDefaultOtpFailed(String message, ErrorObj error) {
        OnSaveUserDefaultOtpFailedCommand command = new OnSaveUserDefaultOtpFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // A failed save reported while detached is kept like any other command, so the error still
        // reaches the next attached screen.
        if (this.hasNotView()) return;

        for (ManageDefaultOtpView view : this.views) {
            view.onSaveUserDefaultOtpFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSaveUserDefaultOtpSuccess(GenericOutput genericOutput) {
        OnSaveUserDefaultOtpSuccessCommand command = new OnSaveUserDefaultOtpSuccessCommand(genericOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageDefaultOtpView view : this.views) {
            view.onSaveUserDefaultOtpSuccess(genericOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate commands with distinct tags, so if both are
        // queued while detached they replay in the order they were called.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageDefaultOtpView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
