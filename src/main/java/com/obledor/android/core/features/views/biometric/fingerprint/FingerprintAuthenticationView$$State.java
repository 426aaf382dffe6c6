/*
 * Forwards fingerprint sensor checks, authentication results and loading changes from a presenter
 * to screens implementing FingerprintAuthenticationView. Each method builds a command holding its
 * argument, queues it through the inherited viewCommands, and, when views are attached, calls each
 * of them directly before the strategy removes the command. Every command uses
 * OneExecutionStateStrategy, so calls made while detached pile up in call order and are replayed
 * once on the next attach. For example, showLoading, isFingerprintSensorAvailable(false) and
 * hideLoading raised with no view give a queue of three that a new view receives in that same
 * order.
 */
package com.obledor.android.core.features.views.biometric.fingerprint;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of FingerprintAuthenticationView: each call is queued as a command and passed to the attached views.
 */
public class FingerprintAuthenticationView$$State extends MvpViewState<FingerprintAuthenticationView> implements FingerprintAuthenticationView {

    /**
     * Keeps the primitive flag so a queued result is replayed with the value known when it was
     * raised, even if the presenter's view of it changed since.
     */
    public class HasFingerprintRegisteredCommand extends ViewCommand<FingerprintAuthenticationView> {
        public final boolean hasFingerprint;

        HasFingerprintRegisteredCommand(boolean hasFingerprint) {
            super("hasFingerprintRegistered", OneExecutionStateStrategy.class);
            this.hasFingerprint = hasFingerprint;
        }

        @Override
        public void apply(FingerprintAuthenticationView mvpView) {
            mvpView.hasFingerprintRegistered(hasFingerprint);
        }
    }

    public class HideLoadingCommand extends ViewCommand<FingerprintAuthenticationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FingerprintAuthenticationView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Like the registered-fingerprint command, it copies a boolean, so repeated availability
     * checks while detached each add their own entry and all are replayed.
     */
    public class IsFingerprintSensorAvailableCommand extends ViewCommand<FingerprintAuthenticationView> {
        public final boolean isAvailable;

        IsFingerprintSensorAvailableCommand(boolean isAvailable) {
            super("isFingerprintSensorAvailable", OneExecutionStateStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(FingerprintAuthenticationView mvpView) {
            mvpView.isFingerprintSensorAvailable(isAvailable);
        }
    }

    public class OnFingerprintAuthenticationFailedCommand extends ViewCommand<FingerprintAuthenticationView> {
        /**
         * Kept as a CharSequence reference; if the caller passes a mutable sequence and changes it
         * later, a replay shows the changed text.
         */
        public final CharSequence remainingAttempts;

        OnFingerprintAuthenticationFailedCommand(CharSequence remainingAttempts) {
            super("onFingerprintAuthenticationFailed", OneExecutionStateStrategy.class);
            this.remainingAttempts = remainingAttempts;
        }

        @Override
        public void apply(FingerprintAuthenticationView mvpView) {
            mvpView.onFingerprintAuthenticationFailed(remainingAttempts);
        }
    }

    /**
     * Carries nothing, since success has no argument; only its position in the queue matters on
     * replay.
     */
    public class OnFingerprintAuthenticationSuccessCommand extends ViewCommand<FingerprintAuthenticationView> {
        OnFingerprintAuthenticationSuccessCommand() {
            super("onFingerprintAuthenticationSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FingerprintAuthenticationView mvpView) {
            mvpView.onFingerprintAuthenticationSuccess();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FingerprintAuthenticationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FingerprintAuthenticationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hasFingerprintRegistered(boolean hasFingerprint) {
        HasFingerprintRegisteredCommand command = new HasFingerprintRegisteredCommand(hasFingerprint);
        this.viewCommands.beforeApply(command);
        // With no view attached, the method stops before afterApply so the command remains queued
        // for the next attach.
        if (this.hasNotView()) return;

        for (FingerprintAuthenticationView view : this.views) {
            view.hasFingerprintRegistered(hasFingerprint);
        }

        // Runs only after every view returned; it removes this command so views attaching later
        // are not told about the result again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FingerprintAuthenticationView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void isFingerprintSensorAvailable(boolean isAvailable) {
        IsFingerprintSensorAvailableCommand command = new IsFingerprintSensorAvailableCommand(isAvailable);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FingerprintAuthenticationView view : this.views) {
            view.isFingerprintSensorAvailable(isAvailable);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onFingerprintAuthenticationFailed(CharSequence remainingAttempts) {
        // A failure followed by a success while detached queues both, and a new view sees the
        // failure first, then the success.
        OnFingerprintAuthenticationFailedCommand command = new OnFingerprintAuthenticationFailedCommand(remainingAttempts);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FingerprintAuthenticationView view : this.views) {
            view.onFingerprintAuthenticationFailed(remainingAttempts);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onFingerprintAuthenticationSuccess() {
        OnFingerprintAuthenticationSuccessCommand command = new OnFingerprintAuthenticationSuccessCommand();
        // Nothing removes an earlier queued failure when success arrives; the strategy only
        // appends.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FingerprintAuthenticationView view : this.views) {
            view.onFingerprintAuthenticationSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Each showLoading queues its own command, so two calls before attach make a view receive
        // showLoading twice.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (FingerprintAuthenticationView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
