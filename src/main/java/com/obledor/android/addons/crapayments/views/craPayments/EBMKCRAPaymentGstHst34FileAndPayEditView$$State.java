/*
 * Lets a presenter drive the edit screen whether or not a view is attached. Each interface method
 * wraps its arguments in a command and hands it to the inherited viewCommands queue. It then calls
 * the same method on every view in the inherited views collection and tells the queue the command
 * ran. All four commands use OneExecutionStateStrategy. A call made while no view is attached
 * stays queued and is later replayed through the command's apply. A call that reached the attached
 * views is dropped from the queue.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so the presenter can hold this object in place of a real view;
 * MvpViewState owns the attached views and the command queue used by every method below.
 */
public class EBMKCRAPaymentGstHst34FileAndPayEditView$$State extends MvpViewState<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView> implements com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView {

    @Override
    public void showLoading() {
        // A new command is built on every call, so two calls while detached queue two separate
        // entries rather than one.
        EBMKCRAPaymentGstHst34FileAndPayEditView$$State.ShowLoadingCommand showLoadingCommand = new EBMKCRAPaymentGstHst34FileAndPayEditView$$State.ShowLoadingCommand();
        // Queueing comes before the view check on purpose: if the early return below fires, the
        // command is still kept for a view that attaches later.
        viewCommands.beforeApply(showLoadingCommand);

        // Example: showLoading with no view attached returns here, afterApply never runs, and the
        // queued command shows loading on the next view to attach.
        if (hasNotView()) {
            return;
        }

        // Attached views are called directly rather than through the command's apply; the effect
        // on each view is the same.
        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView view : views) {
            view.showLoading();
        }

        // Only reached after delivery; under OneExecutionStateStrategy this removes the command,
        // so a view attaching later is not put back into the loading state.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        EBMKCRAPaymentGstHst34FileAndPayEditView$$State.HideLoadingCommand hideLoadingCommand = new EBMKCRAPaymentGstHst34FileAndPayEditView$$State.HideLoadingCommand();
        // Same queue-then-deliver order as showLoading; queued entries keep their order, so a
        // detached show followed by a detached hide replays as show then hide and leaves loading
        // hidden.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(EBMKCRAPaymentGstHst34FileAndPayEditResponse eBMKCRAPaymentsGstHst34FileAndPayResponse) {
        // The response is stored in the command exactly as passed, with no null check, so a replay
        // hands the view the same object, or null.
        EBMKCRAPaymentGstHst34FileAndPayEditView$$State.OnEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand onEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand = new EBMKCRAPaymentGstHst34FileAndPayEditView$$State.OnEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand(eBMKCRAPaymentsGstHst34FileAndPayResponse);
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand);

        // Without a view the success result is not lost: it waits in the queue until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView view : views) {
            view.onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(eBMKCRAPaymentsGstHst34FileAndPayResponse);
        }

        viewCommands.afterApply(onEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34FileAndPayEditFailed(String errorMessage, ErrorObj errorObj) {
        // Message and error object are both captured as given, null included, for a possible
        // replay.
        EBMKCRAPaymentGstHst34FileAndPayEditView$$State.OnEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand onEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand = new EBMKCRAPaymentGstHst34FileAndPayEditView$$State.OnEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView view : views) {
            view.onEBMKCRAPaymentGstHst34FileAndPayEditFailed(errorMessage, errorObj);
        }

        // Removes the failure command once delivered, so the error is not shown a second time when
        // a view attaches again.
        viewCommands.afterApply(onEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand);
    }

    /**
     * Replays showLoading on a view that missed the direct call; the tag string names the command
     * and the strategy class decides when it leaves the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView> {
        /**
         * Public and final, so the response cannot change between queueing and replay.
         */
        public final EBMKCRAPaymentGstHst34FileAndPayEditResponse response;

        OnEBMKCRAPaymentGstHst34FileAndPayEditSuccessCommand(EBMKCRAPaymentGstHst34FileAndPayEditResponse response) {
            super("onEBMKCRAPaymentGstHst34FileAndPayEditSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(response);
        }
    }

    public class OnEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand extends ViewCommand<com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView> {
        public final String errorMessage;
        /**
         * Both fields are fixed in the constructor, so a replay delivers exactly the values first
         * passed to the failure method.
         */
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentGstHst34FileAndPayEditFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onEBMKCRAPaymentGstHst34FileAndPayEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Runs only when a queued command is replayed to a newly attached view.
         */
        @Override
        public void apply(com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView mvpView) {
            mvpView.onEBMKCRAPaymentGstHst34FileAndPayEditFailed(errorMessage, errorObj);
        }
    }
}
