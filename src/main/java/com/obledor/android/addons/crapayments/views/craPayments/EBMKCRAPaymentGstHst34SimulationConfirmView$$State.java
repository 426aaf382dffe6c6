/*
 * Stands in for the simulation confirm view. Calls are forwarded to the attached views at once, or
 * held until one attaches. Each method queues a command through the inherited viewCommands and
 * invokes the method on every view in views. It then marks the command as applied.
 * OneExecutionStateStrategy on every command means a command leaves the queue after one delivery.
 * A call made with no view attached therefore reaches only the first view to attach, through the
 * command's apply. This lets the presenter call success or failure after the view is gone without
 * dropping the result.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so it can be handed to a presenter as its view; MvpViewState
 * supplies views, viewCommands and hasNotView.
 */
public class EBMKCRAPaymentGstHst34SimulationConfirmView$$State extends MvpViewState<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView> implements com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView {

    @Override
    public void showLoading() {
        // A separate command per call; queued commands are not deduplicated, so repeated detached
        // calls replay repeatedly.
        EBMKCRAPaymentGstHst34SimulationConfirmView$$State.ShowLoadingCommand showLoadingCommand = new EBMKCRAPaymentGstHst34SimulationConfirmView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        // Returning here leaves the queued command in place; this is how a call survives while no
        // view is attached.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView view : views) {
            view.showLoading();
        }

        // Delivery succeeded, so the strategy drops the command and a later attach starts without
        // it.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        EBMKCRAPaymentGstHst34SimulationConfirmView$$State.HideLoadingCommand hideLoadingCommand = new EBMKCRAPaymentGstHst34SimulationConfirmView$$State.HideLoadingCommand();
        // Queued before the check, like showLoading, so a detached hide still reaches the next
        // view.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView view : views) {
            view.hideLoading();
        }

        // Keeps the queue from replaying an already delivered hide.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(EBMKCRAPaymentGstHst34SimulationConfirmResponse eBMKCRAPaymentsGstHst34SimulationConfirmResponse) {
        // The confirm response travels inside the command, so a replay passes the same object the
        // presenter supplied.
        EBMKCRAPaymentGstHst34SimulationConfirmView$$State.OnEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand onEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand = new EBMKCRAPaymentGstHst34SimulationConfirmView$$State.OnEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand(eBMKCRAPaymentsGstHst34SimulationConfirmResponse);
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand);

        // Example: the view detaches, the response arrives and is queued here, then the view
        // reattaches and receives it once through the command's apply.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView view : views) {
            view.onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(eBMKCRAPaymentsGstHst34SimulationConfirmResponse);
        }

        // Without this step the success would be replayed on every later attach, not just once.
        viewCommands.afterApply(onEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34SimulationConfirmFailed(String errorMessage, ErrorObj errorObj) {
        // Message and ErrorObj are captured together and forwarded unchanged; no argument is
        // checked for null.
        EBMKCRAPaymentGstHst34SimulationConfirmView$$State.OnEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand onEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand = new EBMKCRAPaymentGstHst34SimulationConfirmView$$State.OnEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view receives the failure; none is skipped.
        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView view : views) {
            view.onEBMKCRAPaymentGstHst34SimulationConfirmFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand);
    }

    /**
     * The tag string names this command, and OneExecutionStateStrategy sets its lifetime in the
     * queue.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView mvpView) {
            // Reached only on replay to a view that attached after the call.
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView> {
        /**
         * Final, so the response seen on replay is the one given when the command was made.
         */
        public final EBMKCRAPaymentGstHst34SimulationConfirmResponse response;

        OnEBMKCRAPaymentGstHst34SimulationConfirmSuccessCommand(EBMKCRAPaymentGstHst34SimulationConfirmResponse response) {
            super("onEBMKCRAPaymentGstHst34SimulationConfirmSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(response);
        }
    }

    public class OnEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView> {
        /**
         * Final fields keep the failure message and error object fixed from queueing until replay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentGstHst34SimulationConfirmFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onEBMKCRAPaymentGstHst34SimulationConfirmFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Replays the failure with both stored values in their original order.
         */
        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34SimulationConfirmFailed(errorMessage, errorObj);
        }
    }
}
