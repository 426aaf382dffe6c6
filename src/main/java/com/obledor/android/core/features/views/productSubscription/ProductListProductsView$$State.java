/*
 * Forwards ProductListProductsView calls to attached views and keeps each one as a pending command
 * until it has been delivered. Every method builds its command, queues it with beforeApply and
 * returns early when no view is attached. Otherwise it calls each view and then dequeues with
 * afterApply, so under OneExecutionStateStrategy a command is delivered once, either live or
 * replayed on the next attach.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductListProductsView: each call is queued as a command and passed to the attached views.
 */
public class ProductListProductsView$$State extends MvpViewState<ProductListProductsView> implements ProductListProductsView {

    /**
     * Replays hideLoading for a view that attaches late; it carries nothing.
     */
    public class HideLoadingCommand extends ViewCommand<ProductListProductsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores s and errorObj unchanged for a later replay through apply.
     */
    public class OnProductListProductsFailedCommand extends ViewCommand<ProductListProductsView> {
        public final String s;
        public final ErrorObj errorObj;

        OnProductListProductsFailedCommand(String s, ErrorObj errorObj) {
            super("onProductListProductsFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.onProductListProductsFailed(s, errorObj);
        }
    }

    /**
     * Holds the output reference exactly as passed, null included; apply hands it to the late
     * view.
     */
    public class OnProductListProductsSuccessCommand extends ViewCommand<ProductListProductsView> {
        public final ProductListProductsOutput output;

        OnProductListProductsSuccessCommand(ProductListProductsOutput output) {
            super("onProductListProductsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.onProductListProductsSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductListProductsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply has to come before the view check, or a hideLoading sent while detached
        // would be lost.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductListProductsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductListProductsFailed(String s, ErrorObj errorObj) {
        OnProductListProductsFailedCommand command = new OnProductListProductsFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        // With no view, the method stops here and the failure waits in the queue; afterApply is
        // not reached, so nothing removes it yet.
        if (this.hasNotView()) return;

        // Every attached view gets s and errorObj directly, once each.
        for (ProductListProductsView view : this.views) {
            view.onProductListProductsFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductListProductsSuccess(ProductListProductsOutput output) {
        OnProductListProductsSuccessCommand command = new OnProductListProductsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // Two successes while detached leave two commands, and a view that attaches later receives
        // both outputs in call order.
        if (this.hasNotView()) return;

        for (ProductListProductsView view : this.views) {
            view.onProductListProductsSuccess(output);
        }

        // Once delivered, the command leaves the queue and is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductListProductsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
