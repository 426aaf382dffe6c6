/*
 * Relays the outcomes of the operation-details and related-operations requests, plus the loading
 * calls, to the screens that implement OperationDetailView. A call first becomes a command passed
 * to viewCommands.beforeApply. If no view is attached it stays queued, otherwise each view in
 * views receives the call and afterApply follows. OneExecutionStateStrategy means each command is
 * delivered once, either at once or on the next attach, and is then forgotten.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OperationDetailView: each call is queued as a command and passed to the attached views.
 */
public class OperationDetailView$$State extends MvpViewState<OperationDetailView> implements OperationDetailView {

    /**
     * Its replay calls hideLoading on a view that attaches after the call was queued.
     */
    public class HideLoadingCommand extends ViewCommand<OperationDetailView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the error message and ErrorObj of a failed details request until a view can take them.
     */
    public class OnGetOperationDetailsFailedCommand extends ViewCommand<OperationDetailView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetOperationDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetOperationDetailsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Stores the ResponseOperationDetail reference from the call, so a replay delivers that same
     * object.
     */
    public class OnGetOperationDetailsSuccessCommand extends ViewCommand<OperationDetailView> {
        public final ResponseOperationDetail operation;

        OnGetOperationDetailsSuccessCommand(ResponseOperationDetail operation) {
            super("onGetOperationDetailsSuccess", OneExecutionStateStrategy.class);
            this.operation = operation;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetOperationDetailsSuccess(operation);
        }
    }

    /**
     * Separate from the details-failure command, so a queued replay keeps the two request failures
     * distinct.
     */
    public class OnGetRelatedOperationsFailedCommand extends ViewCommand<OperationDetailView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetRelatedOperationsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetRelatedOperationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetRelatedOperationsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the RelatedOperationsOutput passed in, to be handed to a view that attaches later.
     */
    public class OnGetRelatedOperationsSuccessCommand extends ViewCommand<OperationDetailView> {
        public final RelatedOperationsOutput data;

        OnGetRelatedOperationsSuccessCommand(RelatedOperationsOutput data) {
            super("onGetRelatedOperationsSuccess", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetRelatedOperationsSuccess(data);
        }
    }

    /**
     * Each instance is its own queue entry; the tag does not deduplicate under
     * OneExecutionStateStrategy.
     */
    public class ShowLoadingCommand extends ViewCommand<OperationDetailView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registers the command before checking for views, so the early return below leaves it
        // queued.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationDetailView view : this.views) {
            view.hideLoading();
        }

        // Reached only after all views returned; it removes the command so no later attach repeats
        // it. An exception from a view skips this line and leaves the command queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetOperationDetailsFailedCommand command = new OnGetOperationDetailsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationDetailView view : this.views) {
            view.onGetOperationDetailsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: details success then related-operations success while detached gives two queued
     * commands, which an attaching view receives in that order.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail operation) {
        OnGetOperationDetailsSuccessCommand command = new OnGetOperationDetailsSuccessCommand(operation);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationDetailView view : this.views) {
            view.onGetOperationDetailsSuccess(operation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRelatedOperationsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetRelatedOperationsFailedCommand command = new OnGetRelatedOperationsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationDetailView view : this.views) {
            view.onGetRelatedOperationsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the same register, deliver and release steps; data goes to every view in the
     * iteration order of views.
     */
    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput data) {
        OnGetRelatedOperationsSuccessCommand command = new OnGetRelatedOperationsSuccessCommand(data);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationDetailView view : this.views) {
            view.onGetRelatedOperationsSuccess(data);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Repeated calls while detached each add an entry, so a view attaching later gets showLoading
     * once per call.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationDetailView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
