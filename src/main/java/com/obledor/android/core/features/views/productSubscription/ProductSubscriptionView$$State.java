/*
 * Relays every ProductSubscriptionView callback from the presenter to the screens through Moxy's
 * command queue. The interface covers loading, getting a new account, and aborting, creating,
 * executing and resuming a product, each with a failure and a success callback. Each callback gets
 * a command class holding its arguments and a method that queues the command, returns early when
 * no view is attached, and otherwise calls each attached view and dequeues. Under
 * OneExecutionStateStrategy, a command is delivered once, live or replayed to the next view that
 * attaches, and is not kept afterwards.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.GetNewAccountOutput;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ProductSubscriptionView: each call is queued as a command and passed to the attached views.
 */
public class ProductSubscriptionView$$State extends MvpViewState<ProductSubscriptionView> implements ProductSubscriptionView {

    /**
     * Replays hideLoading to a view that attaches after the call; it carries no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<ProductSubscriptionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The tag string names the callback the command stands for; the strategy queues every
     * instance, so equal tags do not replace one another.
     */
    public class OnGetNewAccountFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetNewAccountFailedCommand(String message, ErrorObj errorObj) {
            super("onGetNewAccountFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onGetNewAccountFailed(message, errorObj);
        }
    }

    /**
     * Holds the GetNewAccountOutput as passed, for replay; no copy or null check happens here.
     */
    public class OnGetNewAccountSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final GetNewAccountOutput getNewAccountOutput;

        OnGetNewAccountSuccessCommand(GetNewAccountOutput getNewAccountOutput) {
            super("onGetNewAccountSuccess", OneExecutionStateStrategy.class);
            this.getNewAccountOutput = getNewAccountOutput;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onGetNewAccountSuccess(getNewAccountOutput);
        }
    }

    /**
     * Failure commands all store message and errorObj in final fields, so each queued instance
     * replays the arguments of its own call.
     */
    public class OnProductAbortFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductAbortFailedCommand(String message, ErrorObj errorObj) {
            super("onProductAbortFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductAbortFailed(message, errorObj);
        }
    }

    /**
     * The field is named returnObject, as in the other product success commands; apply passes it
     * on unchanged.
     */
    public class OnProductAbortSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductAbortOutput returnObject;

        OnProductAbortSuccessCommand(ProductAbortOutput returnObject) {
            super("onProductAbortSuccess", OneExecutionStateStrategy.class);
            this.returnObject = returnObject;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductAbortSuccess(returnObject);
        }
    }

    /**
     * Create failures and create successes are separate commands, so if both are queued while
     * detached, the next view receives both, in call order.
     */
    public class OnProductCreateFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductCreateFailedCommand(String message, ErrorObj errorObj) {
            super("onProductCreateFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductCreateFailed(message, errorObj);
        }
    }

    /**
     * The ProductCreateOutput reference is shared with the caller; apply hands the same object to
     * the late view.
     */
    public class OnProductCreateSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductCreateOutput returnObject;

        OnProductCreateSuccessCommand(ProductCreateOutput returnObject) {
            super("onProductCreateSuccess", OneExecutionStateStrategy.class);
            this.returnObject = returnObject;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductCreateSuccess(returnObject);
        }
    }

    /**
     * Execute failures replay with message and errorObj unchanged, nulls included.
     */
    public class OnProductExecuteFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductExecuteFailedCommand(String message, ErrorObj errorObj) {
            super("onProductExecuteFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductExecuteFailed(message, errorObj);
        }
    }

    /**
     * Holds the ProductExecuteOutput for a view that attaches after the execute result arrived.
     */
    public class OnProductExecuteSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductExecuteOutput returnObject;

        OnProductExecuteSuccessCommand(ProductExecuteOutput returnObject) {
            super("onProductExecuteSuccess", OneExecutionStateStrategy.class);
            this.returnObject = returnObject;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductExecuteSuccess(returnObject);
        }
    }

    public class OnProductResumeFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnProductResumeFailedCommand(String message, ErrorObj errorObj) {
            super("onProductResumeFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductResumeFailed(message, errorObj);
        }
    }

    /**
     * Resume success reuses ProductCreateOutput as its payload type, so a view handles create and
     * resume results of the same type through two callbacks.
     */
    public class OnProductResumeSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductCreateOutput returnObject;

        OnProductResumeSuccessCommand(ProductCreateOutput returnObject) {
            super("onProductResumeSuccess", OneExecutionStateStrategy.class);
            this.returnObject = returnObject;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductResumeSuccess(returnObject);
        }
    }

    /**
     * Replays showLoading; if a hideLoading follows it in the queue, the late view ends with
     * loading hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductSubscriptionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Queued before the view check so that a hideLoading sent while detached is not lost.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // The early return skips afterApply, leaving the command pending for the next attached
        // view.
        if (this.hasNotView()) return;

        // Views are called directly here; apply is used only when replaying the queue.
        for (ProductSubscriptionView view : this.views) {
            view.hideLoading();
        }

        // Removes the command after delivery so that it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetNewAccountFailed(String message, ErrorObj errorObj) {
        // Same sequence as hideLoading: build the command with the arguments, queue it, then check
        // for views.
        OnGetNewAccountFailedCommand command = new OnGetNewAccountFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // No view: the account failure waits in the queue until a view attaches.
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.onGetNewAccountFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetNewAccountSuccess(GetNewAccountOutput getNewAccountOutput) {
        OnGetNewAccountSuccessCommand command = new OnGetNewAccountSuccessCommand(getNewAccountOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            // Each attached view receives the same GetNewAccountOutput reference, once.
            view.onGetNewAccountSuccess(getNewAccountOutput);
        }

        // After delivery the success leaves the queue; a screen that attaches later will not get
        // it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductAbortFailed(String message, ErrorObj errorObj) {
        OnProductAbortFailedCommand command = new OnProductAbortFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // An abort failure sent while detached stays queued; repeated failures queue one command
        // each.
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.onProductAbortFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductAbortSuccess(ProductAbortOutput returnObject) {
        OnProductAbortSuccessCommand command = new OnProductAbortSuccessCommand(returnObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            // Delivers the abort result to every attached view with no check on returnObject.
            view.onProductAbortSuccess(returnObject);
        }

        // The command is dequeued only on this path; the early return above keeps it pending.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductCreateFailed(String message, ErrorObj errorObj) {
        OnProductCreateFailedCommand command = new OnProductCreateFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // Create failures follow the same rule: queued while detached, dropped once delivered.
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.onProductCreateFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductCreateSuccess(ProductCreateOutput returnObject) {
        OnProductCreateSuccessCommand command = new OnProductCreateSuccessCommand(returnObject);
        this.viewCommands.beforeApply(command);
        // For example, a create success and then a resume success while detached leave two
        // commands; the next view gets onProductCreateSuccess first, then onProductResumeSuccess.
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.onProductCreateSuccess(returnObject);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductExecuteFailed(String message, ErrorObj errorObj) {
        OnProductExecuteFailedCommand command = new OnProductExecuteFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // An execute failure returns here when no view is attached, so afterApply is not reached.
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.onProductExecuteFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductExecuteSuccess(ProductExecuteOutput returnObject) {
        OnProductExecuteSuccessCommand command = new OnProductExecuteSuccessCommand(returnObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            // All attached views get the execute output, each once.
            view.onProductExecuteSuccess(returnObject);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductResumeFailed(String message, ErrorObj errorObj) {
        OnProductResumeFailedCommand command = new OnProductResumeFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // A resume failure with no attached view is replayed later through
        // OnProductResumeFailedCommand.apply.
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.onProductResumeFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onProductResumeSuccess(ProductCreateOutput returnObject) {
        OnProductResumeSuccessCommand command = new OnProductResumeSuccessCommand(returnObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            // Resume success passes a ProductCreateOutput, the same type as create success.
            view.onProductResumeSuccess(returnObject);
        }

        // Removes the resume command so that it is delivered only once.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // showLoading is queued like any other command; if the view attaches after both
        // showLoading and hideLoading, it receives both in order.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ProductSubscriptionView view : this.views) {
            view.showLoading();
        }

        // Last step of the shared sequence: dequeue once the command has been delivered to every
        // attached view.
        this.viewCommands.afterApply(command);
    }
}
