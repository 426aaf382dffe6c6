/*
 * Relays the ProductPendingProcessView callbacks to attached screens through a queue of commands.
 * Each method builds a command with its arguments and passes it to viewCommands.beforeApply. It
 * returns if no view is attached, and otherwise calls every view before afterApply. Under
 * OneExecutionStateStrategy, a call made while detached waits in the queue, is replayed once to
 * the next view that attaches, and is then removed.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductPendingProcessView: each call is queued as a command and passed to the attached views.
 */
public class ProductPendingProcessView$$State extends MvpViewState<ProductPendingProcessView> implements ProductPendingProcessView {

    /**
     * Used only on replay, when hideLoading happened with no view attached.
     */
    public class HideLoadingCommand extends ViewCommand<ProductPendingProcessView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Both fields are final and set in the constructor, so a queued failure replays exactly the
     * message and errorObj of its own call.
     */
    public class OnProductPendingProcessFailedCommand extends ViewCommand<ProductPendingProcessView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductPendingProcessFailedCommand(String message, ErrorObj errorObj) {
            super("onProductPendingProcessFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.onProductPendingProcessFailed(message, errorObj);
        }
    }

    /**
     * The payload is a ProductPendingProcessesListOutput even though the callback name is
     * singular; it is stored as passed.
     */
    public class OnProductPendingProcessSuccessCommand extends ViewCommand<ProductPendingProcessView> {
        public final ProductPendingProcessesListOutput productPendingProcessesListOutput;

        OnProductPendingProcessSuccessCommand(ProductPendingProcessesListOutput productPendingProcessesListOutput) {
            super("onProductPendingProcessSuccess", OneExecutionStateStrategy.class);
            this.productPendingProcessesListOutput = productPendingProcessesListOutput;
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.onProductPendingProcessSuccess(productPendingProcessesListOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductPendingProcessView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing comes before the view check, so a call made while no screen is attached is kept
        // for later.
        this.viewCommands.beforeApply(command);
        // This early return is why the command stays queued: afterApply below is not reached.
        if (this.hasNotView()) return;

        // Views get the call directly; the command's apply is not used on this path.
        for (ProductPendingProcessView view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command so that it is not replayed to a later view.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductPendingProcessFailed(String message, ErrorObj errorObj) {
        OnProductPendingProcessFailedCommand command = new OnProductPendingProcessFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // Two failures while detached leave two queued commands, and the next view receives both
        // in call order.
        if (this.hasNotView()) return;

        for (ProductPendingProcessView view : this.views) {
            view.onProductPendingProcessFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductPendingProcessSuccess(ProductPendingProcessesListOutput productPendingProcessesListOutput) {
        OnProductPendingProcessSuccessCommand command = new OnProductPendingProcessSuccessCommand(productPendingProcessesListOutput);
        this.viewCommands.beforeApply(command);
        // With no view, the success waits for the next attach; with views, it is delivered at once
        // and dequeued.
        if (this.hasNotView()) return;

        for (ProductPendingProcessView view : this.views) {
            view.onProductPendingProcessSuccess(productPendingProcessesListOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // A showLoading queued while detached is replayed on attach; if a hideLoading was queued
        // after it, the view ends with loading hidden.
        if (this.hasNotView()) return;

        for (ProductPendingProcessView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
