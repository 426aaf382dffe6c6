/*
 * Relays the result of deleting biometric access, plus the loading calls, from a presenter to
 * every attached DeleteBiometricAccessCodeView through Moxy's view state. Each interface method
 * wraps its arguments in a ViewCommand and queues it with viewCommands.beforeApply. It then calls
 * attached views directly and removes the command with afterApply; with no view attached, the
 * command stays queued and its apply method replays it on attach. OneExecutionStateStrategy on
 * every command means each call is delivered once and then forgotten.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DeleteBiometricAccessCodeView: each call is queued as a command and passed to the attached views.
 */
public class DeleteBiometricAccessCodeView$$State extends MvpViewState<DeleteBiometricAccessCodeView> implements DeleteBiometricAccessCodeView {

    public class HideLoadingCommand extends ViewCommand<DeleteBiometricAccessCodeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and the ErrorObj, so a failed deletion reported while detached reaches
     * the view on attach.
     */
    public class OnDeleteBiometricAccessFailedCommand extends ViewCommand<DeleteBiometricAccessCodeView> {
        public final String message;
        public final ErrorObj error;

        OnDeleteBiometricAccessFailedCommand(String message, ErrorObj error) {
            super("onDeleteBiometricAccessFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView mvpView) {
            mvpView.onDeleteBiometricAccessFailed(message, error);
        }
    }

    /**
     * Keeps the ResponseGenericConfirmation reference for replay; apply hands it to the view
     * untouched.
     */
    public class OnDeleteBiometricAccessSuccessCommand extends ViewCommand<DeleteBiometricAccessCodeView> {
        public final ResponseGenericConfirmation responseGenericConfirmation;

        OnDeleteBiometricAccessSuccessCommand(ResponseGenericConfirmation responseGenericConfirmation) {
            super("onDeleteBiometricAccessSuccess", OneExecutionStateStrategy.class);
            this.responseGenericConfirmation = responseGenericConfirmation;
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView mvpView) {
            mvpView.onDeleteBiometricAccessSuccess(responseGenericConfirmation);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DeleteBiometricAccessCodeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing before the view check means a loading call is never lost while the screen is
        // detached.
        this.viewCommands.beforeApply(command);
        // Returning without afterApply keeps the command queued for replay.
        if (this.hasNotView()) return;

        for (DeleteBiometricAccessCodeView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteBiometricAccessFailed(String message, ErrorObj error) {
        OnDeleteBiometricAccessFailedCommand command = new OnDeleteBiometricAccessFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // A failure reported with no view attached waits in the queue, so the view still receives
        // it after attaching.
        if (this.hasNotView()) return;

        for (DeleteBiometricAccessCodeView view : this.views) {
            view.onDeleteBiometricAccessFailed(message, error);
        }

        // Once every attached view has handled the failure, the command is removed, so a later
        // attach does not report it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        OnDeleteBiometricAccessSuccessCommand command = new OnDeleteBiometricAccessSuccessCommand(responseGenericConfirmation);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DeleteBiometricAccessCodeView view : this.views) {
            // Each attached view receives the same confirmation object.
            view.onDeleteBiometricAccessSuccess(responseGenericConfirmation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DeleteBiometricAccessCodeView view : this.views) {
            view.showLoading();
        }

        // showLoading is removed from the queue once delivered, so a reattach does not call
        // showLoading again.
        this.viewCommands.afterApply(command);
    }
}
