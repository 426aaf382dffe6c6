/*
 * Stands between the presenter and the screens for ProductFlowDefinitionView: every call is
 * wrapped in a command, handed to the view-command queue, and then passed on to each attached
 * view. The commands use Moxy's OneExecutionStateStrategy, so a command stays queued until it has
 * reached views once. When no view is attached, the method returns early and the queued command is
 * replayed later through its apply method.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductFlowDefinitionView: each call is queued as a command and passed to the attached views.
 */
public class ProductFlowDefinitionView$$State extends MvpViewState<ProductFlowDefinitionView> implements ProductFlowDefinitionView {

    /**
     * Replays hideLoading on a view that attaches after the call was made; it carries no
     * arguments.
     */
    public class HideLoadingCommand extends ViewCommand<ProductFlowDefinitionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the failure arguments exactly as passed, nulls included, so a replay gives the late
     * view the same message and ErrorObj.
     */
    public class OnProductFlowDefinitionFailedCommand extends ViewCommand<ProductFlowDefinitionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductFlowDefinitionFailedCommand(String message, ErrorObj errorObj) {
            super("onProductFlowDefinitionFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.onProductFlowDefinitionFailed(message, errorObj);
        }
    }

    /**
     * Keeps the output reference for replay; the object is passed on without checks.
     */
    public class OnProductFlowDefinitionSuccessCommand extends ViewCommand<ProductFlowDefinitionView> {
        public final ProductFlowDefinitionOutput productFlowDefinitionOutput;

        OnProductFlowDefinitionSuccessCommand(ProductFlowDefinitionOutput productFlowDefinitionOutput) {
            super("onProductFlowDefinitionSuccess", OneExecutionStateStrategy.class);
            this.productFlowDefinitionOutput = productFlowDefinitionOutput;
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.onProductFlowDefinitionSuccess(productFlowDefinitionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductFlowDefinitionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // The command is queued before the view check so that the call survives when no screen is
        // attached.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command queued; two calls made while
        // detached leave two commands, replayed in call order.
        if (this.hasNotView()) return;

        // Attached views get the call directly, each once, rather than through the command's apply
        // method.
        for (ProductFlowDefinitionView view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command so that a view attaching later does not get it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductFlowDefinitionFailed(String message, ErrorObj errorObj) {
        OnProductFlowDefinitionFailedCommand command = new OnProductFlowDefinitionFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductFlowDefinitionView view : this.views) {
            view.onProductFlowDefinitionFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductFlowDefinitionSuccess(ProductFlowDefinitionOutput productFlowDefinitionOutput) {
        OnProductFlowDefinitionSuccessCommand command = new OnProductFlowDefinitionSuccessCommand(productFlowDefinitionOutput);
        // Same order as the other methods: queue, check for views, deliver, then dequeue.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductFlowDefinitionView view : this.views) {
            view.onProductFlowDefinitionSuccess(productFlowDefinitionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductFlowDefinitionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
