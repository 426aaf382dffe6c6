/*
 * Sits between a presenter and the attached PendingOperationsManagementView screens, relaying
 * seven pairs of failure and success callbacks plus the loading calls. Every view call becomes a
 * ViewCommand, queued by viewCommands.beforeApply. If no view is attached, the method returns and
 * the command waits; otherwise all views in views get the call and afterApply dequeues it. Under
 * OneExecutionStateStrategy each command is delivered once, either right away or on the next
 * attach, in the order the calls were made. The queue belongs to this instance alone and is not
 * shared with other view states.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PendingOperationsManagementView: each call is queued as a command and passed to the attached views.
 */
public class PendingOperationsManagementView$$State extends MvpViewState<PendingOperationsManagementView> implements PendingOperationsManagementView {

    /**
     * Replays hideLoading with no data; like every command in this class, its strategy is
     * OneExecutionStateStrategy and its tag is the method name.
     */
    public class HideLoadingCommand extends ViewCommand<PendingOperationsManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Every failure command here keeps message and errorObj as final fields, set once in the
     * constructor and passed on unchanged when replayed, null included.
     */
    public class OnApproveOperationsBulkFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnApproveOperationsBulkFailedCommand(String message, ErrorObj errorObj) {
            super("onApproveOperationsBulkFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onApproveOperationsBulkFailed(message, errorObj);
        }
    }

    /**
     * Bulk approve success carries a GenericTransactionOutput, the same type as bulk cancel
     * success, under the field name result.
     */
    public class OnApproveOperationsBulkSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final GenericTransactionOutput result;

        OnApproveOperationsBulkSuccessCommand(GenericTransactionOutput result) {
            super("onApproveOperationsBulkSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onApproveOperationsBulkSuccess(result);
        }
    }

    /**
     * Single cancel failure has its own command class and tag, separate from the bulk cancel
     * failure, so the two never mix in the queue.
     */
    public class OnCancelOperationFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnCancelOperationFailedCommand(String message, ErrorObj errorObj) {
            super("onCancelOperationFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationFailed(message, errorObj);
        }
    }

    /**
     * Single cancel success carries a ResponseGeneric rather than the GenericTransactionOutput
     * that the bulk commands carry.
     */
    public class OnCancelOperationSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final ResponseGeneric result;

        OnCancelOperationSuccessCommand(ResponseGeneric result) {
            super("onCancelOperationSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationSuccess(result);
        }
    }

    /**
     * Bulk cancel failure, kept apart from single cancel failure by its tag and class.
     */
    public class OnCancelOperationsBulkFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnCancelOperationsBulkFailedCommand(String message, ErrorObj errorObj) {
            super("onCancelOperationsBulkFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationsBulkFailed(message, errorObj);
        }
    }

    /**
     * Holds the bulk cancel output by reference; the view gets this same instance, whether now or
     * on replay.
     */
    public class OnCancelOperationsBulkSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final GenericTransactionOutput result;

        OnCancelOperationsBulkSuccessCommand(GenericTransactionOutput result) {
            super("onCancelOperationsBulkSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationsBulkSuccess(result);
        }
    }

    /**
     * Authorization execution failure, stored for replay like the other failures.
     */
    public class OnExecuteAuthorizationFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnExecuteAuthorizationFailedCommand(String message, ErrorObj errorObj) {
            super("onExecuteAuthorizationFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onExecuteAuthorizationFailed(message, errorObj);
        }
    }

    /**
     * Carries the ExecuteAuthorizationOutput to the view, either directly or on replay after
     * attach.
     */
    public class OnExecuteAuthorizationSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final ExecuteAuthorizationOutput result;

        OnExecuteAuthorizationSuccessCommand(ExecuteAuthorizationOutput result) {
            super("onExecuteAuthorizationSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onExecuteAuthorizationSuccess(result);
        }
    }

    /**
     * Failure of the authorize detail request, kept with its message and errorObj.
     */
    public class OnGetOperationAuthorizeDetailFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetOperationAuthorizeDetailFailedCommand(String message, ErrorObj errorObj) {
            super("onGetOperationAuthorizeDetailFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetOperationAuthorizeDetailFailed(message, errorObj);
        }
    }

    /**
     * Carries the OperationAuthorizeDetailOutput unchanged to the view.
     */
    public class OnGetOperationAuthorizeDetailSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final OperationAuthorizeDetailOutput result;

        OnGetOperationAuthorizeDetailSuccessCommand(OperationAuthorizeDetailOutput result) {
            super("onGetOperationAuthorizeDetailSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetOperationAuthorizeDetailSuccess(result);
        }
    }

    /**
     * Count failure command; it is queued and replayed the same way as the list failure.
     */
    public class OnGetPendingOperationsCountFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPendingOperationsCountFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPendingOperationsCountFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsCountFailed(message, errorObj);
        }
    }

    /**
     * Carries the CountOutput as given, with no check on its content.
     */
    public class OnGetPendingOperationsCountSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final CountOutput result;

        OnGetPendingOperationsCountSuccessCommand(CountOutput result) {
            super("onGetPendingOperationsCountSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsCountSuccess(result);
        }
    }

    /**
     * Failure of the pending operations list request, kept for replay.
     */
    public class OnGetPendingOperationsFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPendingOperationsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPendingOperationsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsFailed(message, errorObj);
        }
    }

    /**
     * Carries the GetPendingOperationsOutput; if two of these are queued while detached, both
     * replay in order.
     */
    public class OnGetPendingOperationsSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final GetPendingOperationsOutput result;

        OnGetPendingOperationsSuccessCommand(GetPendingOperationsOutput result) {
            super("onGetPendingOperationsSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsSuccess(result);
        }
    }

    /**
     * This types failure is a separate class from the one in PendingOperationsFilterView$$State,
     * and each view state queues only for its own views.
     */
    public class OnGetPendingTransactionTypesFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPendingTransactionTypesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPendingTransactionTypesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingTransactionTypesFailed(message, errorObj);
        }
    }

    /**
     * Types success, with the PendingTransactionTypesOutput held under the name result.
     */
    public class OnGetPendingTransactionTypesSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final PendingTransactionTypesOutput result;

        OnGetPendingTransactionTypesSuccessCommand(PendingTransactionTypesOutput result) {
            super("onGetPendingTransactionTypesSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingTransactionTypesSuccess(result);
        }
    }

    /**
     * Replays showLoading with no data; its tag is the method name, like the others.
     */
    public class ShowLoadingCommand extends ViewCommand<PendingOperationsManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Steps shared by every method below: build the command, queue it through beforeApply, and
     * return if no view is attached so it stays queued. Otherwise call the method on each attached
     * view, then dequeue with afterApply. Moving beforeApply below the view check would drop calls
     * made while detached.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queues first, so the command exists in viewCommands whether or not a view is attached.
        this.viewCommands.beforeApply(command);
        // The early return leaves the command queued for MvpViewState to replay when a view
        // attaches; afterApply is not called for it here.
        if (this.hasNotView()) return;

        // Every attached view gets the call, but only one command was queued for them all.
        for (PendingOperationsManagementView view : this.views) {
            view.hideLoading();
        }

        // Dequeues only after every view was called. If a view callback throws, this line is
        // skipped and the command stays queued.
        this.viewCommands.afterApply(command);
    }

    /**
     * Worked case: onApproveOperationsBulkFailed and then hideLoading, both while detached, queue
     * two commands; attaching replays the failure first, then hides loading.
     */
    @Override
    public void onApproveOperationsBulkFailed(String message, ErrorObj errorObj) {
        OnApproveOperationsBulkFailedCommand command = new OnApproveOperationsBulkFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onApproveOperationsBulkFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The success goes to every attached view with the same result instance, or waits in the queue
     * if none is attached.
     */
    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput result) {
        OnApproveOperationsBulkSuccessCommand command = new OnApproveOperationsBulkSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onApproveOperationsBulkSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Single cancel failure, in the same queue, check, deliver and dequeue order.
     */
    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        OnCancelOperationFailedCommand command = new OnCancelOperationFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onCancelOperationFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Delivers the ResponseGeneric as given; a null result is passed on as well.
     */
    @Override
    public void onCancelOperationSuccess(ResponseGeneric result) {
        OnCancelOperationSuccessCommand command = new OnCancelOperationSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onCancelOperationSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Bulk cancel failure follows the shared steps with its own tag.
     */
    @Override
    public void onCancelOperationsBulkFailed(String message, ErrorObj errorObj) {
        OnCancelOperationsBulkFailedCommand command = new OnCancelOperationsBulkFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onCancelOperationsBulkFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With three views attached, the loop calls all three while only one command is queued and
     * then removed.
     */
    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput result) {
        OnCancelOperationsBulkSuccessCommand command = new OnCancelOperationsBulkSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onCancelOperationsBulkSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Authorization failure follows the shared steps under the tag onExecuteAuthorizationFailed.
     */
    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {
        OnExecuteAuthorizationFailedCommand command = new OnExecuteAuthorizationFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onExecuteAuthorizationFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The result reaches the views now or, if detached, exactly once on the next attach.
     */
    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput result) {
        OnExecuteAuthorizationSuccessCommand command = new OnExecuteAuthorizationSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onExecuteAuthorizationSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Authorize detail failure, following the same steps.
     */
    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        OnGetOperationAuthorizeDetailFailedCommand command = new OnGetOperationAuthorizeDetailFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetOperationAuthorizeDetailFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Authorize detail success, following the same steps with the detail output.
     */
    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput result) {
        OnGetOperationAuthorizeDetailSuccessCommand command = new OnGetOperationAuthorizeDetailSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetOperationAuthorizeDetailSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Count failure, following the same steps.
     */
    @Override
    public void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj) {
        OnGetPendingOperationsCountFailedCommand command = new OnGetPendingOperationsCountFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetPendingOperationsCountFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Worked case: a count success arriving while detached, followed by a list success, queues
     * both; on attach the count is applied before the list.
     */
    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput result) {
        OnGetPendingOperationsCountSuccessCommand command = new OnGetPendingOperationsCountSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetPendingOperationsCountSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * List failure, following the same steps.
     */
    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        OnGetPendingOperationsFailedCommand command = new OnGetPendingOperationsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetPendingOperationsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Two list successes while detached both replay, the later one last, so the view finishes
     * holding the second result.
     */
    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput result) {
        OnGetPendingOperationsSuccessCommand command = new OnGetPendingOperationsSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetPendingOperationsSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Types failure, following the same steps and reaching only this class's views.
     */
    @Override
    public void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj) {
        OnGetPendingTransactionTypesFailedCommand command = new OnGetPendingTransactionTypesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetPendingTransactionTypesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Types success, following the same steps with the types output.
     */
    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput result) {
        OnGetPendingTransactionTypesSuccessCommand command = new OnGetPendingTransactionTypesSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.onGetPendingTransactionTypesSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With no view attached, showLoading stays queued, and a hideLoading called before attach is
     * queued after it. On attach, loading shows and then hides.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PendingOperationsManagementView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
