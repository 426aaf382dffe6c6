/*
 * Relays the outcomes of three biometric-settings requests, plus the loading calls, from a
 * presenter to every attached BiometricSettingsManagerView. The requests are reading the settings
 * item map, reading the default biometric login and setting a new default. Each interface method
 * wraps its arguments in a matching ViewCommand and hands it to viewCommands.beforeApply; if views
 * are attached, it calls each one directly and then hands the command to afterApply. Every command
 * uses OneExecutionStateStrategy, so calls made while detached wait in the queue and reach the
 * next attached view once, through the command's apply method.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of BiometricSettingsManagerView: each call is queued as a command and passed to the attached views.
 */
public class BiometricSettingsManagerView$$State extends MvpViewState<BiometricSettingsManagerView> implements BiometricSettingsManagerView {

    /**
     * A new command is built on every hideLoading call, so repeated calls while detached each
     * queue their own command.
     */
    public class HideLoadingCommand extends ViewCommand<BiometricSettingsManagerView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The three Failed commands have the same (message, ErrorObj) fields but different tags, so
     * each is replayed to its own view method.
     */
    public class OnGetBiometricSettingsItemMapFailedCommand extends ViewCommand<BiometricSettingsManagerView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetBiometricSettingsItemMapFailedCommand(String message, ErrorObj errorObj) {
            super("onGetBiometricSettingsItemMapFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.onGetBiometricSettingsItemMapFailed(message, errorObj);
        }
    }

    /**
     * Carries the item map output unchanged; apply passes the stored reference to the view.
     */
    public class OnGetBiometricSettingsItemMapSuccessCommand extends ViewCommand<BiometricSettingsManagerView> {
        public final BiometricSettingsItemMapOutput biometricSettingsItemMapOutput;

        OnGetBiometricSettingsItemMapSuccessCommand(BiometricSettingsItemMapOutput biometricSettingsItemMapOutput) {
            super("onGetBiometricSettingsItemMapSuccess", OneExecutionStateStrategy.class);
            this.biometricSettingsItemMapOutput = biometricSettingsItemMapOutput;
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.onGetBiometricSettingsItemMapSuccess(biometricSettingsItemMapOutput);
        }
    }

    /**
     * This is a separate command from the other two failures, so a replay tells the view which
     * request failed.
     */
    public class OnGetDefaultBiometricFailedCommand extends ViewCommand<BiometricSettingsManagerView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetDefaultBiometricFailedCommand(String message, ErrorObj errorObj) {
            super("onGetDefaultBiometricFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.onGetDefaultBiometricFailed(message, errorObj);
        }
    }

    /**
     * Holds the DefaultBiometricLoginOutput as given; the field is final, so a queued command
     * always replays the value from the moment of the call.
     */
    public class OnGetDefaultBiometricSuccessCommand extends ViewCommand<BiometricSettingsManagerView> {
        public final DefaultBiometricLoginOutput defaultBiometricLoginOutput;

        OnGetDefaultBiometricSuccessCommand(DefaultBiometricLoginOutput defaultBiometricLoginOutput) {
            super("onGetDefaultBiometricSuccess", OneExecutionStateStrategy.class);
            this.defaultBiometricLoginOutput = defaultBiometricLoginOutput;
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.onGetDefaultBiometricSuccess(defaultBiometricLoginOutput);
        }
    }

    public class OnSetNewDefaultBiometricFailedCommand extends ViewCommand<BiometricSettingsManagerView> {
        public final String message;
        public final ErrorObj errorObj;

        OnSetNewDefaultBiometricFailedCommand(String message, ErrorObj errorObj) {
            super("onSetNewDefaultBiometricFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.onSetNewDefaultBiometricFailed(message, errorObj);
        }
    }

    /**
     * Has no fields because its view method takes no arguments; the command alone is the whole
     * message.
     */
    public class OnSetNewDefaultBiometricSuccessCommand extends ViewCommand<BiometricSettingsManagerView> {
        OnSetNewDefaultBiometricSuccessCommand() {
            super("onSetNewDefaultBiometricSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.onSetNewDefaultBiometricSuccess();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BiometricSettingsManagerView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BiometricSettingsManagerView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply runs first in every method, so the call is recorded even when no view is
        // attached.
        this.viewCommands.beforeApply(command);
        // The early return leaves the command in the queue; afterApply would otherwise remove it
        // before any view had seen it.
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            view.hideLoading();
        }

        // Called only once every attached view has run the call, so the queue no longer holds it
        // and a later attach does not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetBiometricSettingsItemMapFailed(String message, ErrorObj errorObj) {
        OnGetBiometricSettingsItemMapFailedCommand command = new OnGetBiometricSettingsItemMapFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            view.onGetBiometricSettingsItemMapFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput biometricSettingsItemMapOutput) {
        OnGetBiometricSettingsItemMapSuccessCommand command = new OnGetBiometricSettingsItemMapSuccessCommand(biometricSettingsItemMapOutput);
        // A success result that arrives while the screen is detached is kept and delivered on
        // attach, not dropped.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            // The loop runs over all attached views, so two views attached at the same time both
            // receive the item map.
            view.onGetBiometricSettingsItemMapSuccess(biometricSettingsItemMapOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultBiometricFailed(String message, ErrorObj errorObj) {
        OnGetDefaultBiometricFailedCommand command = new OnGetDefaultBiometricFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            // Every attached view gets the same message string and ErrorObj; neither is copied per
            // view.
            view.onGetDefaultBiometricFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput defaultBiometricLoginOutput) {
        OnGetDefaultBiometricSuccessCommand command = new OnGetDefaultBiometricSuccessCommand(defaultBiometricLoginOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            // Delivers the default-login output directly to each attached view before the command
            // is dequeued.
            view.onGetDefaultBiometricSuccess(defaultBiometricLoginOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetNewDefaultBiometricFailed(String message, ErrorObj errorObj) {
        // A failure to set a new default follows the same path; the message and errorObj are
        // queued together, so a replay keeps them paired.
        OnSetNewDefaultBiometricFailedCommand command = new OnSetNewDefaultBiometricFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            view.onSetNewDefaultBiometricFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetNewDefaultBiometricSuccess() {
        // Even this argument-free success is queued while detached, so the view still learns that
        // the new default was set.
        OnSetNewDefaultBiometricSuccessCommand command = new OnSetNewDefaultBiometricSuccessCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            view.onSetNewDefaultBiometricSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // A showLoading and hideLoading pair made while detached is replayed in the order it was
        // queued, so the loader ends hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsManagerView view : this.views) {
            view.showLoading();
        }

        // The command is dequeued only on the direct-delivery path; a call made while detached
        // keeps its ShowLoadingCommand for replay.
        this.viewCommands.afterApply(command);
    }
}
