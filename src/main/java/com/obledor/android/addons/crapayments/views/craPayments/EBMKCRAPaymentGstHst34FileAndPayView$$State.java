/*
 * Lets a presenter report on this screen without knowing whether a view is attached. Each method
 * records a command in the inherited viewCommands queue and calls the same method on every
 * attached view. It then marks the command applied. All commands use OneExecutionStateStrategy: a
 * command stays queued only while no view has received it. When a view attaches, the command's
 * apply replays it and it is dropped. Commands are kept in call order, so replay follows the order
 * the presenter used.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the view interface; the views collection and viewCommands queue it uses come from
 * MvpViewState.
 */
public class EBMKCRAPaymentGstHst34FileAndPayView$$State extends MvpViewState<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView> implements com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView {

    @Override
    public void showLoading() {
        EBMKCRAPaymentGstHst34FileAndPayView$$State.ShowLoadingCommand showLoadingCommand = new EBMKCRAPaymentGstHst34FileAndPayView$$State.ShowLoadingCommand();
        // beforeApply must run before the view check; otherwise a call made while detached would
        // be lost instead of replayed.
        viewCommands.beforeApply(showLoadingCommand);

        // hasNotView is true when no view is attached; the method then stops with the command
        // still queued.
        if (hasNotView()) {
            return;
        }

        // With two views attached, each receives showLoading once here and the queued copy is then
        // removed.
        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView view : views) {
            view.showLoading();
        }

        // Skipping this step would leave the command queued, and every later attach would replay
        // the loading state.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        EBMKCRAPaymentGstHst34FileAndPayView$$State.HideLoadingCommand hideLoadingCommand = new EBMKCRAPaymentGstHst34FileAndPayView$$State.HideLoadingCommand();
        // Each hideLoading call is queued as its own entry and never merged with an earlier show,
        // so both replay in order.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView view : views) {
            view.hideLoading();
        }

        // Clears the delivered command so that no later attach replays it.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34FileAndPaySuccess(EBMKCRAPaymentGstHst34FileAndPayResponse eBMKCRAPaymentsGstHst34FileAndPayResponse) {
        EBMKCRAPaymentGstHst34FileAndPayView$$State.OnEBMKCRAPaymentGstHst34FileAndPaySuccessCommand onEBMKCRAPaymentGstHst34FileAndPaySuccessCommand = new EBMKCRAPaymentGstHst34FileAndPayView$$State.OnEBMKCRAPaymentGstHst34FileAndPaySuccessCommand(eBMKCRAPaymentsGstHst34FileAndPayResponse);
        // Queued with the response inside it; the response is not copied or checked here, only
        // held by reference.
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34FileAndPaySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView view : views) {
            // Every attached view receives the same response object.
            view.onEBMKCRAPaymentGstHst34FileAndPaySuccess(eBMKCRAPaymentsGstHst34FileAndPayResponse);
        }

        viewCommands.afterApply(onEBMKCRAPaymentGstHst34FileAndPaySuccessCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34FileAndPayFailed(String errorMessage, ErrorObj errorObj) {
        EBMKCRAPaymentGstHst34FileAndPayView$$State.OnEBMKCRAPaymentGstHst34FileAndPayFailedCommand onEBMKCRAPaymentGstHst34FileAndPayFailedCommand = new EBMKCRAPaymentGstHst34FileAndPayView$$State.OnEBMKCRAPaymentGstHst34FileAndPayFailedCommand(errorMessage, errorObj);
        // The failure command carries the message and ErrorObj together, so a replay delivers both
        // as one call.
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34FileAndPayFailedCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the message and error object exactly as passed, null included,
        // since nothing here checks them.
        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView view : views) {
            view.onEBMKCRAPaymentGstHst34FileAndPayFailed(errorMessage, errorObj);
        }

        // Removal follows delivery, so one failure produces one call per view that was attached at
        // the time.
        viewCommands.afterApply(onEBMKCRAPaymentGstHst34FileAndPayFailedCommand);
    }

    /**
     * Used only for replay; the direct path above calls the views itself.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnEBMKCRAPaymentGstHst34FileAndPaySuccessCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView> {
        /**
         * Holds the response until a detached call is replayed; final, so it cannot be swapped in
         * between.
         */
        public final EBMKCRAPaymentGstHst34FileAndPayResponse response;

        OnEBMKCRAPaymentGstHst34FileAndPaySuccessCommand(EBMKCRAPaymentGstHst34FileAndPayResponse response) {
            super("onEBMKCRAPaymentGstHst34FileAndPaySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34FileAndPaySuccess(response);
        }
    }

    public class OnEBMKCRAPaymentGstHst34FileAndPayFailedCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView> {
        /**
         * Kept alongside errorObj so a replay reproduces the original two-argument call.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentGstHst34FileAndPayFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onEBMKCRAPaymentGstHst34FileAndPayFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Invoked when a queued failure is replayed to a view that attached later.
         */
        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34FileAndPayFailed(errorMessage, errorObj);
        }
    }
}
