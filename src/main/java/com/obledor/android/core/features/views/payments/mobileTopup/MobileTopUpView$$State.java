/*
 * Passes every MobileTopUpView call through Moxy for payment entities, entity options, a mobile
 * top-up and the loading toggles. Each public method wraps its arguments in a ViewCommand, queues
 * it through viewCommands.beforeApply, forwards the call to each attached view, and then calls
 * afterApply. OneExecutionStateStrategy adds the command on beforeApply and removes it on
 * afterApply, so a delivered call is not repeated. A call made with no view attached stays in the
 * queue and is applied once to the view that attaches next. One queue serves all eight calls,
 * which keeps their replay order.
 */
package com.obledor.android.core.features.views.payments.mobileTopup;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.payments.MobileTopUpOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of MobileTopUpView: each call is queued as a command and passed to the attached views.
 */
public class MobileTopUpView$$State extends MvpViewState<MobileTopUpView> implements MobileTopUpView {

    /**
     * Carries no arguments; replay only calls hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<MobileTopUpView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and error object of a failed entities request, so a view attaching later
     * still receives them.
     */
    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<MobileTopUpView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(message, errorObj);
        }
    }

    /**
     * A separate command type, so option failures replay through onGetPaymentEntitiesOptionsFailed
     * and not the entities failure method.
     */
    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<MobileTopUpView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesOptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }
    }

    /**
     * Holds the options response reference for replay.
     */
    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<MobileTopUpView> {
        public final ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions;

        OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntitiesOptions = responsePaymentEntitiesOptions;
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }
    }

    /**
     * Holds the entities response reference for replay.
     */
    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<MobileTopUpView> {
        public final ResponsePaymentEntities responsePaymentEntities;

        OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities responsePaymentEntities) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntities = responsePaymentEntities;
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }
    }

    /**
     * Stores the top-up failure text and error object as given, with null values passed through
     * unchanged.
     */
    public class OnMobileTopupFailedCommand extends ViewCommand<MobileTopUpView> {
        public final String message;
        public final ErrorObj errorObj;

        OnMobileTopupFailedCommand(String message, ErrorObj errorObj) {
            super("onMobileTopupFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.onMobileTopupFailed(message, errorObj);
        }
    }

    /**
     * Holds the MobileTopUpOutput of a finished top-up until a view can receive it.
     */
    public class OnMobileTopupSuccessCommand extends ViewCommand<MobileTopUpView> {
        public final MobileTopUpOutput mobileTopUpOutput;

        OnMobileTopupSuccessCommand(MobileTopUpOutput mobileTopUpOutput) {
            super("onMobileTopupSuccess", OneExecutionStateStrategy.class);
            this.mobileTopUpOutput = mobileTopUpOutput;
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.onMobileTopupSuccess(mobileTopUpOutput);
        }
    }

    /**
     * Replays showLoading in its original queue position, relative to the result commands.
     */
    public class ShowLoadingCommand extends ViewCommand<MobileTopUpView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MobileTopUpView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Same order as every method here: build, queue, return if detached, deliver, dequeue.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command waits for the next attached view.
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each call makes a new command, so two failures while detached are both replayed.
     */
    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesFailedCommand command = new OnGetPaymentEntitiesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.onGetPaymentEntitiesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Delivers the options failure to every attached view before removing the command.
     */
    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesOptionsFailedCommand command = new OnGetPaymentEntitiesOptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The same response object is passed to every attached view.
     */
    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
        OnGetPaymentEntitiesOptionsSuccessCommand command = new OnGetPaymentEntitiesOptionsSuccessCommand(responsePaymentEntitiesOptions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * When views are attached, the command is queued and removed within this one call and never
     * replays.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities) {
        OnGetPaymentEntitiesSuccessCommand command = new OnGetPaymentEntitiesSuccessCommand(responsePaymentEntities);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a top-up fails while detached. The attaching view later gets
     * onMobileTopupFailed(message, errorObj) once, after any earlier queued calls.
     */
    @Override
    public void onMobileTopupFailed(String message, ErrorObj errorObj) {
        OnMobileTopupFailedCommand command = new OnMobileTopupFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.onMobileTopupFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A top-up success queued while detached replays after any loading or lookup commands queued
     * before it.
     */
    @Override
    public void onMobileTopupSuccess(MobileTopUpOutput mobileTopUpOutput) {
        OnMobileTopupSuccessCommand command = new OnMobileTopupSuccessCommand(mobileTopUpOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.onMobileTopupSuccess(mobileTopUpOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued like the results, so a view attaching after showLoading without a later hideLoading
     * still ends in the loading state.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (MobileTopUpView view : this.views) {
            view.showLoading();
        }

        // Removes the command after delivery, so attaching a view again does not show loading a
        // second time.
        this.viewCommands.afterApply(command);
    }
}
