/*
 * Lets a presenter report loading, failure and success to screens implementing
 * RegisterNewBiometricAccessCodeView, whether or not a screen is attached when the result arrives.
 * Each interface method wraps its arguments in a command object and calls the inherited
 * viewCommands queue before and after calling every view in the inherited views set. All four
 * commands use OneExecutionStateStrategy: a command that reached live views is removed again, and
 * one raised with no view attached stays queued until a view attaches and receives it through the
 * command's apply method.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of RegisterNewBiometricAccessCodeView: each call is queued as a command and passed to the attached views.
 */
public class RegisterNewBiometricAccessCodeView$$State extends MvpViewState<RegisterNewBiometricAccessCodeView> implements RegisterNewBiometricAccessCodeView {

    /**
     * Holds no data; its apply only matters on replay, when a view attaches after hideLoading was
     * queued with no view present.
     */
    public class HideLoadingCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnRegisterNewBiometricAccessFailedCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {
        /**
         * Both arguments are kept by reference in final fields, null included, so a replayed
         * failure gives the view the same message and error the presenter passed.
         */
        public final String message;
        public final ErrorObj error;

        OnRegisterNewBiometricAccessFailedCommand(String message, ErrorObj error) {
            super("onRegisterNewBiometricAccessFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView mvpView) {
            mvpView.onRegisterNewBiometricAccessFailed(message, error);
        }
    }

    public class OnRegisterNewBiometricAccessSuccessCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {
        /**
         * Stored by reference, so a late-attaching view receives the same response instance the
         * presenter reported, not a copy.
         */
        public final ResponseRegisterNewBiometricAccessCode responseRegisterNewBiometricAccessCode;

        OnRegisterNewBiometricAccessSuccessCommand(ResponseRegisterNewBiometricAccessCode responseRegisterNewBiometricAccessCode) {
            super("onRegisterNewBiometricAccessSuccess", OneExecutionStateStrategy.class);
            this.responseRegisterNewBiometricAccessCode = responseRegisterNewBiometricAccessCode;
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView mvpView) {
            mvpView.onRegisterNewBiometricAccessSuccess(responseRegisterNewBiometricAccessCode);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The four steps are the same in every method here: queue the command, stop if no view is
     * attached, call each view directly, then let the strategy drop the command.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which is what leaves the command queued for a view that
        // attaches later.
        if (this.hasNotView()) return;

        for (RegisterNewBiometricAccessCodeView view : this.views) {
            // Live views are called directly rather than through command.apply, so a change to
            // apply affects only replayed calls.
            view.hideLoading();
        }

        // Reached only after every view returned; if a view throws, the command stays queued and
        // is delivered again on the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String message, ErrorObj error) {
        OnRegisterNewBiometricAccessFailedCommand command = new OnRegisterNewBiometricAccessFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RegisterNewBiometricAccessCodeView view : this.views) {
            view.onRegisterNewBiometricAccessFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode responseRegisterNewBiometricAccessCode) {
        OnRegisterNewBiometricAccessSuccessCommand command = new OnRegisterNewBiometricAccessSuccessCommand(responseRegisterNewBiometricAccessCode);
        // Two failures or successes raised while detached are both queued, because this strategy
        // appends without replacing earlier commands.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RegisterNewBiometricAccessCodeView view : this.views) {
            view.onRegisterNewBiometricAccessSuccess(responseRegisterNewBiometricAccessCode);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RegisterNewBiometricAccessCodeView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
