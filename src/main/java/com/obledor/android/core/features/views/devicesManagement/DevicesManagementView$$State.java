/*
 * Relays DevicesManagementView calls for two requests, listing devices and managing them, to every
 * attached view, and keeps each call in Moxy's command queue. Each method builds a command from
 * its arguments and hands it to viewCommands.beforeApply. It returns if no view is attached;
 * otherwise it calls the same method on each view, followed by afterApply. Every command uses
 * OneExecutionStateStrategy, so a call made while detached is replayed once through the command's
 * apply when a view attaches, and a call delivered live is removed by afterApply.
 */
package com.obledor.android.core.features.views.devicesManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DevicesManagementView: each call is queued as a command and passed to the attached views.
 */
public class DevicesManagementView$$State extends MvpViewState<DevicesManagementView> implements DevicesManagementView {

    public class HideLoadingCommand extends ViewCommand<DevicesManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DevicesManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of listing devices; message and errorObj are kept in final fields for replay.
     */
    public class OnGetDevicesFailedCommand extends ViewCommand<DevicesManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetDevicesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetDevicesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DevicesManagementView mvpView) {
            mvpView.onGetDevicesFailed(message, errorObj);
        }
    }

    /**
     * Holds the GetDevicesOutput passed to onGetDevicesSuccess, which is the value apply gives to
     * a view that attaches later.
     */
    public class OnGetDevicesSuccessCommand extends ViewCommand<DevicesManagementView> {
        public final GetDevicesOutput output;

        OnGetDevicesSuccessCommand(GetDevicesOutput output) {
            super("onGetDevicesSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(DevicesManagementView mvpView) {
            mvpView.onGetDevicesSuccess(output);
        }
    }

    /**
     * Failure of a manage request, kept apart from the list failure by its own tag and view
     * method.
     */
    public class OnManageDevicesFailedCommand extends ViewCommand<DevicesManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnManageDevicesFailedCommand(String message, ErrorObj errorObj) {
            super("onManageDevicesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DevicesManagementView mvpView) {
            mvpView.onManageDevicesFailed(message, errorObj);
        }
    }

    /**
     * Manage success carries a GenericOutput, unlike list success, which carries a
     * GetDevicesOutput.
     */
    public class OnManageDevicesSuccessCommand extends ViewCommand<DevicesManagementView> {
        public final GenericOutput output;

        OnManageDevicesSuccessCommand(GenericOutput output) {
            super("onManageDevicesSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(DevicesManagementView mvpView) {
            mvpView.onManageDevicesSuccess(output);
        }
    }

    /**
     * ShowLoadingCommand, like HideLoadingCommand, carries no fields; its tag and strategy are
     * enough for Moxy to queue and replay it.
     */
    public class ShowLoadingCommand extends ViewCommand<DevicesManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DevicesManagementView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recorded before the view check, so a call made while detached is not lost.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued for the next view.
        if (this.hasNotView()) return;

        for (DevicesManagementView view : this.views) {
            view.hideLoading();
        }

        // Once each attached view has run the call, afterApply takes the command off the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDevicesFailed(String message, ErrorObj errorObj) {
        OnGetDevicesFailedCommand command = new OnGetDevicesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DevicesManagementView view : this.views) {
            view.onGetDevicesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDevicesSuccess(GetDevicesOutput output) {
        OnGetDevicesSuccessCommand command = new OnGetDevicesSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DevicesManagementView view : this.views) {
            view.onGetDevicesSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onManageDevicesFailed(String message, ErrorObj errorObj) {
        // A manage failure follows the same order: queue, check for views, deliver, then
        // afterApply.
        OnManageDevicesFailedCommand command = new OnManageDevicesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DevicesManagementView view : this.views) {
            view.onManageDevicesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onManageDevicesSuccess(GenericOutput output) {
        OnManageDevicesSuccessCommand command = new OnManageDevicesSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // If no view is attached, the manage result waits and reaches the next view through
        // OnManageDevicesSuccessCommand.apply.
        if (this.hasNotView()) return;

        for (DevicesManagementView view : this.views) {
            view.onManageDevicesSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Every attached view gets showLoading in turn; with no view attached, the early return
        // above leaves the call waiting in the queue instead.
        for (DevicesManagementView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
