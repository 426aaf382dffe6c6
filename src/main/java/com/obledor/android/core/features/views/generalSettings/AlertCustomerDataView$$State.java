/*
 * Forwards the alert-data results and loading toggles from a presenter to attached screens, and
 * buffers them while none is attached. Two request flows share this state: a get flow ending in
 * AlertCustomerDataOutput and an insert flow ending in GenericOutput. Each flow has its own
 * failure command, while both use the same loading commands. Every method registers its command
 * with viewCommands, returns early when no view is attached, and otherwise calls every attached
 * view and then unregisters the command. OneExecutionStateStrategy makes each call reach a screen
 * once, either immediately or on its next attach.
 */
package com.obledor.android.core.features.views.generalSettings;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generalSettings.AlertCustomerDataOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AlertCustomerDataView: each call is queued as a command and passed to the attached views.
 */
public class AlertCustomerDataView$$State extends MvpViewState<AlertCustomerDataView> implements AlertCustomerDataView {

    /**
     * This command carries no data. While no view is attached, hide and show commands queue up in
     * call order and are replayed in that same order, so the attaching screen ends in the state of
     * the last call.
     */
    public class HideLoadingCommand extends ViewCommand<AlertCustomerDataView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertCustomerDataView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Get and insert failures are separate command types with identical fields, so a replayed
     * failure still reaches the callback for the request that actually failed.
     */
    public class OnGetAlertCustomerDataFailedCommand extends ViewCommand<AlertCustomerDataView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetAlertCustomerDataFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetAlertCustomerDataFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(AlertCustomerDataView mvpView) {
            mvpView.onGetAlertCustomerDataFailed(errorMessage, error);
        }
    }

    public class OnGetAlertCustomerDataSuccessCommand extends ViewCommand<AlertCustomerDataView> {
        public final AlertCustomerDataOutput output;

        OnGetAlertCustomerDataSuccessCommand(AlertCustomerDataOutput output) {
            super("onGetAlertCustomerDataSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(AlertCustomerDataView mvpView) {
            mvpView.onGetAlertCustomerDataSuccess(output);
        }
    }

    public class OnInsertAlertCustomerDataFailedCommand extends ViewCommand<AlertCustomerDataView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnInsertAlertCustomerDataFailedCommand(String errorMessage, ErrorObj error) {
            super("onInsertAlertCustomerDataFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(AlertCustomerDataView mvpView) {
            mvpView.onInsertAlertCustomerDataFailed(errorMessage, error);
        }
    }

    /**
     * The insert flow's success carries a GenericOutput, not the AlertCustomerDataOutput used by
     * the get flow.
     */
    public class OnInsertAlertCustomerDataSuccessCommand extends ViewCommand<AlertCustomerDataView> {
        public final GenericOutput output;

        OnInsertAlertCustomerDataSuccessCommand(GenericOutput output) {
            super("onInsertAlertCustomerDataSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(AlertCustomerDataView mvpView) {
            mvpView.onInsertAlertCustomerDataSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AlertCustomerDataView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertCustomerDataView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the attach check, so a hide issued while no screen is
        // attached is still applied to the next screen that attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertCustomerDataView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertCustomerDataFailed(String errorMessage, ErrorObj error) {
        OnGetAlertCustomerDataFailedCommand command = new OnGetAlertCustomerDataFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        // With no attached view, the get failure stays queued with its message and error for the
        // next screen that attaches.
        if (this.hasNotView()) return;

        for (AlertCustomerDataView view : this.views) {
            view.onGetAlertCustomerDataFailed(errorMessage, error);
        }

        // This runs only once all attached views got the call. The one-shot strategy then drops
        // the command so it is not delivered again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertCustomerDataSuccess(AlertCustomerDataOutput output) {
        OnGetAlertCustomerDataSuccessCommand command = new OnGetAlertCustomerDataSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertCustomerDataView view : this.views) {
            view.onGetAlertCustomerDataSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertAlertCustomerDataFailed(String errorMessage, ErrorObj error) {
        // The insert failure uses its own command type, so a queued insert failure is replayed
        // through onInsertAlertCustomerDataFailed and never mixed up with a get failure.
        OnInsertAlertCustomerDataFailedCommand command = new OnInsertAlertCustomerDataFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertCustomerDataView view : this.views) {
            view.onInsertAlertCustomerDataFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertAlertCustomerDataSuccess(GenericOutput output) {
        OnInsertAlertCustomerDataSuccessCommand command = new OnInsertAlertCustomerDataSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // Without an attached view the insert result is kept queued. If the presenter reports it
        // again before an attach, both copies are queued, because OneExecutionStateStrategy adds
        // each command without replacing earlier ones.
        if (this.hasNotView()) return;

        for (AlertCustomerDataView view : this.views) {
            view.onInsertAlertCustomerDataSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Registering first keeps show and hide in call order among the queued commands, so a
        // screen attaching after both sees show and then hide.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertCustomerDataView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
