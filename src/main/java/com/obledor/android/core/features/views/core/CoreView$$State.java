/*
 * Relays CoreView callbacks from a presenter to attached screens and holds them for screens that
 * are not attached yet. The calls cover startup: boolean reports for debuggable, emulator, package
 * installer and signature state, the mandatory permissions failure, init success and the loading
 * indicator. Each method wraps its arguments in a command and registers it with
 * viewCommands.beforeApply. It then either returns when hasNotView is true, or calls every
 * attached view and hands the command to afterApply. All commands use OneExecutionStateStrategy,
 * so an undelivered one stays queued until a view attaches and its apply runs, and a delivered one
 * is removed.
 */
package com.obledor.android.core.features.views.core;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CoreView: each call is queued as a command and passed to the attached views.
 */
public class CoreView$$State extends MvpViewState<CoreView> implements CoreView {

    /**
     * Keeps the isValidStore flag so the package installer result reaches a screen that attaches
     * after the check reported it.
     */
    public class AppPackageInstallerStateCommand extends ViewCommand<CoreView> {
        public final boolean isValidStore;

        AppPackageInstallerStateCommand(boolean isValidStore) {
            super("appPackageInstallerState", OneExecutionStateStrategy.class);
            this.isValidStore = isValidStore;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.appPackageInstallerState(isValidStore);
        }
    }

    /**
     * hasValidSignature is stored as a primitive, so a replay passes exactly the value given at
     * call time.
     */
    public class AppSignatureStateCommand extends ViewCommand<CoreView> {
        public final boolean hasValidSignature;

        AppSignatureStateCommand(boolean hasValidSignature) {
            super("appSignatureState", OneExecutionStateStrategy.class);
            this.hasValidSignature = hasValidSignature;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.appSignatureState(hasValidSignature);
        }
    }

    public class DebuggableStateCommand extends ViewCommand<CoreView> {
        public final boolean isDebuggable;

        DebuggableStateCommand(boolean isDebuggable) {
            super("debuggableState", OneExecutionStateStrategy.class);
            this.isDebuggable = isDebuggable;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.debuggableState(isDebuggable);
        }
    }

    /**
     * Stores isEmulator for delivery to a view that is not yet attached at the time of the call.
     */
    public class EmulatorDetectionStateCommand extends ViewCommand<CoreView> {
        public final boolean isEmulator;

        EmulatorDetectionStateCommand(boolean isEmulator) {
            super("emulatorDetectionState", OneExecutionStateStrategy.class);
            this.isEmulator = isEmulator;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.emulatorDetectionState(isEmulator);
        }
    }

    public class HideLoadingCommand extends ViewCommand<CoreView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Has no fields; queuing it still matters, since a screen attaching after initialisation
     * finished would otherwise never hear of it.
     */
    public class InitCoreSuccessCommand extends ViewCommand<CoreView> {
        InitCoreSuccessCommand() {
            super("initCoreSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.initCoreSuccess();
        }
    }

    /**
     * Holds message, error and the permission list by reference; if the caller changes the list
     * before a replay, the replayed call sees the changed list.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<CoreView> {
        public final String message;
        public final ErrorObj error;
        public final List<String> permission;

        OnMandatoryPermissionsFailedCommand(String message, ErrorObj error, List<String> permission) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
            this.permission = permission;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.onMandatoryPermissionsFailed(message, error, permission);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CoreView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void appPackageInstallerState(boolean isValidStore) {
        AppPackageInstallerStateCommand command = new AppPackageInstallerStateCommand(isValidStore);
        this.viewCommands.beforeApply(command);
        // When no view is attached the command stays queued; returning before afterApply is what
        // keeps it for replay.
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.appPackageInstallerState(isValidStore);
        }

        // afterApply removes the delivered command, so it runs once even when several views were
        // attached.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void appSignatureState(boolean hasValidSignature) {
        AppSignatureStateCommand command = new AppSignatureStateCommand(hasValidSignature);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.appSignatureState(hasValidSignature);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void debuggableState(boolean isDebuggable) {
        DebuggableStateCommand command = new DebuggableStateCommand(isDebuggable);
        this.viewCommands.beforeApply(command);
        // Same order as the other methods: beforeApply comes before the view check, otherwise a
        // debuggable report made while detached would be lost.
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.debuggableState(isDebuggable);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void emulatorDetectionState(boolean isEmulator) {
        EmulatorDetectionStateCommand command = new EmulatorDetectionStateCommand(isEmulator);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.emulatorDetectionState(isEmulator);
        }

        // The command is dropped from the queue here only because the loop above delivered it to
        // at least one view.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void initCoreSuccess() {
        InitCoreSuccessCommand command = new InitCoreSuccessCommand();
        this.viewCommands.beforeApply(command);
        // If several calls arrive while detached, each is queued and replayed in the order they
        // were made.
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.initCoreSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permission) {
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(message, error, permission);
        this.viewCommands.beforeApply(command);
        // A failure report issued while no screen is attached is replayed later with the same
        // message, error and list.
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.onMandatoryPermissionsFailed(message, error, permission);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Checked after registration, so a showLoading call made early in startup is still applied
        // to the first screen that attaches.
        if (this.hasNotView()) return;

        for (CoreView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
