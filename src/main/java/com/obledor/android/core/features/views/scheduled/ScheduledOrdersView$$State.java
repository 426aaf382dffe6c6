/*
 * Buffers the calls on ScheduledOrdersView for three requests: the list of scheduled orders, the
 * detail of one order and their cancellation, plus loading on and off. Each call becomes a
 * ViewCommand holding its arguments and is appended to viewCommands before delivery. When no view
 * is attached the method returns and the command waits to be replayed on attach; otherwise every
 * attached view is called and afterApply removes the command. Commands are one-shot and
 * independent, so a list result, a detail result and a cancellation result can all be pending
 * together and replay in the order they were called.
 */
package com.obledor.android.core.features.views.scheduled;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ScheduledOrdersView: each call is queued as a command and passed to the attached views.
 */
public class ScheduledOrdersView$$State extends MvpViewState<ScheduledOrdersView> implements ScheduledOrdersView {

    /**
     * Carries no arguments; replaying it hides the loader on a newly attached view.
     */
    public class HideLoadingCommand extends ViewCommand<ScheduledOrdersView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and error object of a failed cancellation so that a view attaching later
     * receives them unchanged.
     */
    public class OnCancelScheduledOrdersFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String message;
        public final ErrorObj errorObj;

        OnCancelScheduledOrdersFailedCommand(String message, ErrorObj errorObj) {
            super("onCancelScheduledOrdersFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onCancelScheduledOrdersFailed(message, errorObj);
        }
    }

    /**
     * Holds the ResponseCancelScheduledOrders of a successful cancellation until a view can apply
     * it.
     */
    public class OnCancelScheduledOrdersSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ResponseCancelScheduledOrders responseCancelScheduledOrders;

        OnCancelScheduledOrdersSuccessCommand(ResponseCancelScheduledOrders responseCancelScheduledOrders) {
            super("onCancelScheduledOrdersSuccess", OneExecutionStateStrategy.class);
            this.responseCancelScheduledOrders = responseCancelScheduledOrders;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onCancelScheduledOrdersSuccess(responseCancelScheduledOrders);
        }
    }

    /**
     * Failure of the detail request, kept apart from the list failure so that both can be queued
     * and replayed separately.
     */
    public class OnGetScheduledOrdersDetailFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetScheduledOrdersDetailFailedCommand(String message, ErrorObj errorObj) {
            super("onGetScheduledOrdersDetailFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersDetailFailed(message, errorObj);
        }
    }

    /**
     * Carries the ScheduledOrdersDetailOutput of the detail request for replay.
     */
    public class OnGetScheduledOrdersDetailSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ScheduledOrdersDetailOutput scheduledOrdersDetailOutput;

        OnGetScheduledOrdersDetailSuccessCommand(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput) {
            super("onGetScheduledOrdersDetailSuccess", OneExecutionStateStrategy.class);
            this.scheduledOrdersDetailOutput = scheduledOrdersDetailOutput;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersDetailSuccess(scheduledOrdersDetailOutput);
        }
    }

    /**
     * Stores the message and error object of a failed list request.
     */
    public class OnGetScheduledOrdersFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetScheduledOrdersFailedCommand(String message, ErrorObj errorObj) {
            super("onGetScheduledOrdersFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersFailed(message, errorObj);
        }
    }

    /**
     * Holds the ResponseScheduledTransactions of the list request until a view applies it.
     */
    public class OnGetScheduledOrdersSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ResponseScheduledTransactions responseScheduledTransactions;

        OnGetScheduledOrdersSuccessCommand(ResponseScheduledTransactions responseScheduledTransactions) {
            super("onGetScheduledOrdersSuccess", OneExecutionStateStrategy.class);
            this.responseScheduledTransactions = responseScheduledTransactions;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersSuccess(responseScheduledTransactions);
        }
    }

    /**
     * Queued in call order with the result commands, so replay keeps showLoading ahead of any
     * later call.
     */
    public class ShowLoadingCommand extends ViewCommand<ScheduledOrdersView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Every method below uses this order: build the command, beforeApply, return early when
     * detached, call each view, afterApply.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply appends the command to the queue, which is the only record of the call when
        // nothing is attached.
        this.viewCommands.beforeApply(command);
        // This early return skips afterApply, which is what keeps the command for the next attach.
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.hideLoading();
        }

        // Removes the command, so a view attaching later does not hide its loader again.
        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a cancellation fails while no view is attached. The command waits, the next view to
     * attach receives the message and error object, and the command is then dropped.
     */
    @Override
    public void onCancelScheduledOrdersFailed(String message, ErrorObj errorObj) {
        OnCancelScheduledOrdersFailedCommand command = new OnCancelScheduledOrdersFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.onCancelScheduledOrdersFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Every attached view receives the same response, and afterApply runs once after all of them.
     */
    @Override
    public void onCancelScheduledOrdersSuccess(ResponseCancelScheduledOrders responseCancelScheduledOrders) {
        OnCancelScheduledOrdersSuccessCommand command = new OnCancelScheduledOrdersSuccessCommand(responseCancelScheduledOrders);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.onCancelScheduledOrdersSuccess(responseCancelScheduledOrders);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Detail failures delivered while detached stay queued next to any pending list result rather
     * than replacing it.
     */
    @Override
    public void onGetScheduledOrdersDetailFailed(String message, ErrorObj errorObj) {
        OnGetScheduledOrdersDetailFailedCommand command = new OnGetScheduledOrdersDetailFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.onGetScheduledOrdersDetailFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The detail output reaches each attached view, and the command leaves the queue after the
     * loop.
     */
    @Override
    public void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput) {
        OnGetScheduledOrdersDetailSuccessCommand command = new OnGetScheduledOrdersDetailSuccessCommand(scheduledOrdersDetailOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.onGetScheduledOrdersDetailSuccess(scheduledOrdersDetailOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A list failure with no view attached waits in the queue until the screen attaches.
     */
    @Override
    public void onGetScheduledOrdersFailed(String message, ErrorObj errorObj) {
        OnGetScheduledOrdersFailedCommand command = new OnGetScheduledOrdersFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.onGetScheduledOrdersFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A list success queued after an earlier list failure does not remove it, so a returning view
     * receives both in call order.
     */
    @Override
    public void onGetScheduledOrdersSuccess(ResponseScheduledTransactions responseScheduledTransactions) {
        OnGetScheduledOrdersSuccessCommand command = new OnGetScheduledOrdersSuccessCommand(responseScheduledTransactions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.onGetScheduledOrdersSuccess(responseScheduledTransactions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * When detached, showLoading is queued and replayed before any command called after it.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ScheduledOrdersView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
