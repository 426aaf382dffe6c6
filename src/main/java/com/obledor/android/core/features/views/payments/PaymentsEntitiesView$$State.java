/*
 * Passes every PaymentsEntitiesView call through Moxy. Each public method wraps its arguments in a
 * ViewCommand, hands it to viewCommands.beforeApply, forwards the call to every attached view, and
 * then calls afterApply. Under OneExecutionStateStrategy, beforeApply adds the command to the
 * queue and afterApply removes it. A call that reaches a live view is therefore never replayed. A
 * call made while no view is attached stays queued and is applied once when a view attaches.
 * Loading toggles and entity results share one queue, so they replay in the order they were
 * called.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PaymentsEntitiesView: each call is queued as a command and passed to the attached views.
 */
public class PaymentsEntitiesView$$State extends MvpViewState<PaymentsEntitiesView> implements PaymentsEntitiesView {

    /**
     * Has no fields, since replaying it only calls hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<PaymentsEntitiesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and error object so that a later apply passes exactly the values
     * of the original call, null values included.
     */
    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<PaymentsEntitiesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(message, errorObj);
        }
    }

    /**
     * Holds the response reference until a view can take it; apply passes that same object on.
     */
    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<PaymentsEntitiesView> {
        public final ResponsePaymentEntities responsePaymentEntities;

        OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities responsePaymentEntities) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntities = responsePaymentEntities;
        }

        @Override
        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentsEntitiesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Adds the command to the queue first, so it exists even when no view is attached yet.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply and the command stays
        // queued. For example, two failures while detached leave two separate commands, and both
        // replay in that order on attach.
        if (this.hasNotView()) return;

        for (PaymentsEntitiesView view : this.views) {
            view.hideLoading();
        }

        // Removes the command only after every attached view has received the call, so attaching a
        // view again does not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesFailedCommand command = new OnGetPaymentEntitiesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesView view : this.views) {
            view.onGetPaymentEntitiesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities) {
        OnGetPaymentEntitiesSuccessCommand command = new OnGetPaymentEntitiesSuccessCommand(responsePaymentEntities);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesView view : this.views) {
            view.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued like the result calls, so a view that attaches after showLoading and then hideLoading
     * gets both, in that order, and ends with loading hidden.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
