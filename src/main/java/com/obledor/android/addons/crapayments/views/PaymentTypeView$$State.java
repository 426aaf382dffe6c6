/*
 * Moxy view state for PaymentTypeView. It queues each call as a ViewCommand through beforeApply,
 * forwards it to every attached view, then calls afterApply. All commands use
 * OneExecutionStateStrategy, so a result that arrives while no view is attached waits in the queue
 * and is applied once when a view attaches, then dropped.
 */
package com.obledor.android.addons.crapayments.views;

import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentTypeView$$State extends MvpViewState<PaymentTypeView> implements PaymentTypeView {

    /**
     * Forwards the payment types response. beforeApply must come before the attach check so the
     * command survives an early return.
     */
    @Override
    public void onGetListPaymentTypesSuccess(EBMKCRAPaymentsTypesResponse response) {
        OnGetListPaymentTypesSuccessCommand onGetListPaymentTypesSuccessCommand = new OnGetListPaymentTypesSuccessCommand(response);
        this.viewCommands.beforeApply(onGetListPaymentTypesSuccessCommand);

        // With no view attached, afterApply is skipped and the command stays queued for the next
        // attach.
        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            PaymentTypeView view = (PaymentTypeView) i.next();
            view.onGetListPaymentTypesSuccess(response);
        }
        // Removes the command once shown, so a later attach does not repeat it.
        this.viewCommands.afterApply(onGetListPaymentTypesSuccessCommand);
    }

    /**
     * Failure path; the message and ErrorObj are passed through unchanged and stored for replay.
     */
    @Override
    public void onGetListPaymentTypesFailed(String error, ErrorObj errorObj) {
        OnGetListPaymentTypesFailedCommand onGetListPaymentTypesFailedCommand = new OnGetListPaymentTypesFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onGetListPaymentTypesFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            PaymentTypeView view = (PaymentTypeView) i.next();
            view.onGetListPaymentTypesFailed(error, errorObj);
        }
        this.viewCommands.afterApply(onGetListPaymentTypesFailedCommand);
    }

    /**
     * Loading toggles are queued like results, so a show and a later hide issued while detached
     * both replay in order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            PaymentTypeView view = (PaymentTypeView) i.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            PaymentTypeView view = (PaymentTypeView) i.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the response so apply can replay it to a view attached later.
     */
    public class OnGetListPaymentTypesSuccessCommand extends ViewCommand<PaymentTypeView> {
        public final EBMKCRAPaymentsTypesResponse response;

        OnGetListPaymentTypesSuccessCommand(EBMKCRAPaymentsTypesResponse response) {
            super("onGetListPaymentTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PaymentTypeView view) {
            view.onGetListPaymentTypesSuccess(response);
        }
    }

    /**
     * Keeps both error values of a failed payment types request.
     */
    public class OnGetListPaymentTypesFailedCommand extends ViewCommand<PaymentTypeView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnGetListPaymentTypesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetListPaymentTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PaymentTypeView view) {
            view.onGetListPaymentTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Argument-free command; replay only repeats the showLoading call.
     */
    public class ShowLoadingCommand extends ViewCommand<PaymentTypeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentTypeView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<PaymentTypeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentTypeView view) {
            view.hideLoading();
        }
    }
}
