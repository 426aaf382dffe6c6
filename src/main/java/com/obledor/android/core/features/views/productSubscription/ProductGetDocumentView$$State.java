/*
 * Wraps each ProductGetDocumentView call in a command, records it with viewCommands, and forwards
 * it to every attached view. OneExecutionStateStrategy queues a command in beforeApply and removes
 * it in afterApply. A call made while no view is attached therefore stays pending and reaches the
 * next view that attaches, once.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductGetDocumentView: each call is queued as a command and passed to the attached views.
 */
public class ProductGetDocumentView$$State extends MvpViewState<ProductGetDocumentView> implements ProductGetDocumentView {

    /**
     * Used only when a view attaches after hideLoading was called while none was present; it holds
     * no state.
     */
    public class HideLoadingCommand extends ViewCommand<ProductGetDocumentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries the failure arguments for a delayed delivery; both fields are final, so a queued
     * command always replays the values of its own call.
     */
    public class OnProductGetDocumentFailedCommand extends ViewCommand<ProductGetDocumentView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductGetDocumentFailedCommand(String message, ErrorObj errorObj) {
            super("onProductGetDocumentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.onProductGetDocumentFailed(message, errorObj);
        }
    }

    /**
     * Keeps the ProductGetDocumentOutput reference with no copy, so later changes to that object
     * show up in a replay.
     */
    public class OnProductGetDocumentSuccessCommand extends ViewCommand<ProductGetDocumentView> {
        public final ProductGetDocumentOutput productGetDocumentOutput;

        OnProductGetDocumentSuccessCommand(ProductGetDocumentOutput productGetDocumentOutput) {
            super("onProductGetDocumentSuccess", OneExecutionStateStrategy.class);
            this.productGetDocumentOutput = productGetDocumentOutput;
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.onProductGetDocumentSuccess(productGetDocumentOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductGetDocumentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing happens first; checking for views first would drop calls made while the screen
        // is detached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Each attached view receives the call directly; apply is left for replay.
        for (ProductGetDocumentView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductGetDocumentFailed(String message, ErrorObj errorObj) {
        OnProductGetDocumentFailedCommand command = new OnProductGetDocumentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // No view: the failure stays queued and reaches the next attached view through the
        // command's apply, after which it is dropped.
        if (this.hasNotView()) return;

        for (ProductGetDocumentView view : this.views) {
            view.onProductGetDocumentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductGetDocumentSuccess(ProductGetDocumentOutput productGetDocumentOutput) {
        OnProductGetDocumentSuccessCommand command = new OnProductGetDocumentSuccessCommand(productGetDocumentOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // All attached views get the same output reference, one call each.
        for (ProductGetDocumentView view : this.views) {
            view.onProductGetDocumentSuccess(productGetDocumentOutput);
        }

        // Dequeues the command once it has reached the attached views, so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // A showLoading made while detached stays queued, and so does a later hideLoading; both
        // replay in that order, leaving loading hidden.
        if (this.hasNotView()) return;

        for (ProductGetDocumentView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
