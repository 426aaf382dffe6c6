/*
 * Stands between CustomerProductsMDCPresenter and its views. Each view method becomes a command
 * that is recorded in the command queue and then run on every attached view. Every command uses
 * OneExecutionStateStrategy, so a call made while no view is attached waits in the queue and is
 * delivered once when a view attaches, then removed. Queued commands keep their send order, so the
 * loading hide and the account result replay in the order the presenter sent them.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomerProductsMDCView$$State extends MvpViewState<CustomerProductsMDCView> implements CustomerProductsMDCView {

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recording the command first is what keeps it for a later replay if no view is attached
        // yet.
        this.viewCommands.beforeApply(command);
        // Returning early skips afterApply, so the command stays queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view receives the call in turn.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CustomerProductsMDCView view = (CustomerProductsMDCView) iterator.next();
            view.hideLoading();
        }

        // afterApply lets the one-shot strategy drop the command once it has run, so a view that
        // attaches later does not get it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CustomerProductsMDCView view = (CustomerProductsMDCView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCustomerProductsSuccess(CoreProductCollection productCollection) {
        // The collection is captured in the command, so a replay gives the same object, null
        // included.
        OnGetCustomerProductsSuccessCommand command = new OnGetCustomerProductsSuccessCommand(productCollection);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CustomerProductsMDCView view = (CustomerProductsMDCView) iterator.next();
            view.onGetCustomerProductsSuccess(productCollection);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCustomerProductsFailed(String message, ErrorObj errorObj) {
        // Message and error object are kept together, so a replayed failure arrives whole.
        OnGetCustomerProductsFailedCommand command = new OnGetCustomerProductsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CustomerProductsMDCView view = (CustomerProductsMDCView) iterator.next();
            view.onGetCustomerProductsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Command form of hideLoading, run through apply when the queue replays it.
     */
    public class HideLoadingCommand extends ViewCommand<CustomerProductsMDCView> {

        HideLoadingCommand() {
            // The name and one-shot strategy set here control how long the queue keeps the
            // command.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerProductsMDCView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerProductsMDCView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerProductsMDCView view) {
            view.showLoading();
        }
    }

    public class OnGetCustomerProductsSuccessCommand extends ViewCommand<CustomerProductsMDCView> {
        /**
         * Final field, so the replayed collection is the one that was sent.
         */
        public final CoreProductCollection productCollection;

        OnGetCustomerProductsSuccessCommand(CoreProductCollection productCollection) {
            super("onGetCustomerProductsSuccess", OneExecutionStateStrategy.class);
            this.productCollection = productCollection;
        }

        @Override
        public void apply(CustomerProductsMDCView view) {
            view.onGetCustomerProductsSuccess(this.productCollection);
        }
    }

    /**
     * Command form of the failure callback, holding both values for replay.
     */
    public class OnGetCustomerProductsFailedCommand extends ViewCommand<CustomerProductsMDCView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetCustomerProductsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCustomerProductsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerProductsMDCView view) {
            view.onGetCustomerProductsFailed(this.message, this.errorObj);
        }
    }
}
