/*
 * Records every ProductsView call in the Moxy command queue before forwarding it, so a screen that
 * is detached when a products request ends still gets the result once it attaches. Each public
 * method builds its inner command and registers it with viewCommands. It then either returns early
 * when no view is attached, or calls every attached view and lets the strategy finish with the
 * command. All commands use OneExecutionStateStrategy, so a queued call is replayed a single time
 * and is not kept as lasting screen state.
 */
package com.obledor.android.core.features.views.products;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductsView: each call is queued as a command and passed to the attached views.
 */
public class ProductsView$$State extends MvpViewState<ProductsView> implements ProductsView {

    /**
     * Replays hideLoading on a view that attaches while this command is still queued; it carries
     * no data.
     */
    public class HideLoadingCommand extends ViewCommand<ProductsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the failure status and error exactly as passed, so a replay delivers the same pair the
     * caller sent.
     */
    public class OnGetProductsFailedCommand extends ViewCommand<ProductsView> {
        public final String status;
        public final ErrorObj error;

        OnGetProductsFailedCommand(String status, ErrorObj error) {
            super("onGetProductsFailed", OneExecutionStateStrategy.class);
            this.status = status;
            this.error = error;
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.onGetProductsFailed(status, error);
        }
    }

    public class OnGetProductsSuccessCommand extends ViewCommand<ProductsView> {
        public final ResponseCustomerProducts responseCustomerProducts;

        OnGetProductsSuccessCommand(ResponseCustomerProducts responseCustomerProducts) {
            super("onGetProductsSuccess", OneExecutionStateStrategy.class);
            this.responseCustomerProducts = responseCustomerProducts;
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.onGetProductsSuccess(responseCustomerProducts);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // With OneExecutionStateStrategy this adds the command to the queue; it must come before
        // the view check so the call is not lost when no screen is attached.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command queued; it is then applied
        // once to the next view that attaches.
        if (this.hasNotView()) return;

        for (ProductsView view : this.views) {
            view.hideLoading();
        }

        // Removes the command from the queue after delivery, so a later reattach does not show the
        // result twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetProductsFailed(String status, ErrorObj error) {
        OnGetProductsFailedCommand command = new OnGetProductsFailedCommand(status, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductsView view : this.views) {
            view.onGetProductsFailed(status, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        OnGetProductsSuccessCommand command = new OnGetProductsSuccessCommand(responseCustomerProducts);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductsView view : this.views) {
            view.onGetProductsSuccess(responseCustomerProducts);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
