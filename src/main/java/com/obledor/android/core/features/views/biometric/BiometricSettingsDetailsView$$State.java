/*
 * Relays the outcomes of biometric status changes and mandatory-permission checks, plus the
 * loading calls, from a presenter to every attached BiometricSettingsDetailsView through Moxy's
 * view-state queue. Each interface method wraps its arguments in a matching ViewCommand, passes it
 * to viewCommands.beforeApply, delivers the call directly to each attached view and then passes
 * the command to afterApply. All commands use OneExecutionStateStrategy, so a command stays queued
 * while no view is attached. It is replayed through its apply method on the next attach and then
 * dropped, so each call reaches a view once.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of BiometricSettingsDetailsView: each call is queued as a command and passed to the attached views.
 */
public class BiometricSettingsDetailsView$$State extends MvpViewState<BiometricSettingsDetailsView> implements BiometricSettingsDetailsView {

    /**
     * Carries no arguments; replaying it just repeats hideLoading on the view being attached.
     */
    public class HideLoadingCommand extends ViewCommand<BiometricSettingsDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BiometricSettingsDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the failure arguments, so a view that attaches after a failed status change still gets
     * the header message and the ErrorObj.
     */
    public class OnChangeBiometricStatusFailedCommand extends ViewCommand<BiometricSettingsDetailsView> {
        public final String headerMessage;
        public final ErrorObj errorObj;

        OnChangeBiometricStatusFailedCommand(String headerMessage, ErrorObj errorObj) {
            super("onChangeBiometricStatusFailed", OneExecutionStateStrategy.class);
            this.headerMessage = headerMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BiometricSettingsDetailsView mvpView) {
            mvpView.onChangeBiometricStatusFailed(headerMessage, errorObj);
        }
    }

    public class OnChangeBiometricStatusSuccessCommand extends ViewCommand<BiometricSettingsDetailsView> {
        public final ChangeBiometricStatusOutput changeBiometricStatusOutput;

        OnChangeBiometricStatusSuccessCommand(ChangeBiometricStatusOutput changeBiometricStatusOutput) {
            super("onChangeBiometricStatusSuccess", OneExecutionStateStrategy.class);
            this.changeBiometricStatusOutput = changeBiometricStatusOutput;
        }

        @Override
        public void apply(BiometricSettingsDetailsView mvpView) {
            mvpView.onChangeBiometricStatusSuccess(changeBiometricStatusOutput);
        }
    }

    /**
     * The field keeps the list reference it was given, not a copy, so any change made to that list
     * before a replay is what the view sees.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<BiometricSettingsDetailsView> {
        public final String headerMessage;
        public final ErrorObj errorObj;
        public final List<String> invalidMandatoryPermissionList;

        OnMandatoryPermissionsFailedCommand(String headerMessage, ErrorObj errorObj, List<String> invalidMandatoryPermissionList) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.headerMessage = headerMessage;
            this.errorObj = errorObj;
            this.invalidMandatoryPermissionList = invalidMandatoryPermissionList;
        }

        @Override
        public void apply(BiometricSettingsDetailsView mvpView) {
            mvpView.onMandatoryPermissionsFailed(headerMessage, errorObj, invalidMandatoryPermissionList);
        }
    }

    /**
     * Stores the CredentialType passed by the presenter; apply forwards it unchanged.
     */
    public class OnMandatoryPermissionsSuccessCommand extends ViewCommand<BiometricSettingsDetailsView> {
        public final CredentialType biometricType;

        OnMandatoryPermissionsSuccessCommand(CredentialType biometricType) {
            super("onMandatoryPermissionsSuccess", OneExecutionStateStrategy.class);
            this.biometricType = biometricType;
        }

        @Override
        public void apply(BiometricSettingsDetailsView mvpView) {
            mvpView.onMandatoryPermissionsSuccess(biometricType);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BiometricSettingsDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BiometricSettingsDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing happens before the view check, so the call is never lost when nothing is
        // attached.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply on purpose: the command has to stay queued until a view
        // attaches and it is replayed.
        if (this.hasNotView()) return;

        for (BiometricSettingsDetailsView view : this.views) {
            view.hideLoading();
        }

        // Dequeues after direct delivery, so a view that attaches later does not receive this call
        // again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeBiometricStatusFailed(String headerMessage, ErrorObj errorObj) {
        OnChangeBiometricStatusFailedCommand command = new OnChangeBiometricStatusFailedCommand(headerMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsDetailsView view : this.views) {
            // Every attached view gets the same headerMessage and ErrorObj references.
            view.onChangeBiometricStatusFailed(headerMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput changeBiometricStatusOutput) {
        OnChangeBiometricStatusSuccessCommand command = new OnChangeBiometricStatusSuccessCommand(changeBiometricStatusOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsDetailsView view : this.views) {
            view.onChangeBiometricStatusSuccess(changeBiometricStatusOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String headerMessage, ErrorObj errorObj, List<String> invalidMandatoryPermissionList) {
        // The three arguments are captured together, so a replayed failure keeps the list paired
        // with its own message and error.
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(headerMessage, errorObj, invalidMandatoryPermissionList);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsDetailsView view : this.views) {
            // All attached views receive the same list object, so a change one view makes to it is
            // visible to the views after it in the loop.
            view.onMandatoryPermissionsFailed(headerMessage, errorObj, invalidMandatoryPermissionList);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType biometricType) {
        // As with every method here, a success reported while the screen is detached is queued and
        // delivered on attach.
        OnMandatoryPermissionsSuccessCommand command = new OnMandatoryPermissionsSuccessCommand(biometricType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsDetailsView view : this.views) {
            view.onMandatoryPermissionsSuccess(biometricType);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // A showLoading issued while detached is replayed on attach, and a hideLoading queued
        // after it is replayed after it, so the order is kept.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BiometricSettingsDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
