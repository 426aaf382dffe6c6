/*
 * Wraps each PaymentsEntitiesProductsView call in a ViewCommand that keeps its arguments,
 * registers it with viewCommands and calls every attached view directly. OneExecutionStateStrategy
 * adds the command to the queue in beforeApply and removes it in afterApply, so anything sent
 * while no view is attached is replayed once, via apply, when a view attaches and then discarded.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PaymentsEntitiesProductsView: each call is queued as a command and passed to the attached views.
 */
public class PaymentsEntitiesProductsView$$State extends MvpViewState<PaymentsEntitiesProductsView> implements PaymentsEntitiesProductsView {

    public class HideLoadingCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesProductsFailedCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        /**
         * Message and ErrorObj kept together for replay; neither is checked, so nulls reach the
         * view unchanged.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesProductsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesProductsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.onGetPaymentEntitiesProductsFailed(message, errorObj);
        }
    }

    public class OnGetPaymentEntitiesProductsSuccessCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        /**
         * The products response, stored by reference until apply hands it to
         * onGetPaymentEntitiesProductsSuccess.
         */
        public final ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts;

        OnGetPaymentEntitiesProductsSuccessCommand(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts) {
            super("onGetPaymentEntitiesProductsSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntitiesProducts = responsePaymentEntitiesProducts;
        }

        @Override
        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.onGetPaymentEntitiesProductsSuccess(responsePaymentEntitiesProducts);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        ShowLoadingCommand() {
            // The tag is the view method's name; the strategy class, not the tag, decides how long
            // the command stays queued.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing must precede the view check, or a hide sent while detached would be lost at the
        // early return.
        this.viewCommands.beforeApply(command);
        // Without a view the method ends here, leaving the command for the next attach and
        // skipping its removal.
        if (this.hasNotView()) return;

        for (PaymentsEntitiesProductsView view : this.views) {
            view.hideLoading();
        }

        // Removal after delivery keeps a later view from receiving this hide again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesProductsFailedCommand command = new OnGetPaymentEntitiesProductsFailedCommand(message, errorObj);
        // Two failures sent while detached become two separate commands, both replayed in the
        // order sent.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesProductsView view : this.views) {
            view.onGetPaymentEntitiesProductsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts) {
        OnGetPaymentEntitiesProductsSuccessCommand command = new OnGetPaymentEntitiesProductsSuccessCommand(responsePaymentEntitiesProducts);
        // Example: the products response arrives while no view is attached; the command waits in
        // the queue, the next view gets onGetPaymentEntitiesProductsSuccess once, and the command
        // is removed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesProductsView view : this.views) {
            view.onGetPaymentEntitiesProductsSuccess(responsePaymentEntitiesProducts);
        }

        // Dropping this line would make every later attach receive the products again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Queued first, like hideLoading, so a show and hide sent while detached replay in that
        // order.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PaymentsEntitiesProductsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
