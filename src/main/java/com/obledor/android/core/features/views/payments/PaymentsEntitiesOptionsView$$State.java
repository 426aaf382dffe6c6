/*
 * Turns each PaymentsEntitiesOptionsView call into a ViewCommand, queues it in viewCommands, and
 * forwards the call to every attached view. Under OneExecutionStateStrategy the command is added
 * in beforeApply and removed in afterApply, so a result that arrives while no view is attached
 * waits and is delivered once, through apply, to the next view that attaches.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PaymentsEntitiesOptionsView: each call is queued as a command and passed to the attached views.
 */
public class PaymentsEntitiesOptionsView$$State extends MvpViewState<PaymentsEntitiesOptionsView> implements PaymentsEntitiesOptionsView {

    public class HideLoadingCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        /**
         * The failure message and its ErrorObj stay on the command so a replay shows the same
         * error; null values pass through untouched.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesOptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }
    }

    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        /**
         * Held by reference until apply passes it to onGetPaymentEntitiesOptionsSuccess.
         */
        public final ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions;

        OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntitiesOptions = responsePaymentEntitiesOptions;
        }

        @Override
        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the check; a hide sent while detached must survive the early return or
        // loading could stay visible.
        this.viewCommands.beforeApply(command);
        // No attached view: leave the command queued and skip afterApply, so the next attach
        // replays it.
        if (this.hasNotView()) return;

        for (PaymentsEntitiesOptionsView view : this.views) {
            view.hideLoading();
        }

        // Dequeues after delivery so a later attach does not hide loading again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesOptionsFailedCommand command = new OnGetPaymentEntitiesOptionsFailedCommand(message, errorObj);
        // Example: the options request fails while no view is attached; the command waits, the
        // next view gets onGetPaymentEntitiesOptionsFailed once through apply, and it is then
        // removed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesOptionsView view : this.views) {
            view.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
        OnGetPaymentEntitiesOptionsSuccessCommand command = new OnGetPaymentEntitiesOptionsSuccessCommand(responsePaymentEntitiesOptions);
        // A success is queued first so detachment never drops the options response.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesOptionsView view : this.views) {
            // Each attached view gets the same response reference.
            view.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // A showLoading and a later hideLoading sent while detached are replayed in order, ending
        // with loading hidden.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesOptionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
