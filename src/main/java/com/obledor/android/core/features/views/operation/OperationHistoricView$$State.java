/*
 * Routes the results of four requests, last operations, operation details, status-in and filtered
 * operations, together with the loading calls, to every attached historic screen. Each method
 * wraps its arguments in a new command, gives it to viewCommands.beforeApply, and returns if
 * hasNotView is true. Otherwise it calls the matching method on every view in views and finishes
 * with afterApply. With OneExecutionStateStrategy, commands built while detached accumulate in
 * arrival order, are replayed once when a view attaches, and are then removed. Commands built
 * while attached are removed straight after delivery.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OperationHistoricView: each call is queued as a command and passed to the attached views.
 */
public class OperationHistoricView$$State extends MvpViewState<OperationHistoricView> implements OperationHistoricView {

    /**
     * Replays hideLoading on a view that attaches after the call was queued.
     */
    public class HideLoadingCommand extends ViewCommand<OperationHistoricView> {
        HideLoadingCommand() {
            // Under OneExecutionStateStrategy the tag does not replace earlier entries; each call
            // is queued separately.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps failCause and ErrorObj as given, nulls included, for replay on a late-attaching view.
     */
    public class OnGetLastOperationsFailedCommand extends ViewCommand<OperationHistoricView> {
        public final String failCause;
        public final ErrorObj errorObj;

        OnGetLastOperationsFailedCommand(String failCause, ErrorObj errorObj) {
            super("onGetLastOperationsFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetLastOperationsFailed(failCause, errorObj);
        }
    }

    /**
     * Holds the ResponseLastOperations reference itself, so the replay delivers the same instance.
     */
    public class OnGetLastOperationsSuccessCommand extends ViewCommand<OperationHistoricView> {
        public final ResponseLastOperations responseLastOperations;

        OnGetLastOperationsSuccessCommand(ResponseLastOperations responseLastOperations) {
            super("onGetLastOperationsSuccess", OneExecutionStateStrategy.class);
            this.responseLastOperations = responseLastOperations;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetLastOperationsSuccess(responseLastOperations);
        }
    }

    /**
     * A command class of this view state, distinct from the one of the same name in
     * OperationDetailView's state; it targets OperationHistoricView.
     */
    public class OnGetOperationDetailsFailedCommand extends ViewCommand<OperationHistoricView> {
        public final String failCause;
        public final ErrorObj errorObj;

        OnGetOperationDetailsFailedCommand(String failCause, ErrorObj errorObj) {
            super("onGetOperationDetailsFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetOperationDetailsFailed(failCause, errorObj);
        }
    }

    /**
     * Keeps the details body until delivery; a replay passes this same reference.
     */
    public class OnGetOperationDetailsSuccessCommand extends ViewCommand<OperationHistoricView> {
        public final ResponseOperationDetail body;

        OnGetOperationDetailsSuccessCommand(ResponseOperationDetail body) {
            super("onGetOperationDetailsSuccess", OneExecutionStateStrategy.class);
            this.body = body;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetOperationDetailsSuccess(body);
        }
    }

    /**
     * Stores the failure of the status-in request separately from the other failures, so the view
     * learns which request failed.
     */
    public class OnGetOperationStatusInFailedCommand extends ViewCommand<OperationHistoricView> {
        public final String failCause;
        public final ErrorObj errorObj;

        OnGetOperationStatusInFailedCommand(String failCause, ErrorObj errorObj) {
            super("onGetOperationStatusInFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetOperationStatusInFailed(failCause, errorObj);
        }
    }

    /**
     * Holds the ResponseOperationStatusIn for delivery once a view is attached.
     */
    public class OnGetOperationStatusInSuccessCommand extends ViewCommand<OperationHistoricView> {
        public final ResponseOperationStatusIn responseOperationStatusIn;

        OnGetOperationStatusInSuccessCommand(ResponseOperationStatusIn responseOperationStatusIn) {
            super("onGetOperationStatusInSuccess", OneExecutionStateStrategy.class);
            this.responseOperationStatusIn = responseOperationStatusIn;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetOperationStatusInSuccess(responseOperationStatusIn);
        }
    }

    /**
     * Keeps the filter request's failCause and ErrorObj for replay.
     */
    public class OnGetOperationsFilterFailedCommand extends ViewCommand<OperationHistoricView> {
        public final String failCause;
        public final ErrorObj errorObj;

        OnGetOperationsFilterFailedCommand(String failCause, ErrorObj errorObj) {
            super("onGetOperationsFilterFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetOperationsFilterFailed(failCause, errorObj);
        }
    }

    /**
     * Holds the filtered ResponseOperationsList reference; replay hands over that same object.
     */
    public class OnGetOperationsFilterSuccessCommand extends ViewCommand<OperationHistoricView> {
        public final ResponseOperationsList responseOperationsList;

        OnGetOperationsFilterSuccessCommand(ResponseOperationsList responseOperationsList) {
            super("onGetOperationsFilterSuccess", OneExecutionStateStrategy.class);
            this.responseOperationsList = responseOperationsList;
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.onGetOperationsFilterSuccess(responseOperationsList);
        }
    }

    /**
     * Example: showLoading, then onGetLastOperationsSuccess, then hideLoading while detached
     * queues three entries, which an attaching view runs in that order.
     */
    public class ShowLoadingCommand extends ViewCommand<OperationHistoricView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationHistoricView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // The command was registered just before this check, so returning here keeps it queued for
        // the next attach.
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.hideLoading();
        }

        // Runs only after every view returned; the command then leaves the queue. If a view
        // throws, this is skipped and the command remains queued.
        this.viewCommands.afterApply(command);
    }

    /**
     * Same register, deliver and release sequence as hideLoading, carrying failCause and errorObj.
     */
    @Override
    public void onGetLastOperationsFailed(String failCause, ErrorObj errorObj) {
        OnGetLastOperationsFailedCommand command = new OnGetLastOperationsFailedCommand(failCause, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetLastOperationsFailed(failCause, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Passes responseLastOperations to each view in the iteration order of views; nothing here
     * filters or copies it.
     */
    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {
        OnGetLastOperationsSuccessCommand command = new OnGetLastOperationsSuccessCommand(responseLastOperations);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetLastOperationsSuccess(responseLastOperations);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If this failure and a details success both arrive while detached, both are queued and
     * replayed in arrival order; neither replaces the other.
     */
    @Override
    public void onGetOperationDetailsFailed(String failCause, ErrorObj errorObj) {
        OnGetOperationDetailsFailedCommand command = new OnGetOperationDetailsFailedCommand(failCause, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetOperationDetailsFailed(failCause, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The body is delivered as received, so a null body still reaches each view.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail body) {
        OnGetOperationDetailsSuccessCommand command = new OnGetOperationDetailsSuccessCommand(body);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetOperationDetailsSuccess(body);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Builds its own command per call, so repeated status-in failures while detached each replay
     * once.
     */
    @Override
    public void onGetOperationStatusInFailed(String failCause, ErrorObj errorObj) {
        OnGetOperationStatusInFailedCommand command = new OnGetOperationStatusInFailedCommand(failCause, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetOperationStatusInFailed(failCause, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Delivers the status-in result to every attached view, then releases the command.
     */
    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {
        OnGetOperationStatusInSuccessCommand command = new OnGetOperationStatusInSuccessCommand(responseOperationStatusIn);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetOperationStatusInSuccess(responseOperationStatusIn);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued like every other call; with no view attached it waits for the next attach.
     */
    @Override
    public void onGetOperationsFilterFailed(String failCause, ErrorObj errorObj) {
        OnGetOperationsFilterFailedCommand command = new OnGetOperationsFilterFailedCommand(failCause, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetOperationsFilterFailed(failCause, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Passes the filtered list to every view; with OneExecutionStateStrategy an already delivered
     * list is not resent on re-attach.
     */
    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {
        OnGetOperationsFilterSuccessCommand command = new OnGetOperationsFilterSuccessCommand(responseOperationsList);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.onGetOperationsFilterSuccess(responseOperationsList);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each call queues a fresh command while detached, so n calls replay showLoading n times.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationHistoricView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
