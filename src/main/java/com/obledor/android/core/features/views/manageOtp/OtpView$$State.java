/*
 * Acts for the screens implementing OtpView, covering access code type lists, the user's OTP list,
 * the default OTP lookup and saving the default OTP. Each view method builds a ViewCommand holding
 * its arguments, records it in viewCommands, calls the same method on every attached view and then
 * reports the command back through afterApply. All commands use OneExecutionStateStrategy. Under
 * Moxy, a delivered command runs once, while a command issued with no view attached stays queued
 * and is applied through its apply method when a view attaches.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OtpView: each call is queued as a command and passed to the attached views.
 */
public class OtpView$$State extends MvpViewState<OtpView> implements OtpView {

    /**
     * No arguments to store; the tag given to super matches the view method name.
     */
    public class HideLoadingCommand extends ViewCommand<OtpView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Used only for replay from the queue; live calls go through the loop in hideLoading
         * instead.
         */
        @Override
        public void apply(OtpView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure commands keep the message and ErrorObj in final fields so a replay passes the same
     * pair.
     */
    public class OnGetAccessCodeTypeListFailedCommand extends ViewCommand<OtpView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetAccessCodeTypeListFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetAccessCodeTypeListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onGetAccessCodeTypeListFailed(errorMessage, error);
        }
    }

    /**
     * Holds a GetDeliveryChannelsOutput, the same output type as OnGetUserOtpListSuccessCommand;
     * the two differ only in tag and in which view method apply calls.
     */
    public class OnGetAccessCodeTypeListSuccessCommand extends ViewCommand<OtpView> {
        public final GetDeliveryChannelsOutput getDeliveryChannelsOutput;

        OnGetAccessCodeTypeListSuccessCommand(GetDeliveryChannelsOutput getDeliveryChannelsOutput) {
            super("onGetAccessCodeTypeListSuccess", OneExecutionStateStrategy.class);
            this.getDeliveryChannelsOutput = getDeliveryChannelsOutput;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onGetAccessCodeTypeListSuccess(getDeliveryChannelsOutput);
        }
    }

    /**
     * Its tag is onGetDefaultOtpFailed, while the success command for the same lookup uses
     * onGetUserDefaultOtpSuccess; each tag follows its own view method name.
     */
    public class OnGetDefaultOtpFailedCommand extends ViewCommand<OtpView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetDefaultOtpFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetDefaultOtpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onGetDefaultOtpFailed(errorMessage, error);
        }
    }

    /**
     * Wraps the lookup result so it can be delivered through onGetUserDefaultOtpSuccess even if no
     * view was attached when it arrived.
     */
    public class OnGetUserDefaultOtpSuccessCommand extends ViewCommand<OtpView> {
        public final GetUserDefaultOtpOutput getUserDefaultOtpOutput;

        OnGetUserDefaultOtpSuccessCommand(GetUserDefaultOtpOutput getUserDefaultOtpOutput) {
            super("onGetUserDefaultOtpSuccess", OneExecutionStateStrategy.class);
            this.getUserDefaultOtpOutput = getUserDefaultOtpOutput;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onGetUserDefaultOtpSuccess(getUserDefaultOtpOutput);
        }
    }

    public class OnGetUserOtpListFailedCommand extends ViewCommand<OtpView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetUserOtpListFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetUserOtpListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onGetUserOtpListFailed(errorMessage, error);
        }
    }

    public class OnGetUserOtpListSuccessCommand extends ViewCommand<OtpView> {
        public final GetDeliveryChannelsOutput getDeliveryChannelsOutput;

        OnGetUserOtpListSuccessCommand(GetDeliveryChannelsOutput getDeliveryChannelsOutput) {
            super("onGetUserOtpListSuccess", OneExecutionStateStrategy.class);
            this.getDeliveryChannelsOutput = getDeliveryChannelsOutput;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onGetUserOtpListSuccess(getDeliveryChannelsOutput);
        }
    }

    /**
     * Has the same method name as the command in ManageDefaultOtpView's state, but it is a
     * separate class bound to OtpView, so the two states never share commands.
     */
    public class OnSaveUserDefaultOtpFailedCommand extends ViewCommand<OtpView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnSaveUserDefaultOtpFailedCommand(String errorMessage, ErrorObj error) {
            super("onSaveUserDefaultOtpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onSaveUserDefaultOtpFailed(errorMessage, error);
        }
    }

    public class OnSaveUserDefaultOtpSuccessCommand extends ViewCommand<OtpView> {
        public final GenericOutput genericOutput;

        OnSaveUserDefaultOtpSuccessCommand(GenericOutput genericOutput) {
            super("onSaveUserDefaultOtpSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.onSaveUserDefaultOtpSuccess(genericOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtpView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtpView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recorded before the view check so a hide requested with no screen attached can be
        // replayed later.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here; afterApply is skipped and the command stays
        // queued.
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.hideLoading();
        }

        // Runs once all attached views are called; the one-execution strategy then drops the
        // command from viewCommands.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccessCodeTypeListFailed(String errorMessage, ErrorObj error) {
        OnGetAccessCodeTypeListFailedCommand command = new OnGetAccessCodeTypeListFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onGetAccessCodeTypeListFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccessCodeTypeListSuccess(GetDeliveryChannelsOutput getDeliveryChannelsOutput) {
        // The channel list is captured in the command before forwarding, so a view attaching later
        // receives the same object.
        OnGetAccessCodeTypeListSuccessCommand command = new OnGetAccessCodeTypeListSuccessCommand(getDeliveryChannelsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onGetAccessCodeTypeListSuccess(getDeliveryChannelsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultOtpFailed(String errorMessage, ErrorObj error) {
        OnGetDefaultOtpFailedCommand command = new OnGetDefaultOtpFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        // A lookup failure reported while detached is held back and shown to the next attached
        // view rather than dropped.
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onGetDefaultOtpFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserDefaultOtpSuccess(GetUserDefaultOtpOutput getUserDefaultOtpOutput) {
        OnGetUserDefaultOtpSuccessCommand command = new OnGetUserDefaultOtpSuccessCommand(getUserDefaultOtpOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onGetUserDefaultOtpSuccess(getUserDefaultOtpOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserOtpListFailed(String errorMessage, ErrorObj error) {
        OnGetUserOtpListFailedCommand command = new OnGetUserOtpListFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onGetUserOtpListFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserOtpListSuccess(GetDeliveryChannelsOutput getDeliveryChannelsOutput) {
        OnGetUserOtpListSuccessCommand command = new OnGetUserOtpListSuccessCommand(getDeliveryChannelsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Each attached view gets the same output instance; nothing here makes a per-view copy.
        for (OtpView view : this.views) {
            view.onGetUserOtpListSuccess(getDeliveryChannelsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
        OnSaveUserDefaultOtpFailedCommand command = new OnSaveUserDefaultOtpFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onSaveUserDefaultOtpFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSaveUserDefaultOtpSuccess(GenericOutput genericOutput) {
        OnSaveUserDefaultOtpSuccessCommand command = new OnSaveUserDefaultOtpSuccessCommand(genericOutput);
        // Successful saves follow the same record, forward and release order as every other method
        // here.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.onSaveUserDefaultOtpSuccess(genericOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // If show and hide are both queued while detached, they replay in the order called, so the
        // final loading state matches the last call.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtpView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
