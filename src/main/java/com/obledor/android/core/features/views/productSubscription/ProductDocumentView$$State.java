/*
 * Delivers ProductDocumentView callbacks to every attached screen and keeps each one queued while
 * no screen is attached. There are two requests, fetching a product document and deleting one, and
 * each has a failure and success pair. Each method wraps its arguments in a command and registers
 * it with the inherited viewCommands queue. It then calls each view in views and lets the queue
 * drop the command once delivered. OneExecutionStateStrategy on every command means each result is
 * delivered once, and apply is used only to replay a held command to a view that attaches later.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductDocumentView: each call is queued as a command and passed to the attached views.
 */
public class ProductDocumentView$$State extends MvpViewState<ProductDocumentView> implements ProductDocumentView {

    /**
     * The tag passed to super is the view method's name. With no arguments, replay needs only the
     * view.
     */
    public class HideLoadingCommand extends ViewCommand<ProductDocumentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Runs only on replay. Live delivery goes through the loop in hideLoading.
         */
        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnDeleteProductDocumentFailedCommand extends ViewCommand<ProductDocumentView> {
        /**
         * Arguments are kept as passed, nulls included, so the replayed failure is identical to
         * the original.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnDeleteProductDocumentFailedCommand(String message, ErrorObj errorObj) {
            super("onDeleteProductDocumentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onDeleteProductDocumentFailed(message, errorObj);
        }
    }

    public class OnDeleteProductDocumentSuccessCommand extends ViewCommand<ProductDocumentView> {
        /**
         * Delete success carries the same ProductDocumentOutput type as fetch success, kept by
         * reference until delivery.
         */
        public final ProductDocumentOutput productDocumentOutput;

        OnDeleteProductDocumentSuccessCommand(ProductDocumentOutput productDocumentOutput) {
            super("onDeleteProductDocumentSuccess", OneExecutionStateStrategy.class);
            this.productDocumentOutput = productDocumentOutput;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onDeleteProductDocumentSuccess(productDocumentOutput);
        }
    }

    public class OnProductDocumentFailedCommand extends ViewCommand<ProductDocumentView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductDocumentFailedCommand(String message, ErrorObj errorObj) {
            super("onProductDocumentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onProductDocumentFailed(message, errorObj);
        }
    }

    public class OnProductDocumentSuccessCommand extends ViewCommand<ProductDocumentView> {
        public final ProductDocumentOutput productDocumentOutput;

        OnProductDocumentSuccessCommand(ProductDocumentOutput productDocumentOutput) {
            super("onProductDocumentSuccess", OneExecutionStateStrategy.class);
            this.productDocumentOutput = productDocumentOutput;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onProductDocumentSuccess(productDocumentOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductDocumentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Must run before delivery, since under OneExecutionStateStrategy this is what puts the
        // command in the queue for a view that is not attached yet.
        this.viewCommands.beforeApply(command);
        // Skipping afterApply when detached keeps the command queued. For example, hideLoading
        // sent while detached reaches the next attached view once.
        if (this.hasNotView()) return;

        for (ProductDocumentView view : this.views) {
            view.hideLoading();
        }

        // Called only after all attached views have run the call, letting the strategy remove the
        // command so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteProductDocumentFailed(String message, ErrorObj errorObj) {
        // Each call builds a fresh command. Two delete failures while detached are both replayed,
        // in call order.
        OnDeleteProductDocumentFailedCommand command = new OnDeleteProductDocumentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductDocumentView view : this.views) {
            view.onDeleteProductDocumentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteProductDocumentSuccess(ProductDocumentOutput productDocumentOutput) {
        // A delete result is delivered now to every attached view, or held for a single replay if
        // none is attached.
        OnDeleteProductDocumentSuccessCommand command = new OnDeleteProductDocumentSuccessCommand(productDocumentOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductDocumentView view : this.views) {
            view.onDeleteProductDocumentSuccess(productDocumentOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductDocumentFailed(String message, ErrorObj errorObj) {
        OnProductDocumentFailedCommand command = new OnProductDocumentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductDocumentView view : this.views) {
            view.onProductDocumentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductDocumentSuccess(ProductDocumentOutput productDocumentOutput) {
        // Fetch success uses the same register, deliver, remove sequence, so a screen that
        // attaches late still gets the document once.
        OnProductDocumentSuccessCommand command = new OnProductDocumentSuccessCommand(productDocumentOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductDocumentView view : this.views) {
            view.onProductDocumentSuccess(productDocumentOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // A showLoading sent while detached is held like any result and shown once on the next
        // attach.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductDocumentView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
