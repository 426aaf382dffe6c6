/*
 * Queues and forwards the file-only screen's calls so a presenter need not check whether a view is
 * attached. Every method wraps its arguments in a command and passes it to the inherited
 * viewCommands. It calls the matching method on each attached view and, after that, marks the
 * command applied. Because each command uses OneExecutionStateStrategy, it stays queued only while
 * undelivered. Any held command is replayed once through its apply when a view attaches.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileOnlyResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter treats this object as its view; MvpViewState keeps the attached views and the
 * command queue it updates.
 */
public class EBMKCRAPaymentsGstHst34FileOnlyView$$State extends MvpViewState<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView> implements com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView {

    @Override
    public void showLoading() {
        // Built fresh each time; nothing merges it with earlier loading commands already in the
        // queue.
        EBMKCRAPaymentsGstHst34FileOnlyView$$State.ShowLoadingCommand showLoadingCommand = new EBMKCRAPaymentsGstHst34FileOnlyView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        // With no view attached the command stays queued; afterApply below is skipped, which is
        // what keeps it.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView view : views) {
            view.showLoading();
        }

        // After the attached views have shown loading, this drops the command so it is not
        // replayed later.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        EBMKCRAPaymentsGstHst34FileOnlyView$$State.HideLoadingCommand hideLoadingCommand = new EBMKCRAPaymentsGstHst34FileOnlyView$$State.HideLoadingCommand();
        // Queued before delivery, so a hide issued while detached is not lost.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView view : views) {
            view.hideLoading();
        }

        // Removes the hide command once every attached view has run it.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34FileOnlySuccess(EBMKCRAPaymentGstHst34FileOnlyResponse eBMKCRAPaymentsGstHst34FileOnlyResponse) {
        // The response is held by the command for replay; it is neither checked nor copied.
        EBMKCRAPaymentsGstHst34FileOnlyView$$State.OnEBMKCRAPaymentGstHst34FileOnlySuccessCommand onEBMKCRAPaymentGstHst34FileOnlySuccessCommand = new EBMKCRAPaymentsGstHst34FileOnlyView$$State.OnEBMKCRAPaymentGstHst34FileOnlySuccessCommand(eBMKCRAPaymentsGstHst34FileOnlyResponse);
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34FileOnlySuccessCommand);

        // Example: the response arrives while no view is attached, the method returns here, and
        // the next view to attach receives it once.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView view : views) {
            view.onEBMKCRAPaymentGstHst34FileOnlySuccess(eBMKCRAPaymentsGstHst34FileOnlyResponse);
        }

        // Ensures a delivered success is not replayed on a later attach.
        viewCommands.afterApply(onEBMKCRAPaymentGstHst34FileOnlySuccessCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34FileOnlyFailed(String errorMessage, ErrorObj errorObj) {
        // Wraps message and error object together; a replay repeats the same two-argument call.
        EBMKCRAPaymentsGstHst34FileOnlyView$$State.OnEBMKCRAPaymentGstHst34FileOnlyFailedCommand onEBMKCRAPaymentGstHst34FileOnlyFailedCommand = new EBMKCRAPaymentsGstHst34FileOnlyView$$State.OnEBMKCRAPaymentGstHst34FileOnlyFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34FileOnlyFailedCommand);

        if (hasNotView()) {
            return;
        }

        // All attached views receive the same message and error object.
        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView view : views) {
            view.onEBMKCRAPaymentGstHst34FileOnlyFailed(errorMessage, errorObj);
        }

        // Dropping the failure here stops a later attach from showing the error again.
        viewCommands.afterApply(onEBMKCRAPaymentGstHst34FileOnlyFailedCommand);
    }

    /**
     * Replays showLoading to a view that attached after a detached call; the direct path above
     * does not use apply.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnEBMKCRAPaymentGstHst34FileOnlySuccessCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView> {
        /**
         * Final, so the stored response is exactly what was queued.
         */
        public final EBMKCRAPaymentGstHst34FileOnlyResponse response;

        OnEBMKCRAPaymentGstHst34FileOnlySuccessCommand(EBMKCRAPaymentGstHst34FileOnlyResponse response) {
            super("onEBMKCRAPaymentGstHst34FileOnlySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34FileOnlySuccess(response);
        }
    }

    public class OnEBMKCRAPaymentGstHst34FileOnlyFailedCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView> {
        public final String errorMessage;
        /**
         * Set once in the constructor with errorMessage, so both reach the view unchanged on
         * replay.
         */
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentGstHst34FileOnlyFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onEBMKCRAPaymentGstHst34FileOnlyFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Used only to replay a queued failure to a newly attached view.
         */
        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34FileOnlyFailed(errorMessage, errorObj);
        }
    }
}
